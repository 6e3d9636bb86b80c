/*
 * Shows a review screen listing the loan application forms taken from the configuration graph, and
 * returns to its caller when the user taps done. On create, it builds the list and then loads the
 * graph. It keeps only the vertices for the listed form ids that are forms, and turns them into
 * rows. A form is opened by loading its activity class by name. When that activity returns
 * RESULT_OK, the form's class is created by reflection and told the form is complete, and then the
 * whole list is redrawn. The activity also acts as a CardInfoAdapter itself: it never blocks
 * interaction and reports a fixed set of completed prerequisite cards.
 */
package com.zalridex.belleria.app.features.qual.loanreview.legacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.framework.graph.Graph;
import com.zalridex.common.framework.graph.model.Config;
import com.zalridex.common.framework.graph.model.FormConfig;
import com.zalridex.common.framework.graph.model.Vertex;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.helper.view.InteractiveLayoutManager;
import com.zalridex.belleria.app.features.qual.loanreview.LoanReviewListAdapter;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;
import com.zalridex.belleria.app.interfaces.CardInfoAdapter;
import com.zalridex.belleria.app.legacy.CardInfoModel;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.view.activity.AppActivity;

import java.util.ArrayList;
import java.util.List;

public class LoanReviewActivity extends AppActivity implements CardInfoAdapter {

    private static String TAG = "LoanReviewActivity";

    private Toolbar mToolbar;

    private RecyclerView mListView;
    private LoanReviewListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Starts empty and is handed to the adapter in onCreate; the rows loaded from the graph arrive
     * later through setItems.
     */
    private List<InteractiveData> mData = new ArrayList<>();

    private Button mBtnDone;

    private Graph mGraph;

    /**
     * Vertex ids requested from the graph; an id whose vertex is not of type TYPE_FORM produces no
     * row.
     */
    private String[] formIds = new String[]{"vf_profile", "vf_income", "vf_work", "vf_residence", "vf_final_eligibility", "vf_stability_resi", "vf_employment_details", "vf_netbank"};

    /**
     * Loads the form's class by name, creates it with its no-argument constructor, casts it to
     * CardInfoAdapter and calls onFormCompletion with this activity. A null config, a null class
     * name, a missing class or a failed instantiation all end here with no effect.
     */
    private void completeForm(FormConfig formConfig, String output) {
        if (formConfig == null) {
            return;
        }

        String classRef = formConfig.getClassRef();
        if (classRef == null) {
            return;

        }
        Class interactableClass = null;

        try {
            interactableClass = Class.forName(classRef);
            ((CardInfoAdapter) interactableClass.newInstance()).onFormCompletion(this, formConfig, output);

        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
        }
    }

    /**
     * Explicit intent with no extras; everything shown comes from the configuration graph at
     * create time.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, LoanReviewActivity.class);
    }
    /**
     * Builds one document row per TYPE_FORM vertex, carrying the form title for display and the
     * config for launching later. For example, vertices typed TYPE_FORM, other and TYPE_FORM give
     * two rows. A null list gives an empty list rather than null.
     */
    private List<InteractiveData> denormalizeForms(List<Vertex> verticesForIds) {
        List<InteractiveData> interactiveData = new ArrayList<>();
        if (verticesForIds == null) {
            return interactiveData;
        }
        InteractiveData data;
        for (Vertex vertex : verticesForIds) {

            if ("TYPE_FORM".equals(vertex.getType())) {
                // Assumes every TYPE_FORM vertex holds a FormConfig; any exception thrown here
                // ends up in the catch in initGraph.
                FormConfig config = (FormConfig) vertex.getRefConfig();
                data = new InteractiveData();
                data.setType(InteractiveData.TYPE_DOCUMENT);
                data.setData(config.getTitle());
                data.setConfig(config);
                interactiveData.add(data);
            }
        }

        return interactiveData;
    }

    private void handleDone() {
        // Passes the launching intent back as the result data, so the caller gets back the extras
        // it sent along with RESULT_OK.
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    /**
     * Needs mAdapter to exist already because it calls setItems, which is why onCreate runs it
     * last. Any failure is recorded and the list stays empty.
     */
    private void initGraph() {

        try {
            mGraph = ConfigurationManager.getInstance().getGraph();
            List<Vertex> verticesForIds = mGraph.getVerticesForIds(formIds);
            List<InteractiveData> data = denormalizeForms(verticesForIds);
            mAdapter.setItems(data);

        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public boolean shouldBlockInteractive(DomainModel data) {
        return false;
    }

    @Override
    public List<CardInfoModel> getCardInfo(Context context, String formKey) {

        List<CardInfoModel> prerequisites = new ArrayList<>();

        prerequisites.add(CardInfoModel.create(context, R.string.form_title_profile, "STATUS_COMPLETE"));
        prerequisites.add(CardInfoModel.create(context, R.string.form_title_income, "STATUS_COMPLETE"));
        prerequisites.add(CardInfoModel.create(context, R.string.form_title_work, "STATUS_COMPLETE"));
        prerequisites.add(CardInfoModel.create(context, R.string.form_title_residence, "STATUS_COMPLETE"));
        prerequisites.add(CardInfoModel.create(context, R.string.form_title_netbank, "STATUS_COMPLETE"));

        return prerequisites;
    }

    @Override
    public void onFormCompletion(Context context, FormConfig formConfig, String output) {

    }

    /**
     * Reached only for request 12 with RESULT_OK. It reads back the config under the same extra
     * key used at launch, completes the form with a null output, and then redraws every row.
     */
    public void handleFormActivityResult(int requestCode, int resultCode, Intent data) {
        FormConfig formConfig = (FormConfig) data.getSerializableExtra("EXTRA_FORM_CONFIG");
        completeForm(formConfig, null);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Ignores a null config, any config that is not a FormConfig, and a form with no class name; a
     * class that cannot be found is recorded, and nothing is launched.
     */
    public void launchFormActivity(Config config) {

        if(config == null) {
            return;
        }

        if (config instanceof FormConfig) {
            String classRef = ((FormConfig) config).getClassRef();
            if (classRef == null) {
                return;
            }
            Class interactableClass = null;
            try {
                interactableClass = Class.forName(classRef);
                Intent intent = new Intent(this, interactableClass);
                intent.putExtra("EXTRA_FORM_CONFIG", config);

                // With no loan status stored in preferences, the form is asked to open in edit
                // mode.
                if (MTApplication.getInstance().getPreferences().getLoanStatus() == null) {
                    intent.putExtra("EXTRA_FORM_FORCE_EDIT", true);
                }
                // Request code 12 is the one onActivityResult routes to handleFormActivityResult.
                startActivityForResult(intent, 12);

            } catch (ClassNotFoundException e) {
                FirebaseCrashlytics.getInstance().recordException(e);

            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK still redraws the list; an OK result with another request code
        // does nothing here before super runs.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 12:
                    handleFormActivityResult(requestCode, resultCode, data);
                    break;
            }
        } else {
            mAdapter.notifyDataSetChanged();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Finishes without setResult, so unlike the done button the caller does not get RESULT_OK.
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_review);

        AnalyticsManager.trackApplicationReviewPage();
        mToolbar = (Toolbar) findViewById(R.id.toolbar_loan_review);
        setSupportActionBar(mToolbar);
        setTitle(getString(R.string.title_application_summary));
        showBackButton(true);
        showBackButtonExitPrompt(false);

        mListView = (RecyclerView) findViewById(R.id.list_loan_review);
        mAdapter = new LoanReviewListAdapter(mListView, mData, this);
        // Kept in a LinearLayoutManager field, so InteractiveLayoutManager must extend it.
        mLayoutManager = new InteractiveLayoutManager(this);
        mListView.setLayoutManager(mLayoutManager);
        mListView.setAdapter(mAdapter);

        mBtnDone = (Button) findViewById(R.id.btn_done);
        mBtnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoanReviewActivity.triggerDone(LoanReviewActivity.this);

            }
        });

        initGraph();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow behaves like back: it finishes with no OK result.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: the screen slides in from the bottom on resume and slides out to
        // the bottom on pause.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
    }

    /**
     * Static entry to handleDone for a given instance; the done button's listener calls it.
     */
    public static void triggerDone(LoanReviewActivity loanReviewActivity) {
        loanReviewActivity.handleDone();
    }

}
