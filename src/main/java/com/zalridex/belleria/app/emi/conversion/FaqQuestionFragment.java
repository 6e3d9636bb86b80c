/*
 * Lists the questions of one FAQ category and sends either the chosen question or a back event
 * carrying the category through the action handler. The category comes from setCategory before the
 * view is created, or from an ARG_SELECTED_CATEGORY argument read in onActivityCreated. Either way
 * it is passed to setModel and rebindModel, which leads through bindModel to loadQuestions.
 * loadQuestions resolves the category's question ids against the application's FAQConfiguration
 * and installs a fresh QuestionAdapter.
 */
package com.zalridex.belleria.app.emi.conversion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.config.faq.Category;
import com.zalridex.belleria.app.business.model.config.faq.Question;
import com.zalridex.belleria.app.common.mapper.SelectableAdapter;
import com.zalridex.belleria.app.common.mapper.SelectableViewHolder;
import com.zalridex.belleria.app.common.mapper.ViewBinder;

import java.util.List;

/**
 * A {@link Fragment} subclass.
 * Use the {@link FaqQuestionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FaqQuestionFragment extends LockableFragment {

    private RecyclerView recyclerView;

    /**
     * Selected category. Its question ids drive the list, and it is sent along with the back
     * action.
     */
    private Category category;

    public FaqQuestionFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment FaqQuestionFragment.
     */
    public static FaqQuestionFragment newInstance() {
        // No arguments are attached here, so callers using this factory supply the category with
        // setCategory.
        FaqQuestionFragment fragment = new FaqQuestionFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_faq_questions_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_faq_questions);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before onActivityCreated. With no category set yet, loadQuestions returns and the
        // list stays empty until the argument branch binds.
        setModel(category);
        rebindModel();
    }

    public void setCategory(Category Category) {
        this.category = Category;
    }

    @Override
    public void onReady() {
        // Unlike the category list, the back action carries the current category as its payload.
        getActionHandler().doAction("ACTION_QUESTIONS_LIST_BACK", category, null);
    }

    @Override
    public String getLockKey() {
        return FaqQuestionFragment.class.getSimpleName();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs only when the caller has set arguments. It then overrides a category given via
        // setCategory and reloads the list.
        if (getArguments() != null && getArguments().containsKey("ARG_SELECTED_CATEGORY")) {
            setCategory((Category) getArguments().getSerializable("ARG_SELECTED_CATEGORY"));
            setModel(category);
            rebindModel();
        }
    }

    private static class QuestionViewHolder extends SelectableViewHolder {
        private TextView questionView;

        QuestionViewHolder(View itemView) {
            super(itemView);
            questionView = (TextView) itemView.findViewById(R.id.txt_question_item_title);
        }

        public void bind(Question question) {
            ViewBinder.setText(!TextUtils.isEmpty(question.getDisplayQuery()) ? question.getDisplayQuery() : question.getQuery(), questionView);
        }
    }

    private static class QuestionAdapter extends SelectableAdapter {

        private List<Question> questions;

        QuestionAdapter(List<Question> questions) {
            this.questions = questions;
        }

        public QuestionViewHolder inflateViewHolder(ViewGroup parent, int
                viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .layout_faq_question_item, parent, false);
            return new QuestionViewHolder(view);
        }

        public void bindViewHolder(QuestionViewHolder holder, int
                position) {
            holder.bind(questions.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows.
            return questions != null ? questions.size() : 0;
        }

        @Override
        public void doBindViewHolder(final SelectableViewHolder holder, int position) {
            // The cast holds because getViewHolder only creates QuestionViewHolder instances.
            bindViewHolder((QuestionViewHolder) holder, position);
        }

        @Override
        public SelectableViewHolder getViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }
    }

    public void loadQuestions(final Category Category) {
        if (Category == null) {
            return;
        }

        // Unlike the category list, a missing configuration returns silently, with no toast or
        // log.
        if (MTApplication.getInstance().getFAQConfiguration() == null) {
            return;
        }
        // getQuestionsForIds maps the category's question ids to Question objects. The click
        // listener indexes this same list, so positions line up with rows.
        final List<Question> questions = MTApplication.getInstance().getFAQConfiguration().getQuestionsForIds(Category.getQuestions());
        QuestionAdapter adapter = new QuestionAdapter(questions);
        adapter.setOnItemClickListener(new SelectableAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final Question question = questions.get(position);
                getActionHandler().doAction("ACTION_QUESTION_SELECTED", question, null);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public Entity createModel() {
        // getCategory returns null, so no model comes from here. The category reaches bindModel
        // through setModel.
        return getCategory();
    }

    @Override
    public void bindModel(Entity model) {
        loadQuestions((Category) model);
    }

    public Category getCategory() {
        return null;
    }
}
