/*
 * Shows a list of onboarding pages in a RecyclerView, with each row bound to one OnBoardingItem.
 * The constructor pads the list, so adapter positions are offset by one from the caller's list.
 * Each bind looks up the row's image and two text views and fills them from the item at that
 * position.
 */
package com.belleria.onboarding.login.models

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belleria.onboarding.R

/**
 * The padded list is built once. For [A, B, C] it becomes [C, A, B, C, A], so getItemCount returns
 * 5. An empty list throws NoSuchElementException from last() during construction.
 */
class OnBoardingPagerAdapter(items: List<OnBoardingItem>) :
    RecyclerView.Adapter<OnBoardingViewHolder>() {
    // The last item is repeated in front and the first item is repeated at the end
    private val items = listOf(items.last()) + items +
            listOf(items.first())

    /**
     * Inflates without attaching to the parent; RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingViewHolder {
        return OnBoardingViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.onboarding_pager_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: OnBoardingViewHolder, position: Int) {
        holder.itemView.apply {
            // The position indexes the padded list, so position 0 shows the caller's last item.
            items[position].let { onBoardingItem ->
                findViewById<ImageView>(R.id.image_pager_item)
                    .setImageResource(onBoardingItem.imageResource)
                findViewById<TextView>(R.id.tv_pager_title).text = onBoardingItem.title
                findViewById<TextView>(R.id.tv_pager_description).text =
                    onBoardingItem.description
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
