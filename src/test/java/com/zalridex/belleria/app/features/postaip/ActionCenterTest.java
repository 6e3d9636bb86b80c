package com.zalridex.belleria.app.features.postaip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belleria.backend.BackendServer;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.applicationstatus.ApplicationStatusActivity;
import com.zalridex.belleria.app.features.kyc.KycExplanationActivity;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewAdapter;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewHolder;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter.ErrorCardViewAdapter;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter.GenericCardViewAdapter;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter.UnknownCardViewAdapter;
import com.zalridex.belleria.app.features.postaip.limitenhance.LimitEnhancementBottomSheetFragment;
import com.zalridex.belleria.app.features.rblrevamp.activity.PostQualActivity;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterConfig;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionableItem;
import com.zalridex.belleria.app.libs.transaction.TransactionsActivity;
import com.zalridex.belleria.app.view.activity.DeepLinkActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The post-approval dashboard from the start: a customer whose application the backend stand-in
 * approved goes from the splash through the phone sign-in to PostAipActivity, whose action center
 * lists the next steps the stand-in hands out for the application's state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class ActionCenterTest {

    private static BackendServer server;

    /** Before the application is made: its component builds the clients at the start. */
    @BeforeClass
    public static void startBackend() throws Exception {
        server = SignedIn.backend();
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("belleria.backend");
        server.stop();
    }

    /** The application installs the default EventBus once a process; each test's application is a fresh process. */
    @After
    public void tearDown() throws Exception {
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    @Test
    public void anApprovedCustomerSeesTheNextStepsAndACardOpensItsScreen() throws Exception {
        SignedIn.approved(server, "9876500241", true);
        Intent next = SignedIn.signInFromTheSplash(server, "9876500241");
        assertEquals(PostAipActivity.class.getName(), next.getComponent().getClassName());
        PostAipActivity dashboard = Robolectric.buildActivity(PostAipActivity.class, next).setup().get();

        // the customer took the line: the documents, the e-sign and the bank account are still to come
        List<String> cards = await(() -> cardTitles(dashboard), titles -> titles.size() == 6);
        assertEquals(List.of("Your credit line is approved", "Upload your KYC documents", "Take a selfie",
                "Have your documents picked up", "E-sign your agreement", "Add your bank account"), cards);
        // the approval's card carries the amount approved: three months' declared income of 50,000
        assertTrue(texts(dashboard).contains("A credit line of \u20b9150,000 from Fullerton"));

        card(dashboard, "Upload your KYC documents").findViewById(R.id.btn_card_action).performClick();
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(KycExplanationActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void anIssuedLineShowsItsServicingCards() throws Exception {
        SignedIn.approved(server, "9876500242", false);
        server.issueLine("9876500242", 150000);
        // credit management opens PostQualActivity, whose home tab is the Flutter side (no Dart runs
        // here); the native dashboard of the line is PostAipActivity's
        Intent next = SignedIn.signInFromTheSplash(server, "9876500242");
        assertEquals(PostQualActivity.class.getName(), next.getComponent().getClassName());
        PostAipActivity dashboard = Robolectric.buildActivity(PostAipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostAipActivity.class)).setup().get();

        RecyclerView grid = await(() -> dashboard.findViewById(R.id.recycler_card_multi_icon), view -> view != null);
        assertEquals(List.of("Your credit line"), cardTitles(dashboard));
        // the limit available, from the line's balance
        await(() -> texts(dashboard).contains("\u20b9 1,50,000"), shown -> shown);
        layOut(grid);
        assertEquals(4, grid.getAdapter().getItemCount());
        View bankTransfer = grid.getChildAt(0);
        assertEquals("Bank transfer", ((TextView) bankTransfer.findViewById(R.id.tv_action_title)).getText().toString());
        bankTransfer.performClick();
        assertEquals(TransactionsActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLimitOfferOpenAcrossARotationIsTaken() throws Exception {
        SignedIn.approved(server, "9876500244", false);
        server.issueLine("9876500244", 150000);
        SignedIn.signInFromTheSplash(server, "9876500244");
        ActivityController<PostAipActivity> controller = Robolectric.buildActivity(PostAipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostAipActivity.class)).setup();
        Bundle offer = new Bundle();
        offer.putDouble(LimitEnhancementBottomSheetFragment.ENHANCED_LIMIT, 225000);
        offer.putString(LimitEnhancementBottomSheetFragment.MESSAGE_ID, "limit-offer");
        LimitEnhancementBottomSheetFragment.newInstance().setBottomSheetClickListener(controller.get().bottomSheetClickListener)
                .showDialog(controller.get(), offer);
        shadowOf(Looper.getMainLooper()).idle();

        // the screen turns while the offer is open; the sheet comes back with its amount, and taking it goes through
        PostAipActivity dashboard = controller.recreate().get();
        LimitEnhancementBottomSheetFragment sheet = await(() -> (LimitEnhancementBottomSheetFragment) dashboard.getSupportFragmentManager()
                .findFragmentByTag(LimitEnhancementBottomSheetFragment.class.getSimpleName()), f -> f != null && f.getDialog() != null);
        assertEquals("\u20b9 2,25,000", ((TextView) sheet.getDialog().findViewById(R.id.txt_eligible_limit)).getText().toString());
        sheet.getDialog().findViewById(R.id.btn_interested).performClick();
        await(() -> MTApplication.getInstance().getPreferences().isDismissedCard("limit-offer"), dismissed -> dismissed);
    }

    @Test
    public void aLimitOfferClosedBeforeItsConsentIsAnsweredIsStillTaken() throws Exception {
        SignedIn.approved(server, "9876500245", false);
        server.issueLine("9876500245", 150000);
        SignedIn.signInFromTheSplash(server, "9876500245");
        PostAipActivity dashboard = Robolectric.buildActivity(PostAipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostAipActivity.class)).setup().get();
        Bundle offer = new Bundle();
        offer.putDouble(LimitEnhancementBottomSheetFragment.ENHANCED_LIMIT, 225000);
        offer.putString(LimitEnhancementBottomSheetFragment.MESSAGE_ID, "closed-offer");
        LimitEnhancementBottomSheetFragment sheet = LimitEnhancementBottomSheetFragment.newInstance();
        sheet.setBottomSheetClickListener(dashboard.bottomSheetClickListener).showDialog(dashboard, offer);
        shadowOf(Looper.getMainLooper()).idle();

        // the customer takes the offer and closes the sheet before the answer comes
        sheet.getDialog().findViewById(R.id.btn_interested).performClick();
        sheet.getDialog().findViewById(R.id.btn_close_dialog).performClick();
        long until = System.currentTimeMillis() + 2000;
        await(() -> System.currentTimeMillis() > until, passed -> passed);
        assertTrue(MTApplication.getInstance().getPreferences().isDismissedCard("closed-offer"));
    }

    @Test
    public void theApplicationStatusDeepLinkOpensTheTracker() throws Exception {
        SignedIn.approved(server, "9876500243", false);
        SignedIn.signInFromTheSplash(server, "9876500243");
        Activity link = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("lendapp://page/application_status"))).setup().get();
        Intent opened = shadowOf(link).getNextStartedActivity();
        assertEquals(ApplicationStatusActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(link.isFinishing());

        ApplicationStatusActivity status = Robolectric.buildActivity(ApplicationStatusActivity.class, opened).setup().get();
        assertNotNull(await(() -> status.findViewById(R.id.bottom_sheet_application_status), view -> view != null));
    }

    @Test
    public void aCardWithoutTitleOrDescriptionIsShown() {
        ActionCenterBaseViewHolder card = new GenericCardViewAdapter().onCreateViewHolder(
                RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()), new HashMap<>());
        card.bindData(new ActionCenterItemModel("generic"));
        assertEquals("", ((TextView) card.itemView.findViewById(R.id.tv_card_title)).getText().toString());
    }

    @Test
    public void aCardWhoseActionHasNoButtonTextIsShownWithoutTheButton() {
        ActionCenterItemModel item = new ActionCenterItemModel("unknown") {
            @Override
            public ActionCenterConfig.Action getAction() {
                return new ActionCenterConfig.Action();
            }
        };
        for (ActionCenterBaseViewAdapter adapter : List.of(new UnknownCardViewAdapter(), new ErrorCardViewAdapter())) {
            ActionCenterBaseViewHolder card = adapter.onCreateViewHolder(
                    RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()), new HashMap<>());
            card.bindData(item);
            assertEquals(View.GONE, card.itemView.findViewById(R.id.btn_error).getVisibility());
        }
    }

    @Test
    public void aParentListedAfterItsChildKeepsTheChild() {
        List<ActionableItem> steps = new ArrayList<>();
        for (String type : List.of("bank_transfer", "loan_servicing")) {
            ActionableItem step = new ActionableItem();
            step.setId("A1-" + type);
            step.setType(type);
            steps.add(step);
        }
        List<ActionCenterItemModel> cards = ActionCenterConfig.getActionCenterList(RuntimeEnvironment.getApplication(), steps);
        assertEquals(1, cards.size());
        assertEquals("Bank transfer", cards.get(0).getChildren().get(0).getConfigData().get("title"));
    }

    private static <T> T await(Supplier<T> value, java.util.function.Predicate<T> done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T v = value.get();
            if (done.test(v)) return v;
            Thread.sleep(20);
        }
        throw new AssertionError("the screen did not go on");
    }

    private static RecyclerView cards(Activity screen) {
        RecyclerView cards = screen.findViewById(R.id.recycler_cards);
        if (cards != null) layOut(cards);
        return cards;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    public static List<String> cardTitles(Activity screen) {
        List<String> titles = new ArrayList<>();
        RecyclerView cards = cards(screen);
        for (int i = 0; cards != null && i < cards.getChildCount(); i++) {
            TextView title = cards.getChildAt(i).findViewById(R.id.tv_card_title);
            titles.add(title.getText().toString());
        }
        return titles;
    }

    public static View card(Activity screen, String title) {
        RecyclerView cards = cards(screen);
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (title.equals(((TextView) cards.getChildAt(i).findViewById(R.id.tv_card_title)).getText().toString())) {
                return cards.getChildAt(i);
            }
        }
        throw new AssertionError("no card " + title);
    }

    public static String texts(Activity screen) {
        StringBuilder out = new StringBuilder();
        collectTexts(screen.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
