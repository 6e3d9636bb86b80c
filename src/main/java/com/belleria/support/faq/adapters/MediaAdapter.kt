/*
 * Fills a grid of FAQ media tiles, handing each MediaView its Media item and the adapter's shared
 * Lifecycle on every bind. Holders are built through the secondary constructor, which fixes each
 * row's height from the screen width when the holder is created.
 */
package com.belleria.support.faq.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belleria.models.support.Media
import com.belleria.support.R
import com.belleria.support.faq.view.MediaView

class MediaAdapter (val context: Context, val mediaList: ArrayList<Media>, val lifeCycle: Lifecycle) : RecyclerView.Adapter<MediaAdapter.MediaViewHolder>() {



    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        // Lifecycle and data are both passed again on every bind because a recycled holder may be
        // reused for any position.
        holder.faqMediaView.setLifeCycle(lifeCycle)
        holder.faqMediaView.setData(mediaList[position])

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.layout_faq_media_item, parent, false)
        return MediaViewHolder(context, view)
    }

    override fun getItemCount() =  if (mediaList.size > 0) mediaList.size else 0

    private fun getPixelsFromDp(dp: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()


    inner class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val faqMediaView: MediaView = itemView.findViewById(R.id.media_layout)

        // The inflated view's layoutParams are cast to GridLayoutManager.LayoutParams here, so
        // this constructor expects views created for a GridLayoutManager.
        constructor(context : Context,itemView: View) : this(itemView) {
            var params = (itemView.layoutParams) as GridLayoutManager.LayoutParams
            // Height is half of the screen width minus 50dp. For a 1080 px wide screen at density
            // 3, 50dp is 150 px, so the row is (1080 - 150) / 2 = 465 px tall.
            params.height = (context.resources.displayMetrics.widthPixels - getPixelsFromDp(50)) / 2
            itemView.layoutParams = params
        }

    }
}
