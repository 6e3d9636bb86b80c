/*
 * Callbacks through which NiActivityPresenter reports whether posting a credit line status failed
 * or succeeded.
 */
package com.zalridex.belleria.app.libs.nimanagement.model.view;

import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.belleria.app.model.BigCookie;

public interface NiActivityView {
    void creditLinePostError(DomainErrors errors);
    void creditLinePostSuccess(BigCookie bigCookie);
}
