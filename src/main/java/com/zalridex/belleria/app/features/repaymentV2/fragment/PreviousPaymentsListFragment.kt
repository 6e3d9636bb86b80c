/*
 * Hosts the past-payments screen as two tabs, Success and Failed, each backed by its own list
 * fragment. onViewCreated fills a ViewPagerAdapter, attaches it to the pager and links the
 * TabLayout to it. After layout it narrows each tab to its title, using margins derived from the
 * tab strip's width. wrapTabIndicatorToTitle applies those margins through settingMargin.
 */
package com.zalridex.belleria.app.features.repaymentV2.fragment

import com.zalridex.belleria.app.features.foreclosure.fragment.ViewPagerAdapter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment
import kotlin.jvm.JvmStatic

class PreviousPaymentsListFragment : MTPageItemFragment<DomainModel>() {
    private lateinit var mTabLayout: TabLayout;

    /**
     * From API 17, start and end follow the layout direction, so right-to-left layouts mirror
     * them; older versions only offer fixed left and right margins.
     */
    private fun settingMargin(l:MarginLayoutParams, start: Int, end: Int) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            l.marginStart = start
            l.marginEnd = end
        }
        else{
            l.leftMargin = start
            l.rightMargin = end
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): PreviousPaymentsListFragment {
            return PreviousPaymentsListFragment();
        }
    }



    override fun bindDataToView(model: DomainModel?) {
        TODO("Not yet implemented")
    }

    override fun getDataFromView(): DomainModel {
        TODO("Not yet implemented")
    }

    override fun getScreenId(): String {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_previous_payments_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            // Uses childFragmentManager so the two tab fragments are owned by this fragment and
            // follow its lifecycle.
            val adapter = ViewPagerAdapter(childFragmentManager)
            mTabLayout = requireView().findViewById(R.id.payments_tab_layout)

            adapter.addFragment(PreviousPaymentSuccessListFragment(), "Success")
            adapter.addFragment(PreviousPaymentsFailureListFragment(), "Failed")
            // The adapter is set first so setupWithViewPager finds both pages and creates a tab
            // for each.
            requireView().findViewById<ViewPager>(R.id.payments_view_pager).adapter = adapter
            requireView().findViewById<TabLayout>(R.id.payments_tab_layout)
                .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.payments_view_pager))
            // Posting defers the work until after layout; read any earlier, the tab strip's width
            // would still be 0.
            mTabLayout.post {
                // Width of the tab strip once laid out; half of it plus 4 becomes the outer margin
                // and minus 4 the inner one. Example: 600 gives 304 and 296.
                val width = mTabLayout.getChildAt(0).width
                wrapTabIndicatorToTitle(mTabLayout, (width / 2) + 4, (width / 2 )-4)
            }
            // The first colour is for unselected tabs and the second for the selected one.
            requireView().findViewById<TabLayout>(R.id.payments_tab_layout)
                .setTabTextColors(
                    Color.parseColor("#99A9B1"),
                    Color.parseColor("#FF822E")
                );
    }


    /**
     * Acts only when the TabLayout's first child, the tab strip, is a ViewGroup. The first tab
     * gets the outer margin at its start, the last tab at its end, and middle tabs get the inner
     * margin on both sides. With a single tab the first-tab rule wins, and tabs without
     * MarginLayoutParams keep their margins.
     */
    fun wrapTabIndicatorToTitle(tabLayout: TabLayout, externalMargin: Int, internalMargin: Int) {
        val tabStrip: View = tabLayout.getChildAt(0)
        if (tabStrip is ViewGroup) {
            val tabViewGroup: ViewGroup = tabStrip
            val childCount: Int = tabViewGroup.getChildCount()
            for (i in 0 until childCount) {
                val tabView = tabViewGroup.getChildAt(i)
                // A zero minimum width and zero side padding let the tab shrink to its title;
                // vertical padding is kept.
                tabView.minimumWidth = 0
                tabView.setPadding(
                    0,
                    tabView.paddingTop,
                    0,
                    tabView.paddingBottom
                )
                if (tabView.getLayoutParams() is MarginLayoutParams) {
                    val layoutParams = tabView.getLayoutParams() as MarginLayoutParams
                    if (i == 0) {
                        // left
                        settingMargin(layoutParams, externalMargin, internalMargin);
                    } else if (i == childCount - 1) {
                        // right
                        settingMargin(layoutParams, internalMargin, externalMargin);
                    } else {
                        // internal
                        settingMargin(layoutParams, internalMargin, internalMargin);
                    }
                }
            }
            // Margins and padding were changed in place, so a new layout pass is requested to
            // apply them.
            tabLayout.requestLayout()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
