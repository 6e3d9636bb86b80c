/*
 * Shows five star images as a rating control. Tapping a star reads the number stored in its tag
 * and passes it to setRating. setRating ignores values outside 1 to 5, fills every star up to the
 * chosen one and empties the rest, then tells the listener.
 */
package com.zalridex.belleria.app.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zalridex.belleria.app.R

class RatingLayoutV2 : LinearLayout {
    private val mImgStars = arrayOfNulls<ImageView>(5)
    private val MIN_RATING = 1
    private val MAX_RATING = 5
    /**
     * Stays 0 until a valid rating is set, and setRating can never set it back to 0.
     */
    private var mRating = 0

    private var mRatingChangeListener: RatingChangeListener? = null

    fun setRatingChangeListener(mRatingChangeListener: RatingChangeListener?) {
        this.mRatingChangeListener = mRatingChangeListener
    }

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        val view = inflate(context, R.layout.layout_rating_v2, this)

        mImgStars[0] = view.findViewById<View>(R.id.img_rating_star_1) as ImageView;
        mImgStars[1] = view.findViewById<View>(R.id.img_rating_star_2) as ImageView;
        mImgStars[2] = view.findViewById<View>(R.id.img_rating_star_3) as ImageView;
        mImgStars[3] = view.findViewById<View>(R.id.img_rating_star_4) as ImageView;
        mImgStars[4] = view.findViewById<View>(R.id.img_rating_star_5) as ImageView;

        // Each star's tag holds its rating value
        for (imgStar in mImgStars) {
            imgStar?.setOnClickListener {
                // Each tag in the layout must be a String that parses as an Int, or this cast and
                // conversion throw.
                setRating((it.tag as String).toInt())
            }
        }
    }

    fun getRating(): Int {
        return mRating
    }

    fun setRating(rating: Int) {
        // An out-of-range value changes nothing and does not notify the listener.
        if (rating < MIN_RATING || rating > MAX_RATING) return;
        mRating = rating

       // For example, rating 3 fills stars 1 to 3 and empties stars 4 and 5.
       for (i in MIN_RATING..MAX_RATING) {
           mImgStars[i-1]?.run {
               setImageResource(if (i <= rating) R.drawable.star_filled_v2 else R.drawable.star_empty_v2)
           }
       }
        // Fires on every valid call, even when the new rating equals the old one.
        mRatingChangeListener?.onRatingChanged(mRating)
    }

    interface RatingChangeListener {
        fun onRatingChanged(rating: Int);
    }
}
