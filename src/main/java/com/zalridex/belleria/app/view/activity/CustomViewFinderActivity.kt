/*
 * Hosts a ZXing scanner view with a custom overlay and returns the first decoded barcode text to
 * the caller. onCreate restores saved state, lets intent extras override flash, autofocus and
 * formats, builds the scanner, and starts an asynchronous fetch of the UPI handle that the copy
 * button later uses. onResume attaches this activity as the result handler, starts the camera and
 * reapplies flash and autofocus, and onPause stops the camera. When a code is decoded,
 * handleResult plays the notification sound, sets the result and finishes. Callers build the
 * launching intent with one of the createIntent overloads.
 */
package com.zalridex.belleria.app.view.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.media.RingtoneManager
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.RestService
import com.zalridex.belleria.app.features.cupi.model.ActivateUpiModel
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.utils.AppUtils
import com.zalridex.belleria.app.utils.ViewUtils

import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.core.ViewFinderView
import me.dm7.barcodescanner.zxing.ZXingScannerView

class CustomViewFinderActivity : AppCompatActivity(), ZXingScannerView.ResultHandler {

    /**
     * Assigned in onCreate, and onResume, onPause and the flash toggle all rely on it already
     * being set.
     */
    private lateinit var mScannerView: ZXingScannerView
    private var mFlash: Boolean = false
    private var mAutoFocus: Boolean = true
    /**
     * Stays null when the intent carries no formats extra, and is passed to setFormats as is.
     */
    private var mScanFormats: ArrayList<BarcodeFormat>? = null
    /**
     * Filled only from saved state and written back in onSaveInstanceState.
     */
    private var mSelectedIndices: ArrayList<Int>? = null
    private var mCameraId = -1
    /**
     * Null until getVpaStatus succeeds; the copy button does nothing while it is null.
     */
    private var mUpiHandle: String? = null

    /**
     * On failure, shows a toast with the error message from WebServiceResponse, with
     * fetch_detail_failed as the fallback text. On success, keeps the returned handle.
     */
    private fun getUPIDetails() {
        val restService = RestService(this)
        restService.getVpaStatus(object : DomainCallback {
            override fun onFailure(errors: DomainErrors?) {
                val errorMessage = WebServiceResponse.getErrorMessage(
                    this@CustomViewFinderActivity, errors,
                    R.string.fetch_detail_failed
                )
                ViewUtils.showInfoToast(this@CustomViewFinderActivity, errorMessage)
            }

            override fun onSuccess(model: DomainModel?) {
                // The cast assumes an ActivateUpiModel; a null or other model makes it throw.
                val activateUpiModel = model as ActivateUpiModel
                mUpiHandle = activateUpiModel.upiHandle
            }

        })
    }

    /**
     * Called by the scanner once it decodes a code. If playing the sound or building the result
     * throws, the result becomes RESULT_CANCELED; either way the activity finishes, so each launch
     * yields at most one scan.
     */
    override fun handleResult(rawResult: Result) {
        try {
            val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val r = RingtoneManager.getRingtone(applicationContext, notification)
            r.play()
            val intent = Intent()
            // The caller reads the decoded text under KEY_RESULT.
            intent.putExtra(KEY_RESULT, rawResult.text)
            setResult(Activity.RESULT_OK, intent)
        } catch (e: Exception) {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.activity_custom_view_finder)
        // Set up the state.
        if (state != null) {
            mFlash = state.getBoolean(ARG_FLASH, false)
            mAutoFocus = state.getBoolean(ARG_AUTOFOCUS, true)
            mSelectedIndices = state.getIntegerArrayList(ARG_SELECTED_FORMATS)
            mCameraId = state.getInt(ARG_CAMERA_ID, -1)
        }

        // Extract the intent strings and then convert those to barcode formats.
        val intent = intent
        if (intent.hasExtra(ARG_FLASH)) {
            mFlash = intent.getBooleanExtra(ARG_FLASH, false)
        }
        if (intent.hasExtra(ARG_AUTOFOCUS)) {
            mAutoFocus = intent.getBooleanExtra(ARG_AUTOFOCUS, true)
        }
        // Names are turned back into enum values with valueOf, matching toString in createIntent,
        // so "QR_CODE" becomes BarcodeFormat.QR_CODE. An unknown name throws
        // IllegalArgumentException, and a missing list yields an empty one.
        if (intent.hasExtra(ARG_SELECTED_FORMATS)) {
            val formats = intent.getStringArrayListExtra(ARG_SELECTED_FORMATS) ?: ArrayList()
            mScanFormats = ArrayList(formats.size)
            for (format in formats) {
                mScanFormats?.add(BarcodeFormat.valueOf(format))
            }
        }

        // This overwrites any restored camera id, so onResume passes -1 to startCamera.
        mCameraId = -1

        // Setup the camera view for scanning/
        val contentFrame = findViewById<View>(R.id.pane_content) as ViewGroup
        // The anonymous subclass makes the scanner draw CustomViewFinderView as its overlay.
        mScannerView = object : ZXingScannerView(this) {
            override fun createViewFinderView(context: Context): IViewFinder {
                return CustomViewFinderView(context)
            }
        }
        mScannerView.setFormats(mScanFormats)
        contentFrame.addView(mScannerView)

        // Runs once per onCreate, so copying works only after this request has returned
        // successfully.
        getUPIDetails()

        (findViewById<View>(R.id.btn_copy_cupi) as LinearLayout).setOnClickListener {
            // The elvis to Unit makes the click a no-op while no handle is known.
            mUpiHandle?.let {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the handle as plain text under the clip label "label".
                val clip = ClipData.newPlainText("label", mUpiHandle)
                clipboard.setPrimaryClip(clip)
                ViewUtils.showInfoToast(this, R.string.cUpi_copy_message)
            } ?:
             Unit
        }

        (findViewById<View>(R.id.btn_pay_to_upi) as LinearLayout).setOnClickListener {

        }
        val toggle = findViewById<View>(R.id.ic_flash_toggle) as ImageView
        toggle.setOnClickListener {
            // Reads the flash state from the scanner and records the new one in mFlash, so onResume
            // later reapplies it.
            val flash = mScannerView.flash
            mScannerView.flash = (!flash)
            mFlash = !flash
            toggle.isSelected = (!flash)
        }

        val scanCancel = findViewById<View>(R.id.ic_scan_cancel) as ImageView
        scanCancel.setOnClickListener {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        mScannerView.stopCamera()
    }

    /**
     * Flash and autofocus are reapplied on every resume after the camera starts, so toggled or
     * restored values survive a pause.
     */
    override fun onResume() {
        super.onResume()
        mScannerView.setResultHandler(this)
        mScannerView.startCamera(mCameraId)
        mScannerView.flash = mFlash
        mScannerView.setAutoFocus(mAutoFocus)
    }

    /**
     * Uses the same keys that onCreate reads back from saved state.
     */
    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
        state.putBoolean(ARG_FLASH, mFlash)
        state.putBoolean(ARG_AUTOFOCUS, mAutoFocus)
        state.putIntegerArrayList(ARG_SELECTED_FORMATS, mSelectedIndices)
        state.putInt(ARG_CAMERA_ID, mCameraId)
    }

    /**
     * Kotlin runs the property initializers before either constructor body, so PAINT already
     * exists when init runs.
     */
    class CustomViewFinderView : ViewFinderView {

        constructor(context: Context) : super(context) {
            init()
        }

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            init()
        }

        /**
         * Mirrors the radius given to the superclass so drawViewFinderMask can round its cut-out
         * to match.
         */
        var mBorderCornerRadius = 0
        val VIEW_FINDER_TEXT = "Scan QR code to pay"
        val VIEW_FINDER_TEXT_SIZE_SP = 16
        val PAINT = Paint()

        /**
         * The 16 sp text size is converted to pixels with the display metrics. Centre alignment
         * makes the x passed to drawText the midpoint of the text.
         */
        fun init() {
            PAINT.apply {
                color = Color.WHITE
                isAntiAlias = true
                textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    VIEW_FINDER_TEXT_SIZE_SP.toFloat(), resources.displayMetrics)
                textAlign = Paint.Align.CENTER
            }

            setBorderLineLength(500)
            setSquareViewFinder(true)

            this.setBorderCornerRounded(true)
            setBorderCornerRadius(50)
            super.setMaskColor(Color.parseColor("#D1000000"))
        }

        /**
         * Fills the whole canvas with the mask paint, then clears a rounded hole over the framing
         * rectangle so the preview shows through.
         */
        override fun drawViewFinderMask(canvas: Canvas) {
            val width = canvas.width
            val height = canvas.height
            val framingRect = framingRect

            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), mFinderMaskPaint)

            val eraser = Paint(Paint.ANTI_ALIAS_FLAG)
            eraser.color = 0x00000000
            // With SRC_OUT and a fully transparent source, the result alpha is 0 × (1 −
            // destination alpha) = 0, so every pixel under the rectangle becomes transparent.
            eraser.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)

            val roundRect = RectF(
                framingRect.left.toFloat(),
                framingRect.top.toFloat(),
                framingRect.right.toFloat(),
                framingRect.bottom.toFloat())

            canvas.drawRoundRect(roundRect, mBorderCornerRadius.toFloat(),
                mBorderCornerRadius.toFloat(), eraser)
        }

        /**
         * Keeps a local copy because drawViewFinderMask reads the radius from mBorderCornerRadius.
         */
        override fun setBorderCornerRadius(borderCornerRadius: Int) {
            super.setBorderCornerRadius(borderCornerRadius)
            mBorderCornerRadius = borderCornerRadius
        }

        /**
         * The title is drawn after super.onDraw so it sits on top of the mask and border.
         */
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            drawScannerTitle(canvas)
        }

        private fun drawScannerTitle(canvas: Canvas) {
            var y: Float
            var x: Float
            val framingRect = framingRect
            if (framingRect != null) {
                // The baseline sits 30 dp below the framing rectangle, centred horizontally. For
                // example, left 100 and right 600 give x = 350.
                y = (framingRect.bottom + AppUtils.convertDpToPixels(30)).toFloat()
                x = (framingRect.left + framingRect.right) / 2.0f
            } else {
                y = 10f
                x = canvas.height - PAINT.textSize - 10
            }
            canvas.drawText(VIEW_FINDER_TEXT, x, y, PAINT)
        }
    }

    companion object {

        /**
         * The public key under which callers read the scanned text.
         */
        const val KEY_RESULT = "SCAN_RESULT"

        private const val ARG_FLASH = "FLASH"
        private const val ARG_AUTOFOCUS = "AUTOFOCUS"
        private const val ARG_SELECTED_FORMATS = "SELECTED_FORMATS"
        private const val ARG_CAMERA_ID = "CAMERA_ID"

        private val TAG = CustomViewFinderActivity::class.java.simpleName

        /**
         * Has no extras, so onCreate keeps its defaults: flash off, autofocus on and no format
         * list.
         */
        fun createIntent(context: Context?): Intent {
            val intent = Intent(context, CustomViewFinderActivity::class.java)
            return intent
        }

        fun createIntent(context: Context?,
                         flash: Boolean,
                         autoFocus: Boolean,
                         vararg formats: BarcodeFormat): Intent {
            // Forwards the varargs as a list to the list overload.
            return createIntent(context, flash, autoFocus, formats.toList())
        }

        fun createIntent(context: Context?, flash: Boolean, autoFocus: Boolean, formats: List<BarcodeFormat>): Intent {
            val intent = Intent(context, CustomViewFinderActivity::class.java)
            intent.putExtra(ARG_FLASH, flash)
            intent.putExtra(ARG_AUTOFOCUS, autoFocus)

            // Formats travel as name strings and are parsed back with valueOf in onCreate.
            val formatNames = ArrayList<String>()
            for (format in formats) {
                formatNames.add(format.toString())
            }
            intent.putStringArrayListExtra(ARG_SELECTED_FORMATS, formatNames)
            return intent
        }
    }
}
