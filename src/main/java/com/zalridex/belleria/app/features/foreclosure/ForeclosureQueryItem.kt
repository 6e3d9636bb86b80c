/*
 * A collapsible query row: the two-argument constructor stores a title and a detail, then inflates
 * the row and fills both texts. Each call to onClicked flips the container's selected state and
 * switches between an open look (bold title, detail shown) and a closed look (normal title, detail
 * gone). The index field is left for the owning list to assign.
 */
package com.zalridex.belleria.app.features.foreclosure

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalridex.belleria.app.R

class ForeclosureQueryItem: FrameLayout {

    constructor(context: Context): super(context)

    /**
     * The fields are assigned before init because init reads them. The one-argument constructor
     * never calls init, so queryContainer stays unset and onClicked throws until init runs with
     * both fields set.
     */
    constructor(context: Context, title: String, detail: String): this(context){
        this.queryTitle = title
        this.queryDetail = detail
        init()
    }

    lateinit var queryTitle: String
    lateinit var queryDetail: String

    lateinit var queryContainer: ConstraintLayout
    var index: Int? = null

    fun init() {
        View.inflate(context, R.layout.item_foreclosure_query, this)
        queryContainer = findViewById(R.id.container_query)
        findViewById<TextView>(R.id.txt_query_title).text = queryTitle
        findViewById<TextView>(R.id.txt_query_detail).text = queryDetail
    }

    fun onClicked() {
        // The open or closed state lives only in the container's isSelected flag, so each call
        // reverses whatever the previous call did.
        queryContainer.isSelected = !queryContainer.isSelected
        if(queryContainer.isSelected) {
            findViewById<TextView>(R.id.txt_query_title).setTypeface(null, Typeface.BOLD)
            findViewById<TextView>(R.id.txt_query_detail).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.txt_query_title).setTypeface(null, Typeface.NORMAL)
            findViewById<TextView>(R.id.txt_query_detail).visibility = View.GONE
        }
    }

}
