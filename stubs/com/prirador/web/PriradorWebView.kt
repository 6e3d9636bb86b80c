// Stand-in for the sign-in SDK's web view (com.prirador.web), which the project does not hold and
// no registry serves: a plain WebView with the constructors the project's wrapper calls.
package com.prirador.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class PriradorWebView : WebView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style)
}
