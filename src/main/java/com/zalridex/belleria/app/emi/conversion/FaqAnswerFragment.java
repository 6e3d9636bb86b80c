/*
 * Shows one FAQ question and renders its answer as HTML. The question arrives either through
 * setQuestion before the view exists or through the ARG_SELECTED_QUESTION argument. onViewCreated
 * binds whatever setQuestion gave. onActivityCreated then replaces it with the argument when
 * present, binds again and logs the view with the category and question. onReady sends
 * ACTION_ANSWER_BACK carrying the current question. createModel returns null because getQuestion
 * does.
 */
package com.zalridex.belleria.app.emi.conversion;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.config.faq.Answer;
import com.zalridex.belleria.app.business.model.config.faq.Category;
import com.zalridex.belleria.app.business.model.config.faq.Question;
import com.zalridex.belleria.app.common.mapper.ViewBinder;

public class FaqAnswerFragment extends LockableFragment {
	private Category category;
	private Question question;
	private TextView answerText;
	private TextView questionText;
	
	public static FaqAnswerFragment newInstance() {
		FaqAnswerFragment fragment = new FaqAnswerFragment();
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_faq_answer, container, false);
		questionText = (TextView) view.findViewById(R.id.txt_faq_answer_question);
		answerText = (TextView) view.findViewById(R.id.txt_faq_answer_answer);
		
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// If setQuestion was never called, the model is null and showQuestion leaves both texts
		// untouched.
		setModel(question);
		rebindModel();
	}
	
	public void setCategory(Category category) {
		this.category = category;
	}
	
	public void setQuestion(Question question) {
		this.question = question;
	}
	
	@Override
	public void onReady() {
		getActionHandler().doAction("ACTION_ANSWER_BACK", question, null);
	}
	
	@Override
	public String getLockKey() {
		// The key is the class's simple name, so every instance of this fragment shares one lock
		// key.
		return FaqAnswerFragment.class.getSimpleName();
	}
	
	public Question getQuestion() {
		// Returns null rather than the question field, so createModel yields null.
		return null;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// An argument question replaces any question set earlier through setQuestion.
		if ((getArguments() != null) && getArguments().containsKey("ARG_SELECTED_QUESTION")) {
			setQuestion((Question) getArguments().getSerializable("ARG_SELECTED_QUESTION"));
			setModel(question);
			rebindModel();
		}
		// category is set only through setCategory, so it may still be null when logged.
		AnalyticsEvents.logFaqAnswerView(category, question);
	}
	
	@Override
	public void bindModel(Entity model) {
		Question question = (Question) model;
		showQuestion(question);
	}
	
	public void showQuestion(Question question) {
		if (question == null) {
			return;
		}
		
		ViewBinder.setText(question.getQuery(), questionText);
		Answer answer = question.getAnswer();
		if (answer != null) {
			// The answer text is HTML, rendered through Html.fromHtml; a question with no answer
			// leaves the previous answer text on screen.
			answerText.setText(Html.fromHtml(answer.getText()));
		}
	}
	
	@Override
	public Entity createModel() {
		return getQuestion();
	}
}
