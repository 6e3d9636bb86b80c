/*
 * Single-method callback that hands over a chosen amount together with a Term.
 */
package com.zalridex.belleria.app.common.ui.callback;

import com.zalridex.belleria.app.business.model.Term;

public interface TermCallback {

    void onTermSelected(double selectedAmount, Term selectedTerm);
}
