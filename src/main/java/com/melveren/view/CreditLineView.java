/*
 * View callbacks for the credit line checks: user validation, validateOnusDebitSuccess carrying a
 * cuid, and a transaction check response.
 */
package com.melveren.view;

import com.melveren.helper.common.BaseMVPView;
import com.melveren.models.response.creditline.CLTranCheckResponse;

public interface CreditLineView extends BaseMVPView {

    void validateUserSuccess();

    void validateOnusDebitSuccess(String cuid);

    void validateTransactionCheckSuccess(CLTranCheckResponse clTranCheckResponse);
}
