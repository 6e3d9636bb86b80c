/*
 * View callbacks that signal e-statement success or failure and carry no data.
 */
package com.melveren.view;

import com.melveren.helper.common.BaseMVPView;

public interface EStatementView extends BaseMVPView {

    //eStatement OnFailure
    void eStatementFailure();

    //eStatement OnSuccess
    void eStatementSuccess();

}
