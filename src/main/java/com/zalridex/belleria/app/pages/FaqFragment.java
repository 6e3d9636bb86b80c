/*
 * Runs a three-level FAQ browser inside one host: the channel's category list, the questions of a
 * chosen category, and the answer to a chosen question. doAction turns actions from those pages
 * into slide-in or slide-out transitions and updates the activity title at each step. The chosen
 * category is kept in a field, so the answer page and the back step can reuse it. The channel
 * comes from the fragment arguments set by newInstance.
 */
package com.zalridex.belleria.app.pages;

import android.os.Bundle;
import android.text.TextUtils;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.business.model.config.faq.Category;
import com.zalridex.belleria.app.business.model.config.faq.Channel;
import com.zalridex.belleria.app.business.model.config.faq.Question;
import com.zalridex.belleria.app.emi.conversion.FaqAnswerFragment;
import com.zalridex.belleria.app.emi.conversion.FaqCategoryFragment;
import com.zalridex.belleria.app.emi.conversion.FaqQuestionFragment;

public class FaqFragment extends DefaultPageFragment<Entity> {

    private Channel channel;
    private FaqCategoryFragment channelPage;
    private FaqQuestionFragment categoryPage;
    private FaqAnswerFragment questionPage;

    /**
     * Set by ACTION_CATEGORY_SELECTED and kept while the user moves to an answer and back. The
     * question step and the answer-back step both read it.
     */
    private Category selectedCategory;
    private Question selectedQuestion;

    public static FaqFragment newInstance(Channel channel) {
        FaqFragment instance = new FaqFragment();
        Bundle args = new Bundle();
        args.putSerializable("ARG_CHANNEL", channel);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_faq);
    }

    @Override
    public void save(Entity faqInfo, EntityCallback callback) {}

    @Override
    public void fetch(Entity faqInfo, EntityCallback callback) {}

    @Override
    public void remove(Entity faqInfo, EntityCallback callback) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The channel is read here, before the first page is built from it, so newInstance must
        // have placed it in the arguments.
        setChannel((Channel) getArguments().getSerializable("ARG_CHANNEL"));
        channelPage = FaqCategoryFragment.newInstance(channel);
        categoryPage = FaqQuestionFragment.newInstance();
        questionPage = FaqAnswerFragment.newInstance();
        showPage(channelPage);
    }

    public void doAction(String action, Object data, ActionHandler.ResultHandler resultHandler) {

        // An action that is not listed maps to key -1 and does nothing.
        int key = -1;
        switch (action) {
            case "ACTION_CATEGORY_SELECTED":
                key = 0;
                break;
            case "ACTION_QUESTION_SELECTED":
                key = 1;
                break;
            case "ACTION_ANSWER_BACK":
                key = 2;
                break;
            case "ACTION_QUESTIONS_LIST_BACK":
                key = 3;
                break;
            case "ACTION_CATEGORY_LIST_BACK":
                key = 4;
                break;
            default:
                break;
        }

        switch (key) {
            case 0:
                selectedCategory = (Category) data;
                // The title follows the chosen category and falls back to the generic FAQ title
                // when data was null.
                categoryPage.setCategory((Category) data);
                ((DefaultPageActivity) getActivity()).setTitle(selectedCategory != null
                        ? selectedCategory.getTitle() : getString(R.string.title_faq));
                slideInPage(categoryPage, getChildFragmentManager());
                break;
            case 1:
                selectedQuestion = (Question) data;
                // The answer page receives the category stored by the earlier selection, not one
                // carried in data.
                questionPage.setCategory(selectedCategory);
                questionPage.setQuestion(selectedQuestion);
                ((DefaultPageActivity) getActivity()).setTitle(selectedCategory != null
                        ? selectedCategory.getTitle() : getString(R.string.title_faq));
                slideInPage(questionPage, getChildFragmentManager());
                break;
            case 2:
                // Going back from an answer restores the question list for the stored category.
                categoryPage.setCategory(selectedCategory);
                ((DefaultPageActivity) getActivity()).setTitle(selectedCategory != null
                        ? selectedCategory.getTitle() : getString(R.string.title_faq));
                slideOutPage(categoryPage, getChildFragmentManager());
                break;
            case 3:
                // Going back from the questions shows the channel's categories again. The title is
                // the channel title, or the FAQ title when that is empty.
                channelPage.setChannel(channel);
                ((DefaultPageActivity) getActivity()).setTitle(!TextUtils.isEmpty(channel.getTitle())
                        ? channel.getTitle() : getString(R.string.title_faq));
                slideOutPage(channelPage, getChildFragmentManager());
                break;
            case 4:
                // Leaving the top level closes the hosting activity.
                getActivity().finish();
            default:
                break;
        }
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }
}
