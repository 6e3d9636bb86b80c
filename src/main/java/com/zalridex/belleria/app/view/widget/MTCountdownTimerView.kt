/*
 * Inflates a layout holding a single TextView and drives it with an MTCountdownTimer. initTimer
 * works out the duration from two Dates, then createTimer builds the timer that is kept and
 * attaches the current listener. startTimer and cancelTimer act on that timer. The interval and
 * the listener are copied when the timer is created, so set them before calling initTimer.
 */
package com.zalridex.belleria.app.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zalridex.belleria.app.R
import java.text.SimpleDateFormat
import java.util.Date

class MTCountdownTimerView : LinearLayout {
    lateinit var timerView: TextView

    private var counter: MTCountdownTimer? = null; // Underlying countdown timer

    private lateinit var startTime: String
    private lateinit var endTime: String
    private var timeDiff: Long = 0;
    /**
     * The Z pattern letter expects a numeric zone offset such as +0000.
     */
    private var formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    private var tickInterval: Long = 1000; // Countdown interval

    var mTimerListener: MTCountdownTimerListener? = null

    constructor(context: Context?) : super(context) {
        val view = inflate(context, R.layout.layout_mt_countdown_timer, this)

        timerView = view.findViewById(R.id.txt_countdown)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val view = inflate(context, R.layout.layout_mt_countdown_timer, this)

        timerView = view.findViewById(R.id.txt_countdown)
    }

    /**
     * Builds the timer from the startTime and endTime strings. If parsing throws, the trace is
     * printed and timeDiff keeps the value set earlier, so the timer still gets a duration.
     */
    private fun createTimer() {
        try {
            val parsedStartTime = formatter.parse(startTime)
            val startTimeMillis = parsedStartTime.time; // start time as a long

            val parsedEndTime = formatter.parse(endTime)
            val endTimeMillis = parsedEndTime.time; // end time as a long

            timeDiff = endTimeMillis - startTimeMillis;
        } catch (e: Exception) {
            e.printStackTrace();
        }

        // This instance replaces the one built in initTimer, and only this one gets the listener.
        counter = MTCountdownTimer(timeDiff, tickInterval, timerView).apply {
            setTimerListener(mTimerListener)
        }
    }

    /**
     * The counter is kept, so a later startTimer restarts from the full duration.
     */
    fun cancelTimer() {
        counter?.cancel()
    }

    /**
     * The previous counter is cancelled and replaced. Nothing runs until startTimer.
     */
    fun initTimer(startDate: Date, endDate: Date) {
        counter?.cancel()
        // For example, if endDate is 90 seconds after startDate, timeDiff is 90000.
        timeDiff = endDate.time - startDate.time
        counter = MTCountdownTimer(timeDiff, tickInterval, timerView)
        createTimer()
    }

    /**
     * Only timers created after this call use the new interval.
     */
    fun setCountdownInterval(interval: Long) {
        tickInterval = interval;
    }

    /**
     * A timer that already exists keeps its old listener until initTimer runs again.
     */
    fun setTimerListener(mTimerListener: MTCountdownTimerListener?) {
        this.mTimerListener = mTimerListener
    }

    /**
     * Does nothing if initTimer has not been called.
     */
    fun startTimer() {
        counter?.start()
    }

    interface MTCountdownTimerListener {
        fun onTimerFinish();
    }
}
