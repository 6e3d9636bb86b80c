/*
 * Shows an application summary screen that lists form vertices from the configuration graph as
 * document cards. Tapping a card starts the activity named by the form's classRef, with request
 * code 12. When that activity returns OK, a CardInfoAdapter made by reflection is told the form is
 * complete, and the list is redrawn so the cards recompute their state. The activity is itself a
 * CardInfoAdapter that reports four fixed complete entries. The Done button ends the screen with
 * RESULT_OK only when the stored preferences show a non-self-employed locked business card or a
 * valid locked credit profile; otherwise it shows a dialog.
 */
package com.zalridex.belleria.app.features.qual.loanreview;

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
import com.zalridex.belleria.app.features.qual.model.InteractiveData;
import com.zalridex.belleria.app.interfaces.CardInfoAdapter;
import com.zalridex.belleria.app.legacy.CardInfoModel;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.model.LoanStatus;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.interfaces.PinLockPresenter;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.view.activity.AppActivity;

import java.util.ArrayList;
import java.util.List;

public class LoanReviewActivity extends AppActivity implements CardInfoAdapter, PinLockPresenter {

	private static String TAG = "LoanReviewActivity";

	private Graph			mGraph;
	private RecyclerView	mListView;
	private Toolbar			mToolbar;
	private LoanReviewListAdapter mAdapter;
	private Button			mBtnDone;
	private LinearLayoutManager mLayoutManager;
	/**
	 * Handed to the adapter at construction, but initGraph replaces the adapter's list through
	 * setItems, so this list stays empty afterwards.
	 */
	private List<InteractiveData> mData = new ArrayList<>();

	/**
	 * Vertex ids requested from the graph; only the returned vertices of type TYPE_FORM become
	 * rows.
	 */
	private String[]	formIds = {
			"vf_profile",
			"vf_employment_details",
			"vf_final_eligibility",
			"vf_stability_resi"
	};

	/**
	 * Ignores vertexId and uses the context only for string lookups. It always returns four
	 * entries marked STATUS_COMPLETE, so a card backed by this class is treated as complete: its
	 * fill-details pane is hidden and it sits at 1dp.
	 */
	@Override
	public List<CardInfoModel> getCardInfo(Context context, final String vertexId) {
		List<CardInfoModel> cardInfoList = new ArrayList<>();

		CardInfoModel cardInfo = CardInfoModel.create(context, R.string.form_title_quick_profile, "STATUS_COMPLETE");
		cardInfoList.add(cardInfo);

		cardInfo = CardInfoModel.create(context, R.string.form_title_employment_details, "STATUS_COMPLETE");
		cardInfoList.add(cardInfo);

		cardInfo = CardInfoModel.create(context, R.string.form_title_final_eligibility, "STATUS_COMPLETE");
		cardInfoList.add(cardInfo);

		cardInfo = CardInfoModel.create(context, R.string.form_title_stability_resi, "STATUS_COMPLETE");
		cardInfoList.add(cardInfo);

		return cardInfoList;
	}

	@Override
	public boolean shouldBlockInteractive(DomainModel domainModel) {
		return false;
	}

	/**
	 * A new adapter instance is made by reflection on each call. A null config, a null classRef,
	 * or a reflection failure all end quietly with nothing done.
	 */
	private void completeForm(final FormConfig formConfig, final String vertexId){
		if(formConfig == null){
			return;
		}

		String classRef = formConfig.getClassRef();
		if(classRef != null){
			try {
				CardInfoAdapter cardInfoAdaptor = (CardInfoAdapter) Class.forName(classRef).newInstance();
				cardInfoAdaptor.onFormCompletion(this, formConfig, vertexId);
			}catch(ClassNotFoundException | InstantiationException | IllegalAccessException exc) {
			}
		}
	}

	@Override
	public void onFormCompletion(final Context context, final FormConfig formConfig, final String vertexId) {

	}

	public static Intent createIntent(Context context){
		Intent intent = new Intent(context, LoanReviewActivity.class);

		return intent;
	}

	/**
	 * A null list gives an empty result. Vertices of other types are skipped. Each form vertex
	 * becomes a document item whose data is the form title and whose config is the FormConfig.
	 */
	private List<InteractiveData> denormalizeForms(List<Vertex> vertexList)
	{
		List<InteractiveData> dataList = new ArrayList<>();
		if(vertexList == null){
			return dataList;
		}

		for(Vertex vertex : vertexList){
			if("TYPE_FORM".equals(vertex.getType())){
				FormConfig formConfig = (FormConfig)vertex.getRefConfig();
				InteractiveData data = new InteractiveData();
				data.setType(InteractiveData.TYPE_DOCUMENT);
				data.setData(formConfig.getTitle());
				data.setConfig(formConfig);

				dataList.add(data);
			}
		}

		return dataList;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_loan_review);

		AnalyticsManager.trackApplicationReviewPage();

		mToolbar =(Toolbar)findViewById(R.id.toolbar_loan_review);
		setSupportActionBar(mToolbar);
		setTitle(getString(R.string.title_application_summary));
		showBackButton(true);

		showBackButtonExitPrompt(false);

		mListView = (RecyclerView)findViewById(R.id.list_loan_review);
		// The adapter and its RecyclerView must be set up before initGraph, because initGraph
		// hands its items to the adapter.
		mAdapter = new LoanReviewListAdapter(mListView, mData, this);
		mLayoutManager = new InteractiveLayoutManager(this);
		mListView.setLayoutManager(mLayoutManager);
		mListView.setAdapter(mAdapter);

		mBtnDone = (Button)findViewById(R.id.btn_done);
		mBtnDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleDone();
			}
		});

		initGraph();
	}

	private void initGraph()
	{
		// Any exception here, including a failed cast or a missing graph, is recorded to
		// Crashlytics and leaves the list empty.
		try			{
			mGraph = ConfigurationManager.getInstance().getGraph();
			List<Vertex> vertexList = mGraph.getVerticesForIds(formIds);
			List<InteractiveData> items = denormalizeForms(vertexList);
			mAdapter.setItems(items);
		}
		catch(Exception exc){
			FirebaseCrashlytics.getInstance().recordException(exc);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		this.overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
	}

	@Override
	public void onPause() {
		super.onPause();
		this.overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		if(id == android.R.id.home){

			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Finishes without calling super and without setting a result, so the caller gets the default
	 * RESULT_CANCELED.
	 */
	@Override
	public void onBackPressed() {
		//consume back button for this activity

		finish();
	}

	private void handleDone(){

		// Either condition is enough. For example, a locked business card that is self-employed
		// still passes if the locked credit profile is valid.
		if((MTApplication.getInstance().getPreferences().getLockedBusinessCard() != null
				&& !MTApplication.getInstance().getPreferences().getLockedBusinessCard().isSelfEmployed())
				|| (MTApplication.getInstance().getPreferences().getLockedCreditProfile() != null
				&& MTApplication.getInstance().getPreferences().getLockedCreditProfile().isValid()))
		{
			setResult(RESULT_OK, this.getIntent());
			finish();
			return;
		}

		MTAlertDialogFragment.showSingleAction(this,
				getSupportFragmentManager(),
				R.string.credit_profile_empty_dialog_title,
				R.string.credit_profile_empty_dialog_detail,
				R.string.ok,
				0,
				null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {


		// Only an OK result with request code 12 completes a form. Any non-OK result just redraws
		// the list. super runs last in every case.
		if(resultCode ==  RESULT_OK){

			if(requestCode == 12){
				handleFormActivityResult(requestCode, resultCode, data);
			}

		}
		else
		{
			mAdapter.notifyDataSetChanged();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	public void handleFormActivityResult(int requestCode, int resultCode, Intent data){

		// The launched form is expected to return its config under the same extra key it was
		// given. vertexId is passed as null.
		FormConfig formConfig = (FormConfig)data.getSerializableExtra("EXTRA_FORM_CONFIG");

		completeForm(formConfig, null);

		// Redrawing rebinds every holder, so card info and elevation are worked out again.
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Null configs, configs that are not FormConfig, and a null classRef are ignored. The class
	 * named by classRef is used directly as the intent's target activity.
	 */
	public void launchFormActivity(Config configData){
		if(configData == null){
			return;
		}

		if(configData instanceof FormConfig){
			String classRef = ((FormConfig)configData).getClassRef();
			if(classRef != null){
				try {
					Class legacyClass = Class.forName(classRef);
					Intent intent = new Intent(this, legacyClass);
					intent.putExtra("EXTRA_FORM_CONFIG", configData);

					LoanStatus loanStatus = MTApplication.getInstance().getPreferences().getLoanStatus();
					LoanStatus preApprovalStatus = MTApplication.getInstance().getPreferences().getPreApprovalStatus();
					// Force-edit is added only when both statuses are missing or UNKNOWN_ERROR. A
					// known loan status alone is enough to leave it off.
					if ((loanStatus == null || LoanStatus.UNKNOWN_ERROR.equals(loanStatus))
							&& (preApprovalStatus == null || LoanStatus.UNKNOWN_ERROR.equals(preApprovalStatus))) {
						intent.putExtra("EXTRA_FORM_FORCE_EDIT", true);
					}

					// Request code 12 is the one onActivityResult routes to
					// handleFormActivityResult.
					startActivityForResult(intent, 12);
				}
				catch(ClassNotFoundException exc){
					FirebaseCrashlytics.getInstance().recordException(exc);

				}
			}
		}
	}


}
