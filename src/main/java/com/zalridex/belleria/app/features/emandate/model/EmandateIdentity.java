/*
 * Domain model that uses the payment-gateway customer type for e-mandates and adds no fields or
 * behaviour.
 */
package com.zalridex.belleria.app.features.emandate.model;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.paymentgateway.model.PaymentCustomer;

public class EmandateIdentity extends PaymentCustomer implements DomainModel {
}
