/*
 * Full-screen page describing insurance coverage, opened through createIntent with no extras. The
 * toolbar up arrow, the back key and the proceed button all just finish it. The terms link opens
 * the first available provider's terms URL in whatever app handles ACTION_VIEW. Resume and pause
 * set slide-from-bottom transitions so the page comes and goes like a sheet.
 */
package com.zalridex.belleria.app.features.loaninsurance.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.loaninsurance.LoanInsurance
import com.zalridex.belleria.app.utils.ViewUtils
import com.zalridex.belleria.app.view.activity.AppActivity

class InsuranceCoverageDetailsActivity : AppActivity() {
    lateinit var toolbar: Toolbar

    /**
     * Skips the superclass back handling and only finishes this activity.
     */
    override fun onBackPressed() {
        this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_insurance_coverage)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.title = getString(R.string.title_insurance_coverage)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        findViewById<Button>(R.id.btn_proceed).setOnClickListener { finish() }

        ViewUtils.addLinkToTextView(findViewById<TextView>(R.id.txt_insurance_terms_and_conditions), R.color.mt_accent, getString(R.string.terms_and_conditions)) {
            // Uses the first provider from LoanInsurance, not one chosen by the user; the URL is
            // null when the user is not eligible.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(LoanInsurance.getProvider()?.tncUrl))
            startActivity(intent)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            this.finish()
            true
        } else super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()
        // Applied on resume so the page slides up from the bottom while the previous screen stays
        // still.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation)
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume: on pause the page slides down as it leaves.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, InsuranceCoverageDetailsActivity::class.java)
        }
    }
}
