/*
 * Marker type reusing PaymentCustomer's fields as an e-NACH domain model, adding nothing.
 */
package com.zalridex.belleria.app.features.nach.enach.model;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.paymentgateway.model.PaymentCustomer;

public class EnachIdentity extends PaymentCustomer implements DomainModel {

}
