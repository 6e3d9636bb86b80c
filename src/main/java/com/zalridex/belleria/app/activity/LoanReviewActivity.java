/*
 * Shows the loan application forms as a scrollable list built from the application-wide graph,
 * opens each form's own activity, and reports completion back to whoever started this screen.
 * onCreate wires the RecyclerView to a LoanReviewListAdapter, then initGraph fetches the vertices
 * for formIds and hands the form rows to the adapter. launchFormActivity starts the class named in
 * a FormConfig with request code 12. onActivityResult sends an OK result for that code to
 * handleFormActivityResult, which runs the form's provider completion hook and refreshes the list.
 * The Done button finishes with RESULT_OK.
 */
package com.zalridex.belleria.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.graph.Graph;
import com.zalridex.common.framework.graph.model.Config;
import com.zalridex.common.framework.graph.model.FormConfig;
import com.zalridex.common.framework.graph.model.Vertex;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.common.ui.helper.InteractiveLayoutManager;
import com.zalridex.belleria.app.presentation.model.CardInfo;
import com.zalridex.belleria.app.presentation.model.FormCardInfoProvider;
import com.zalridex.belleria.app.presentation.model.InteractiveData;
import com.zalridex.belleria.app.presentation.model.adapter.LoanReviewListAdapter;

import java.util.ArrayList;
import java.util.List;

public class LoanReviewActivity extends AppActivity implements
        FormCardInfoProvider {
    private static String TAG = "LoanReviewActivity";
    private Button mBtnDone;
    private RecyclerView mListView;
    private LinearLayoutManager mLayoutManager;
    private LoanReviewListAdapter mAdapter;
    /**
     * This list is given to the adapter at construction, while initGraph supplies the real rows
     * through setItems and does not add to it.
     */
    private List<InteractiveData> mData = new ArrayList<>();
    private Graph mGraph;
    /**
     * Vertex ids requested from the graph in this order. Any id whose vertex is not of type
     * TYPE_FORM is dropped later by denormalizeForms.
     */
    private String[] formIds = {
            "vf_profile",
            "vf_income",
            "vf_work",
            "vf_residence",
            "vf_final_eligibility",
            "vf_stability_resi",
            "vf_employment_details",
            "vf_netbank"
    };
    private Toolbar mToolbar;

    /**
     * Creates the provider class named by the config through reflection and runs its completion
     * hook. A null config or null class name does nothing. A missing class or one that cannot be
     * instantiated only logs a warning. A class that does not implement FormCardInfoProvider
     * raises ClassCastException, which this catch does not cover.
     */
    private void completeForm(FormConfig formConfig, String formId) {
        if (formConfig == null) {
            return;
        }

        String className = formConfig.getClassRef();
        if (className == null) {
            return;
        }

        try {
            Class clazz = Class.forName(className);
            FormCardInfoProvider provider = (FormCardInfoProvider) clazz
                    .newInstance();
            // A fresh provider instance is made on every call, so no provider state carries over
            // between completions.
            provider.onFormCompletion(this, formConfig, formId);

        } catch (ClassNotFoundException | InstantiationException
                | IllegalAccessException e) {
            Log.w(TAG, "Unable to instantiate the class", e);
        }
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, LoanReviewActivity.class);

        return intent;
    }

    /**
     * Turns graph vertices into adapter rows, keeping only TYPE_FORM vertices. Each kept row gets
     * type 1, the form title as data, and the FormConfig itself. A null list yields an empty list.
     * For example, three vertices of which one is TYPE_FORM give one row.
     */
    private List<InteractiveData> denormalizeForms(List<Vertex> vertices) {
        List<InteractiveData> data = new ArrayList<>();

        if (vertices == null) {
            return data;
        }

        for (Vertex vertex : vertices) {
            String type = vertex.getType();
            if ("TYPE_FORM".equals(type)) {
                // Assumes a form vertex's reference config is a FormConfig; any other type fails
                // this cast.
                FormConfig config = (FormConfig) vertex.getRefConfig();
                InteractiveData interactiveData = new InteractiveData();
                interactiveData.setType(1);
                interactiveData.setData(config.getTitle());
                interactiveData.setConfig(config);
                data.add(interactiveData);
            }
        }

        return data;
    }

    private void handleDone() {
        Log.d(TAG, "Back Pressed on LoanReviewActivity");
        // Echoes the starting intent as the result data, so the caller gets its own extras back
        // together with RESULT_OK.
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    @Override
    public boolean shouldBlockInteractive(Entity item) {
        // No item is ever blocked here.
        return false;
    }

    /**
     * Needs mAdapter to exist, which is why onCreate calls it last. Any exception, including a
     * graph lookup failure, is logged and sent to Crashlytics, and the list stays empty.
     */
    private void initGraph() {
        try {
            mGraph = MTApplication.getInstance().getGraph();

            List<Vertex> vertices = mGraph.getVerticesForIds(formIds);
            List<InteractiveData> forms = denormalizeForms(vertices);
            mAdapter.setItems(forms);

        } catch (Exception e) {
            Log.e(TAG, "Unable to open the file", e);
            Crashlytics.logException(e);
        }
    }

    @Override
    public List<CardInfo> getCardInfo(Context context, String formId) {
        List<CardInfo> cards = new ArrayList<>();
        cards.add(CardInfo.create(context, R.string.form_title_profile, "STATUS_COMPLETE"));
        cards.add(CardInfo.create(context, R.string.form_title_income, "STATUS_COMPLETE"));
        cards.add(CardInfo.create(context, R.string.form_title_work, "STATUS_COMPLETE"));
        cards.add(CardInfo.create(context, R.string.form_title_residence, "STATUS_COMPLETE"));
        cards.add(CardInfo.create(context, R.string.form_title_netbank, "STATUS_COMPLETE"));

        return cards;
    }

    /**
     * Empty here; completion work runs in the provider class that completeForm creates.
     */
    @Override
    public void onFormCompletion(Context context, FormConfig config,
                                 String formId) {

    }

    /**
     * Reads back the FormConfig under the same key that launchFormActivity wrote. formId stays
     * null, so the provider receives a null form id. The list is redrawn afterwards so status
     * changes show up.
     */
    public void handleFormActivityResult(int requestCode, int resultCode,
                                         Intent data) {
        FormConfig formConfig = (FormConfig) data
                .getSerializableExtra("EXTRA_FORM_CONFIG");
        String formId = null;

        completeForm(formConfig, formId);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Null configs, configs that are not FormConfig, and configs with no class reference are
     * ignored. A class name that does not resolve only logs a warning.
     */
    public void launchFormActivity(Config config) {
        if (config == null) {
            return;
        }

        if (config instanceof FormConfig) {
            FormConfig formConfig = (FormConfig) config;
            String className = formConfig.getClassRef();

            if (className == null) {
                return;
            }

            try {
                Class clazz = Class.forName(className);
                Intent intent = new Intent(this, clazz);
                intent.putExtra("EXTRA_FORM_CONFIG", config);
                // Without a stored loan request, the form is told to open in edit mode.
                if (MTApplication.getInstance().getPreferences().getLoanRequest() == null)
                    intent.putExtra("EXTRA_FORM_FORCE_EDIT", true);

                // Request code 12 is the value onActivityResult matches to route the result back
                // to handleFormActivityResult.
                this.startActivityForResult(intent, 12);
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "Unable to launch the form activity. "
                        + "Form class not found", e);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only an OK result with code 12 runs completion. Any non-OK result just redraws the rows.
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
        // Finishes without calling setResult, so the caller sees the default RESULT_CANCELED,
        // unlike the Done button.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_review);
        AnalyticsEvents.logApplicationReview();
        mToolbar = (Toolbar) findViewById(R.id.toolbar_loan_review);
        setSupportActionBar(mToolbar);
        setTitle(getString(R.string.title_application_summary));

        showBackButton(true);
        showBackButtonExitPrompt(false);

        mListView = (RecyclerView) findViewById(R.id.list_loan_review);
        mAdapter = new LoanReviewListAdapter(mListView, mData, this);
        // InteractiveLayoutManager is held through the LinearLayoutManager field type.
        mLayoutManager = new InteractiveLayoutManager(this);
        mListView.setLayoutManager(mLayoutManager);
        mListView.setAdapter(mAdapter);

        mBtnDone = (Button) findViewById(R.id.btn_done);
        mBtnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDone();
            }
        });
        // Runs last because it fills the adapter created above.
        initGraph();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume: the screen slides in from the bottom and slides back out the same
        // way.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    @Override
    protected void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
    }
}
