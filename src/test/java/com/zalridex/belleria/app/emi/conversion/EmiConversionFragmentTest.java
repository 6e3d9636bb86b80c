package com.zalridex.belleria.app.emi.conversion;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.application.FreshProcess;
import com.zalridex.belleria.app.business.model.CreditBalance;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The older fund transfer's amount choice: the amount follows the slider between the flexible
 * minimum and min(limit, available), rounded up to the amount step, and a typed amount outside
 * those bounds is pulled back to them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class EmiConversionFragmentTest {

    @After
    public void tearDown() throws Exception {
        FreshProcess.forgetDefaultEventBus();
    }

    @Test
    public void amountFollowsTheSliderAndTypedAmountsAreKeptWithinTheLimits() {
        CreditBalance balance = new Gson().fromJson("{availableBalance:40000,maxLimit:100000,"
                + "creditBalanceTenureModelList:[{planType:'FLEXIBLE',tenure:6,emiPlanId:'F6',"
                + "minimumWithdrawal:3000,maximumWithdrawal:40000}]}", CreditBalance.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EmiConversionFragment fragment = EmiConversionFragment.newInstanceForTransfer(balance, 0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        EditText amount = fragment.getView().findViewById(R.id.edt_get_cash_amount);
        SeekBar slider = fragment.getView().findViewById(R.id.skb_transfer_amount);

        // Starts at the most that can be drawn.
        assertEquals("40,000", amount.getText().toString());

        // 3000 + 33% of 37000 = 15210, rounded up to a multiple of 500.
        slider.setProgress(33);
        assertEquals("15,500", amount.getText().toString());

        amount.setText("90000");
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("40,000", amount.getText().toString());
        assertEquals(100, slider.getProgress());

        amount.setText("100");
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("3,000", amount.getText().toString());
        assertEquals(0, slider.getProgress());
    }

    @Test
    public void aBalanceWithoutTermsOpensWithoutThePlanChoice() {
        CreditBalance balance = new Gson().fromJson("{availableBalance:40000,maxLimit:100000}", CreditBalance.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EmiConversionFragment fragment = EmiConversionFragment.newInstanceForTransfer(balance, 0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals(View.GONE, fragment.getView().findViewById(R.id.ftes_radio_group).getVisibility());
    }
}
