/*
 * A card that lets the user tag a transaction: it inflates a layout with a title, a text field and
 * a check button, and ticking the button runs setTagged, which swaps the title for the text field
 * when the view is editable. Every text change and every setTagged call builds a new
 * TransactionTag and passes it to the listener. Its value is the trimmed typed text in editable
 * mode, or the value of the tag set through setTransactionTag otherwise. Editability comes from
 * that tag, so setTransactionTag has to run before setTagged for the text field to appear.
 */
package com.zalridex.belleria.app.libs.transaction.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.R.ViewIds;
import com.zalridex.belleria.app.libs.base.config.app.model.TransactionTag;
import com.zalridex.belleria.app.libs.base.view.CheckButton;
import com.zalridex.belleria.app.libs.base.view.KeyboardAwareEditText;
import com.zalridex.belleria.app.utils.binding.ViewBinder;

public class TransactionTagView extends FrameLayout {
    public interface OnTaggedListener {
        void onTagged(TransactionTag tag);
    }

    /**
     * Mirrors the check button; written only by setTagged.
     */
    private boolean mTagged;
    /**
     * Decides both which child setTagged shows and where notifyObservers takes the tag value from.
     */
    private boolean mEditable;
    private CheckButton mCheckButtonTag;
    private KeyboardAwareEditText mEdtTag;
    private LinearLayout mRootView;
    private OnTaggedListener mOnTaggedListener;
    private TextView mTxtTitle;
    private TransactionTag mTag;

    public TransactionTagView(Context context) {
        super(context);

        init();
    }

    public TransactionTagView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_transaction_tag, this);
        mRootView = (LinearLayout) findViewById(ViewIds.card_txn_tag);
        mTxtTitle = (TextView) findViewById(ViewIds.txt_transaction_tag);
        mEdtTag = (KeyboardAwareEditText) findViewById(ViewIds.edt_transaction_tag);
        // Only onTextChanged is used, so each edit, including the programmatic setText in
        // setTagged, notifies the listener.
        mEdtTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTagTextChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mCheckButtonTag = (CheckButton) findViewById(ViewIds.check_btn_transaction_tag);
        // A user tap goes through setTagged, so the layout and the listener are updated the same
        // way as for a call from code.
        mCheckButtonTag.setOnCheckedChangeListener(new CheckButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckButton checkButton, boolean isChecked) {
                setTagged(isChecked);
            }
        });
    }

    /**
     * Builds a fresh tag holding only a value, so listeners never receive mTag itself. For
     * example, typed text "  gift " arrives as "gift". The text field is read even when it is
     * hidden, so after untagging an editable view the last typed text is still reported.
     */
    private void notifyObservers() {
        if (mOnTaggedListener != null) {
            TransactionTag tag = new TransactionTag();

            // In non-editable mode this reads mTag, or null when no tag has been set.
            tag.setValue(mEditable ? mEdtTag.getText().toString().trim()
                    : (mTag != null ? mTag.getValue() : null));

            mOnTaggedListener.onTagged(tag);
        }
    }

    private void onTagTextChanged() {
        notifyObservers();
    }

    public KeyboardAwareEditText getTagEditText() {
        return mEdtTag;
    }

    public TransactionTag getTransactionTag() {
        return mTag;
    }

    public boolean isEditable() {
        return mEditable;
    }

    public boolean isTagged() {
        return mTagged;
    }

    public void setEditable(boolean editable) {
        this.mEditable = editable;
    }

    public void setOnTaggedListener(OnTaggedListener onTaggedListener) {
        this.mOnTaggedListener = onTaggedListener;
    }

    /**
     * Updates the check button, the selected state of the root and which child is visible, then
     * always notifies the listener, including on untag.
     */
    public void setTagged(boolean tagged) {
        mTagged = tagged;

        if (tagged) {
            mCheckButtonTag.setChecked(true, false);
            mRootView.setSelected(true);
            if (mEditable) {
                mEdtTag.setVisibility(VISIBLE);
                mTxtTitle.setVisibility(GONE);
                mEdtTag.requestFocus();

                // Prefills the field with the stored reason and moves the cursor after it. The
                // setText fires the text watcher, so the listener gets one call here and another
                // at the end of this method.
                if (mTag != null && !TextUtils.isEmpty(mTag.getTransactionReason())) {
                    mEdtTag.setText(mTag.getTransactionReason());
                    mEdtTag.setSelection(mEdtTag.getText().length());
                }
            } else {
                mEdtTag.setVisibility(GONE);
                mTxtTitle.setVisibility(VISIBLE);
            }
        } else {
            mCheckButtonTag.setChecked(false, false);
            mRootView.setSelected(false);
            mEdtTag.setVisibility(GONE);
            mTxtTitle.setVisibility(VISIBLE);
        }

        notifyObservers();
    }

    public void setTitle(String title) {
        mTxtTitle.setText(title);
    }

    /**
     * The tag is also stored as the view's own tag, where getTag can read it. A null tag returns
     * early and leaves the title and editability as they were. A new editability is not reflected
     * in what is shown until setTagged runs again.
     */
    public void setTransactionTag(TransactionTag tag) {
        mTag = tag;
        setTag(tag);

        if (tag == null) {
            return;
        }

        ViewBinder.bindData(tag.getValue(), mTxtTitle);
        setEditable(tag.isEditable());
    }
}
