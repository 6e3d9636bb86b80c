/*
 * Shows a list of strings in a dialog, lets the user highlight one row, and reports it to a
 * listener when the positive button is pressed, or reports cancel on the negative button. The
 * constructors without data build nothing; setData or updateData calls init, which inflates the
 * layout, wires the buttons and adapter and marks the data as loaded. The adapter and the dialog
 * share the selected position: tapping a row records it, enables the positive button and redraws
 * so that row is highlighted. Later updateData calls swap the list without rebuilding the views.
 */
package com.zalridex.belleria.app.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.common.framework.ui.view.AppAlertDialog;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.utils.AppUtils;

import java.util.ArrayList;

public class PickerListDialog extends Dialog {
    private ArrayList<String> mDataSet;
    private PickerListDialogListener mListener;
    private ListView mListView;
    /**
     * -1 means nothing is selected; the positive button stays disabled until a row sets a
     * position.
     */
    private int mLastSelectedPosition = -1;
    private boolean mEnableAutoSelect;
    private TextView mTitle;
    private TextView mPositiveButton;
    private TextView mNegativeButton;
    private String mTitleText;
    private PickerListAdapter mPickerListAdapter;
    /**
     * show() displays the dialog only while this is true; otherwise it shows mErrorMessage in an
     * alert when one is set.
     */
    private boolean mShowDialog = true;
    private RelativeLayout mDialogRootLayout;
    private FrameLayout mPickerButtonLayout;
    private String mErrorMessage;
    /**
     * Becomes true after the first init, so later init calls skip the window feature request and
     * updateData refreshes instead of rebuilding.
     */
    private boolean mDataLoaded;
    private boolean mShowTitle = true;

    public PickerListDialog(Context context) {
        super(context);
    }

    /**
     * Only stores the title and listener; setData or updateData must still run before show.
     */
    public PickerListDialog(Context context, String title, PickerListDialogListener listener) {
        super(context);
        setTitleText(title);
        setListener(listener);
    }

    /**
     * Title and listener are stored before setData so that init can use them when it builds the
     * views.
     */
    public PickerListDialog(Context context, String title, ArrayList<String> dataSet, PickerListDialogListener listener, boolean enableAutoSelect) {
        super(context);
        setTitleText(title);
        setListener(listener);
        setEnableAutoSelect(enableAutoSelect);
        setData(dataSet);
    }

    /**
     * May run more than once, once for each setData call. The title feature is requested only on
     * the first run, since a window feature cannot be requested once content is set.
     */
    private void init() {
        if (!isDataLoaded()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.layout_picker_list);
        mDialogRootLayout = (RelativeLayout) findViewById(R.id.picker_list_dialog_root);
        mTitle = (TextView) findViewById(R.id.picker_list_dialog_title);
        // An empty title, or setShowTitle(false) before init, hides both the title and its
        // divider.
        if (!TextUtils.isEmpty(mTitleText) && mShowTitle) {
            mTitle.setText(mTitleText);
        } else {
            mTitle.setVisibility(View.GONE);
            findViewById(R.id.picker_list_dialog_title_divider).setVisibility(View.GONE);
        }
        mPositiveButton = (TextView) findViewById(R.id.picker_list_dialog_positive_button);
        setPositiveButtonText(getContext().getResources().getString(R.string.ok));
        // Stays disabled until a row is tapped, so the positive click always reads a valid
        // mLastSelectedPosition.
        mPositiveButton.setEnabled(false);
        mNegativeButton = (TextView) findViewById(R.id.picker_list_dialog_negative_button);
        setNegativeButtonText(getContext().getResources().getString(R.string.cancel));
        mPickerButtonLayout = (FrameLayout) findViewById(R.id.picker_button_layout);
        mListView = (ListView) findViewById(R.id.picker_list_view);
        // The listener stays registered and runs on each layout pass, so the height check repeats
        // whenever the layout changes.
        mListView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int viewHeight = mDialogRootLayout.getHeight();
                        int screenHeight = AppUtils.getScreenHeight(getContext());
                        int buttonHeight = (int) getContext().getResources().getDimension(R.dimen.default_button_height);
                        /* dialog nearly fills the screen: pin the buttons to the bottom and pad the list so they stay clickable */
                        if ((screenHeight - viewHeight) < (2 * buttonHeight)) {
                            // For example, with a 1920 px screen, a 1860 px dialog and 96 px
                            // buttons, 60 is below 192, so the list gets 96 px of bottom padding
                            // and the button bar is pinned to the bottom at button height.
                            mListView.setPadding(0, 0, 0, buttonHeight);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT, buttonHeight);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            mPickerButtonLayout.setLayoutParams(layoutParams);
                        }
                    }
                });
        // The adapter gets the same list object as mDataSet, so changes a caller makes to that
        // list show after the next redraw.
        mPickerListAdapter = new PickerListAdapter(mDataSet);
        mListView.setAdapter(mPickerListAdapter);
        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // Passes both the index and the string at it; the dialog then closes whether
                    // or not a listener is set.
                    mListener.onPickerItemClicked(mLastSelectedPosition, mDataSet.get(mLastSelectedPosition));
                }
                dismiss();
            }
        });
        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onCancel();
                }
                dismiss();
            }
        });

        setDataLoaded(true);

        mShowDialog = true;
    }

    public ArrayList<String> getDataSet() {
        return mDataSet;
    }

    public boolean isDataLoaded() {
        return mDataLoaded;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is fixed by the picker_dialog_width dimension, and height wraps the content.
        int layoutWidth = (int) getContext().getResources().getDimension(R.dimen.picker_dialog_width);
        getWindow().setLayout(layoutWidth, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setData(String[] data) {
        // Copies the array into a new list sized to it, then builds the dialog through init.
        mDataSet = new ArrayList<String>(data.length);
        for (String dataItem : data) {
            mDataSet.add(dataItem);
        }
        init();
    }

    public void setData(ArrayList<String> data) {
        // Keeps the caller's list itself, not a copy.
        mDataSet = data;
        init();
    }

    public void setDataLoaded(boolean dataLoaded) {
        mDataLoaded = dataLoaded;
    }

    public void setEnableAutoSelect(boolean enableAutoSelect) {
        mEnableAutoSelect = enableAutoSelect;
    }

    public void setListener(PickerListDialogListener listener) {
        mListener = listener;
    }

    public void setNegativeButtonText(String text) {
        mNegativeButton.setText(text);
    }

    public void setPositiveButtonText(String text) {
        mPositiveButton.setText(text);
    }

    /**
     * Only takes effect when set before init, which reads it once.
     */
    public void setShowTitle(boolean showTitle) {
        mShowTitle = showTitle;
    }

    public void setTitleText(String titleText) {
        mTitleText = titleText;
        // After init the title view exists and is updated at once; before that, init applies the
        // stored text.
        if (mTitle != null) {
            mTitle.setText(titleText);
        }
    }

    @Override
    public void show() {
        if (mShowDialog) {
            super.show();
        } else if (mErrorMessage != null) {
            AppAlertDialog.display(getContext(), mErrorMessage);
        }
    }

    /**
     * The first call before any data builds the dialog; later calls hand the new list to the
     * adapter, clear the selection and ask the list to redraw.
     */
    public void updateData(ArrayList<String> dataSet) {
        mDataSet = dataSet;
        if (!isDataLoaded()) {
            init();
        } else {
            // The adapter holds its own reference, so it must be pointed at the new list here. The
            // selection is reset because old positions may not exist in the new data.
            mPickerListAdapter.mDataSet = dataSet;
            mLastSelectedPosition = -1;
            mPositiveButton.setEnabled(false);
            mPickerListAdapter.notifyDataSetChanged();
        }
    }

    public interface PickerListDialogListener {
        void onPickerItemClicked(int position, String value);

        void onCancel();
    }

    /**
     * Adapter over the shared list that reads and writes the dialog's mLastSelectedPosition and
     * its positive button.
     */
    public class PickerListAdapter extends BaseAdapter {
        private ArrayList<String> mDataSet;

        private PickerListAdapter(ArrayList<String> dataSet) {
            mDataSet = dataSet;
        }

        @Override
        public int getCount() {
            return mDataSet.size();
        }

        @Override
        public Object getItem(int i) {
            return mDataSet.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            Context context = viewGroup.getContext();
            // Rows are recycled: a new row stores a ViewHolder in its tag and a reused row returns
            // it, so the view lookup happens once per row view.
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.layout_picker_list_item, viewGroup, false);
                viewHolder = new ViewHolder();
                viewHolder.text = (TextView) view.findViewById(R.id.picker_list_item_text);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.text.setText(mDataSet.get(position));
            // Background and text colour are set on every bind because a recycled row may still
            // carry the highlight of another position.
            viewHolder.text.setBackgroundColor(context.getResources().getColor(android.R.color.white));
            if (mLastSelectedPosition == position) {
                viewHolder.text.setTextColor(context.getResources().getColor(android.R.color.holo_blue_dark));
            } else {
                viewHolder.text.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
            }
            // A new listener on each bind captures the position this row shows now.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLastSelectedPosition = position;
                    mPositiveButton.setEnabled(true);
                    // Redrawing all rows moves the highlight from the old selection to this row.
                    mPickerListAdapter.notifyDataSetChanged();
                }
            });
            return view;
        }

        public class ViewHolder {
            public TextView text;
        }
    }
}
