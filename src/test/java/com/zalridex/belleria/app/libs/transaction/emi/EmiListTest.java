package com.zalridex.belleria.app.libs.transaction.emi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belleria.backend.BackendServer;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.libs.transaction.model.AmortizationScheduleItem;
import com.zalridex.belleria.app.libs.transaction.v2.EmiDetailsBottomSheetFragment;
import com.zalridex.belleria.app.libs.transaction.v2.TransactionEmiFragment;
import com.zalridex.belleria.app.libs.transaction.v2.model.EmiResponseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The EMI list of a credit-line customer after one transfer: the EMI the backend booked for it,
 * with the transferred amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class EmiListTest {

    private static final String PHONE = "9876500041";
    private BackendServer server;

    /** The application installs the default EventBus once a process; each test's application is a fresh process. */
    @BeforeClass
    public static void freshProcess() throws Exception {
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    @Before
    public void setUp() throws Exception {
        server = SignedIn.backend();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("belleria.backend");
        server.stop();
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    @Test
    public void aTransferShowsAsItsEmi() throws Exception {
        String customerId = SignedIn.customer(server, PHONE).getCustomerId();
        server.issueLine(PHONE, 50000);
        SignedIn.withdraw(server, customerId, 12000, 3);
        SignedIn.customer(server, PHONE);

        EmiListActivity screen = Robolectric.buildActivity(EmiListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.list_emi);
        SignedIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals("\u20b9 12,000.00", ((TextView) row.findViewById(R.id.txt_cm_loan_amount)).getText().toString());
    }

    @Test
    public void aRotationKeepsOneList() throws Exception {
        SignedIn.customer(server, PHONE);
        server.issueLine(PHONE, 50000);

        ActivityController<EmiListActivity> screen = Robolectric.buildActivity(EmiListActivity.class).setup().recreate();
        ViewGroup pane = screen.get().findViewById(R.id.pane_content);
        assertEquals(1, pane.getChildCount());
    }

    @Test
    public void theEmiDetailsOpenInLandscape() throws Exception {
        RuntimeEnvironment.setQualifiers("+land");
        SignedIn.customer(server, PHONE);
        EmiListActivity screen = Robolectric.buildActivity(EmiListActivity.class).setup().get();
        showEmiDetails(screen);
        assertTrue(texts(screen).contains("Amortization table opening principal"));
    }

    @Test
    public void theEmiDetailsStayOpenThroughARotation() throws Exception {
        SignedIn.customer(server, PHONE);
        ActivityController<EmiListActivity> screen = Robolectric.buildActivity(EmiListActivity.class).setup();
        showEmiDetails(screen.get());
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(screen.get()).contains("1,750"));
    }

    @Test
    public void leavingTheEmisWhileTheyLoadClosesTheLoadingDialog() throws Exception {
        SignedIn.customer(server, PHONE);
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TransactionEmiFragment emis = TransactionEmiFragment.newInstance("");
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, emis).commitNow();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        screen.getSupportFragmentManager().beginTransaction().remove(emis).commitNow();
        assertFalse(loading.isShowing());
    }

    /** The EMI details sheet of a bank transfer, with one instalment of 1,750. */
    private static void showEmiDetails(EmiListActivity screen) {
        AmortizationScheduleItem item = new AmortizationScheduleItem();
        item.setPaymentNumber(1);
        item.setPaymentDueDate(new Date());
        item.setInstallment(1750);
        item.setStatus("DUE");
        EmiResponseModel emi = new EmiResponseModel();
        emi.setEmiSchedule(new ArrayList<>(List.of(item)));
        Bundle bundle = new Bundle();
        bundle.putSerializable(EmiDetailsBottomSheetFragment.EMI_MODEL, emi);
        bundle.putString(EmiDetailsBottomSheetFragment.EXTRA_DATA_ORIGIN, EmiDetailsBottomSheetFragment.ORIGIN_BANK_TRANSFER);
        EmiDetailsBottomSheetFragment.newInstance().showDialog(screen, bundle);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the EMI details sheet shown on the screen. */
    private static String texts(EmiListActivity screen) {
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("EmiDetailsBottomSheetFragment");
        StringBuilder out = new StringBuilder();
        collectTexts(sheet.requireDialog().getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
