/*
 * Expandable row that shows a title and hides its detail text until opened. Each onClicked call
 * flips the container's selected state: when selected, the title turns bold and the detail
 * appears; otherwise both revert. Only the two-argument constructor stores the texts and then
 * inflates the layout, so every later call relies on that constructor having been used.
 */
package com.zalridex.belleria.app.features.foreclosure.view

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.databinding.ItemForeclosureQueryBinding

class ForeclosureQueryItem : FrameLayout {
    private lateinit var binding: ItemForeclosureQueryBinding
    lateinit var queryTitle:String
    lateinit var queryDetail:String
    /**
     * Position assigned by the containing list; it stays null until the list sets it.
     */
    var index:Int?=null
    lateinit var queryContainer: ConstraintLayout

    constructor(context: Context):super(context)

    constructor(context: Context, title: String, detail: String) : this(context) {
        queryTitle = title
        queryDetail = detail
        init()
    }

    fun init(){
        val view = inflate(context,R.layout.item_foreclosure_query,this)
        binding = ItemForeclosureQueryBinding.bind(view)
        queryContainer = binding.containerQuery
        binding.txtQueryTitle?.text = queryTitle
        binding.txtQueryDetail?.text = queryDetail
    }

    fun onClicked(){
        // Toggles from the current state: an unselected row becomes selected and expands, and a
        // selected row becomes unselected and hides its detail.
        queryContainer?.isSelected = !queryContainer.isSelected
        if (queryContainer?.isSelected == true){
            binding.txtQueryTitle.setTypeface(null, Typeface.BOLD)
            binding.txtQueryDetail?.visibility=View.VISIBLE
        }else{
            binding.txtQueryTitle.setTypeface(null, Typeface.NORMAL)
            binding.txtQueryDetail?.visibility=View.GONE
        }
    }

}
