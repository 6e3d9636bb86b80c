/*
 * A CheckSelectorListView that builds TenureSelectorListItem rows with optional titles and labels,
 * and keeps at most one row checked. Checking a row stores its data as mSelectedData, unchecks and
 * deselects every other row, and notifies the listener. Both constructors hide the title pane and
 * set the bottom margin. Only the single-argument one also makes the scroll pane transparent.
 */
package com.zalridex.belleria.app.features.poslending.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.kyc.view.CheckSelectorListItem
import com.zalridex.belleria.app.features.kyc.view.CheckSelectorListView

class TenureSelectorListView : CheckSelectorListView {
    constructor(context: Context?) : super(context) {
        val scrollView: ScrollView = findViewById(R.id.pane_scroll)
        // The attribute-set constructor does not do this, so views inflated from XML keep the
        // scroll pane background they already have.
        scrollView.setBackgroundColor(ContextCompat.getColor(context!!, R.color.transparent))
        init()
    }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init()
    }

    private fun init() {
        mPaneTitle.visibility = View.GONE
        // The large_margin dimension is truncated to whole pixels.
        setBottomMargin(resources.getDimension(R.dimen.large_margin).toInt())
    }

    override fun notifyDataSetChanged() {
        // Each call rebuilds every row from mKeys, so earlier check state is lost and all rows
        // start unchecked.
        mPaneList.removeAllViews()
        for (key in mKeys) {
            // indexOf returns the first match. With keys [A, B, A], the third row takes the
            // display value, subtitle, title and label at index 0.
            val index = mKeys.indexOf(key)

            val item = TenureSelectorListItem(context)
            // This turns off the click handling that the item's own init enabled. Row clicks go to
            // mItemClickListener instead.
            item.setClicksEnabled(false)
            item.setCheckChangeListener { buttonView, isChecked ->
                val viewsCount = mPaneList.childCount
                // Every row is visited. The row whose check changed is selected if it is now
                // checked, and its data is stored; otherwise mSelectedData becomes null. All other
                // rows are unchecked and deselected. With three rows, checking row 2 clears rows 1
                // and 3.
                for (i in 0 until viewsCount) {
                    val binView = mPaneList.getChildAt(i) as TenureSelectorListItem
                    if (item == binView) {
                        if (item.isChecked) {
                            mSelectedData = item.data
                            binView.setSelected(true)
                        } else {
                            mSelectedData = null
                            binView.setSelected(false)
                        }
                    } else {
                        binView.setChecked(false, false)
                        binView.setSelected(false)
                    }
                }
                // Called once per check change, after the loop. It receives null when the row was
                // unchecked.
                mListener?.onItemSelected(mSelectedData)
            }
            item.setOnClickListener(mItemClickListener)
            item.setData(CheckSelectorListItem.CheckSelectorData(key, mDisplayValues[index]))
            item.setSubtitle(mSubtitles[index])
            // A null titles or labels list yields null, which setTitle ignores and setLabel hides.
            // A non-null list must have at least as many entries as mKeys.
            item.setTitle(titles?.get(index))

            item.setLabel(labels?.get(index))

            item.setChecked(false)
            mPaneList.addView(item)
        }
    }


    /**
     * These lists are read only in notifyDataSetChanged, so they must be set before it is called
     * to take effect.
     */
    var titles: List<String>? = null
    var labels: List<String>? = null
}
