/*
 * Shows a live countdown in a TextView by extending Android's CountDownTimer. On each tick it
 * writes the remaining time as hours, minutes and seconds, and when time runs out it notifies an
 * optional listener. With the two-argument constructor, timerView must be assigned before the
 * timer starts, because onTick reads it.
 */
package com.zalridex.belleria.app.view.widget

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.TextView
import java.util.concurrent.TimeUnit

class MTCountdownTimer : CountDownTimer {
    var mTimerListener: MTCountdownTimerView.MTCountdownTimerListener? = null

    lateinit var timerView: TextView

    constructor(millisInFuture: Long, countDownInterval: Long) : super(millisInFuture, countDownInterval)

    constructor(millisInFuture: Long, countDownInterval: Long, timerView: TextView) : super(millisInFuture, countDownInterval) {
        this.timerView = timerView
    }


    /**
     * Only the listener is notified; the text from the last tick stays as it is.
     */
    override fun onFinish() {
        mTimerListener?.onTimerFinish()
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // Remaining time as hours (within the day), minutes and seconds
        val diff = (TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                        - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished))
                    ).toString() + "h : " +
                (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
                    ).toString() + "m : " +
                (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                    ).toString() + "s left"

         timerView.text = diff
    }

    fun setTimerListener(mTimerListener: MTCountdownTimerView.MTCountdownTimerListener?) {
        this.mTimerListener = mTimerListener
    }
}
