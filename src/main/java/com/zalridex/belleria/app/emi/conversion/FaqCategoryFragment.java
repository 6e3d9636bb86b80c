/*
 * Shows the FAQ categories of one channel as a tappable list and reports the user's choice and
 * back navigation through the action handler. The channel arrives either through setChannel or as
 * a serialized argument from newInstance. Either way it is stored in the channel field, passed to
 * setModel and followed by rebindModel, which leads through bindModel to loadCategories.
 * loadCategories looks the channel up again by id in the application's FAQConfiguration and
 * installs a CategoryAdapter over the resulting categories. A tap on row n sends
 * ACTION_CATEGORY_SELECTED with the nth category of that same list.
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

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.business.model.config.faq.Category;
import com.zalridex.belleria.app.business.model.config.faq.Channel;
import com.zalridex.belleria.app.business.model.config.faq.FAQConfiguration;
import com.zalridex.belleria.app.common.mapper.SelectableAdapter;
import com.zalridex.belleria.app.common.mapper.SelectableViewHolder;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.common.util.UiUtils;

import java.util.List;

/**
 * A {@link Fragment} subclass.
 * Use the {@link FaqCategoryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FaqCategoryFragment extends LockableFragment {

    /**
     * Created in onCreateView with a vertical LinearLayoutManager. loadCategories replaces its
     * adapter on every bind, so it must run after the view exists.
     */
    private RecyclerView recyclerView;

    /**
     * Source channel. Its id is used to look up the categories, and its title becomes the page
     * title.
     */
    private Channel channel;

    public FaqCategoryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment FaqCategoryFragment.
     */
    public static FaqCategoryFragment newInstance(Channel channel) {
        FaqCategoryFragment fragment = new FaqCategoryFragment();
        Bundle args = new Bundle();
        // Stored under the key that onActivityCreated checks, so a fragment built here picks up
        // the channel there. Channel must be Serializable for putSerializable.
        args.putSerializable("ARG_SELECTED_CHANNEL", channel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_faq_categories_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_faq_categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onActivityCreated, so channel is non-null here only if
        // setChannel was called beforehand. A null channel makes loadCategories return without
        // setting an adapter.
        setModel(channel);
        rebindModel();
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    @Override
    public void onReady() {
        // Reports back navigation with no payload, unlike the question list, which sends its
        // category.
        getActionHandler().doAction("ACTION_CATEGORY_LIST_BACK", null, null);
    }

    @Override
    public String getLockKey() {
        // The simple class name serves as the lock key, so every instance of this class shares one
        // key.
        return FaqCategoryFragment.class.getSimpleName();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments override a channel given through setChannel and cause a second load of the
        // list. Afterwards the page title is the channel title, or the generic FAQ title when the
        // channel is null or its title is empty.
        if (getArguments() != null && getArguments().containsKey("ARG_SELECTED_CHANNEL")) {
            setChannel((Channel) getArguments().getSerializable("ARG_SELECTED_CHANNEL"));
            setModel(channel);
            rebindModel();
        }
        ((DefaultPageActivity) getActivity()).setTitle((channel != null && !TextUtils.isEmpty(channel.getTitle())) ? channel.getTitle() : getString(R.string
                .title_faq));
    }

    /**
     * Holds the two text views of one category row, looked up once per inflated row.
     */
    private static class CategoryViewHolder extends SelectableViewHolder {
        private TextView titleView;
        private TextView subtitleView;

        CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.txt_category_item_title);
            subtitleView = (TextView) itemView.findViewById(R.id.txt_category_item_subtitle);
        }

        public void bind(Category category) {
            ViewBinder.setText(category.getTitle(), titleView);

            // An empty or null subtitle hides the view with GONE, so it takes no space. The
            // VISIBLE branch is needed because holders are reused for other rows.
            if (!TextUtils.isEmpty(category.getSubtitle())) {
                subtitleView.setVisibility(View.VISIBLE);
                ViewBinder.setText(category.getSubtitle(), subtitleView);
            } else {
                subtitleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adapter over a fixed list. SelectableAdapter calls getViewHolder and doBindViewHolder, which
     * forward to the typed helpers below.
     */
    private static class CategoryAdapter extends SelectableAdapter {

        private List<Category> categories;

        CategoryAdapter(List<Category> categories) {
            this.categories = categories;
        }

        public CategoryViewHolder inflateViewHolder(ViewGroup parent, int
                viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .layout_faq_category_item, parent, false);
            return new CategoryViewHolder(view);
        }

        public void bindViewHolder(CategoryViewHolder holder, int
                position) {
            holder.bind(categories.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows instead of throwing.
            return categories != null ? categories.size() : 0;
        }

        @Override
        public void doBindViewHolder(final SelectableViewHolder holder, int position) {
            // The cast holds because getViewHolder only creates CategoryViewHolder instances.
            bindViewHolder((CategoryViewHolder) holder, position);
        }

        @Override
        public SelectableViewHolder getViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }
    }

    public void loadCategories(Channel channel) {
        // With a null channel, for example when nothing was set before the view was created, the
        // list is left as it is.
        if (channel == null) {
            return;
        }
        final FAQConfiguration faqConfiguration = MTApplication.getInstance().getFAQConfiguration();

        // A missing configuration shows an error toast and logs a non-fatal exception to
        // Crashlytics instead of showing a list.
        if (faqConfiguration == null) {
            UiUtils.showToastResource(getActivity(), R.string.error_faq_fetch);
            Crashlytics.logException(new Exception("null FAQConfiguration in AppConfiguration"));
            return;
        }
        // The channel is resolved again through the configuration by id, so the categories come
        // from the current configuration and not from the passed object. getCategoriesFromMap
        // turns what getCategories returns into the Category list.
        final List<Category> categories = faqConfiguration.getCategoriesFromMap(faqConfiguration.getChannelForId(channel.getId()).getCategories());
        CategoryAdapter adapter = new CategoryAdapter(categories);
        adapter.setOnItemClickListener(new SelectableAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes the same list the adapter shows, so row n maps to
                // categories.get(n).
                final Category category = categories.get(position);
                getActionHandler().doAction("ACTION_CATEGORY_SELECTED", category, null);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public Entity createModel() {
        // getChannel returns null, so no model comes from here. The channel reaches bindModel
        // through the setModel calls in onViewCreated and onActivityCreated.
        return getChannel();
    }

    @Override
    public void bindModel(Entity model) {
        // Called on rebind. The model is expected to be a Channel, or null, which loadCategories
        // ignores.
        loadCategories((Channel) model);
    }

    public Channel getChannel() {
        return null;
    }
}
