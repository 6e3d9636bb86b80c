package com.zalridex.belleria.app.features.creditcardoffers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belleria.backend.BackendServer;
import com.google.gson.Gson;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewHolder;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter.CreditCardOfferViewAdapter;
import com.zalridex.belleria.app.features.postaip.cmlegacy.CMDashboardActivity;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;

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

import java.util.Map;

/**
 * The credit-card offers card of the action center: its offers in a strip, and a tapped offer's
 * details with its coupon code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class CreditCardOffersTest {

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
    public void aTappedOfferShowsItsCouponCode() throws Exception {
        SignedIn.customer(server, "9876500121");
        CMDashboardActivity dashboard = Robolectric.buildActivity(CMDashboardActivity.class,
                CMDashboardActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ActionCenterItemModel card = new ActionCenterItemModel("credit_card_offers");
        card.setData(Map.of("title", "Card offers", "offersList",
                "[{\"brand\":\"Shop\",\"offerTitle\":\"10% off\",\"couponType\":\"CODE_AVAILABLE\",\"couponCode\":\"SAVE10\"}]"));
        ActionCenterBaseViewHolder holder = new CreditCardOfferViewAdapter()
                .onCreateViewHolder(dashboard, new FrameLayout(dashboard), Map.of());
        holder.bindData(card);
        assertEquals("Card offers", ((TextView) holder.itemView.findViewById(R.id.txt_card_title)).getText().toString());

        RecyclerView strip = holder.itemView.findViewById(R.id.container_offers_preview);
        assertEquals(2, strip.getAdapter().getItemCount());
        strip.measure(0, 0);
        strip.layout(0, 0, 1000, 300);
        strip.getChildAt(0).performClick();
        SignedIn.await(() -> details(dashboard) != null);
        assertEquals("SAVE10", ((TextView) details(dashboard).findViewById(R.id.txt_coupon_code)).getText().toString());
    }

    @Test
    public void anOfferIsShownAgainAfterARotation() throws Exception {
        SignedIn.customer(server, "9876500121");
        ActivityController<CMDashboardActivity> dashboard = Robolectric.buildActivity(CMDashboardActivity.class,
                CMDashboardActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        new CreditCardOfferDetailsBottomSheetFragment(new Gson().fromJson(
                "{\"couponType\":\"CODE_AVAILABLE\",\"couponCode\":\"SAVE10\"}", CreditCardOffer.class))
                .show(dashboard.get().getSupportFragmentManager(), "offer");
        shadowOf(Looper.getMainLooper()).idle();

        dashboard.recreate();
        SignedIn.await(() -> details(dashboard.get()) != null);
        assertEquals("SAVE10", ((TextView) details(dashboard.get()).findViewById(R.id.txt_coupon_code)).getText().toString());
    }

    private static android.view.View details(CMDashboardActivity dashboard) {
        for (Fragment fragment : dashboard.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CreditCardOfferDetailsBottomSheetFragment && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }
}
