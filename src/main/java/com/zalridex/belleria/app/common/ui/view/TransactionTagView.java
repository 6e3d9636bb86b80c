package com.zalridex.belleria.app.common.ui.view;

import com.zalridex.belleria.app.libs.base.view.CheckButton;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.TransactionTag;
import com.zalridex.belleria.app.common.mapper.ViewBinder;

/**
 * <b>Description
 * </b>
 * <p>
 * {@link TransactionTagView} shows transaction reason , which is tagged to selected transaction
 * <p>Params available
 * <ul>
 * <li>transaction reason</li>
 * </ul>
 * <p>When the view is tagged and editable, an edit text is shown where the customer can give a note describing the
 * transaction reason</p>
 */
public class TransactionTagView extends FrameLayout {

    private CheckButton checkButton;
    private LinearLayout cardLayout;
    private TextView titleText;
    private KeyboardAwareEditText tagEditText;
    private TransactionTag transactionTag;
    private TagListener tagListener;
    private boolean tagged;
    private boolean editable;

    public TransactionTagView(Context context) {
        super(context);
        initView();
    }

    public TransactionTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public boolean isTagged() {
        return tagged;
    }

    public KeyboardAwareEditText getTagEditText() {
        return tagEditText;
    }

    public TransactionTag getTransactionTag() {
        return transactionTag;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_transaction_tag, this);
        cardLayout = (LinearLayout) findViewById(R.id.card_txn_tag);
        titleText = (TextView) findViewById(R.id.txt_transaction_tag);
        tagEditText = (KeyboardAwareEditText) findViewById(R.id.edt_transaction_tag);
        tagEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including the setText done in setTagged, so one change can
                // reach the listener more than once.
                notifyTagChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        checkButton = (CheckButton) findViewById(R.id.check_btn_transaction_tag);
        checkButton.setOnCheckedChangeListener(new CheckButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckButton check, boolean isChecked) {
                setTagged(isChecked);
            }
        });
    }

    /**
     * Notify the callback listener implementing {@link TagListener} interface
     */
    private void notifyTagChanged() {
        if (tagListener != null) {
            TransactionTag tag = new TransactionTag();
            // An editable view sends the trimmed edited text. Otherwise the tag's value is sent,
            // or null when no tag has been set. An untagged view still reports a value.
            tag.setValue(editable ? tagEditText.getText().toString().trim()
                    : (transactionTag != null ? transactionTag.getValue() : null));
            tagListener.onTagged(tag);
        }
    }

    /**
     * @param tagged {@code true} if tagged one
     */
    public void setTagged(boolean tagged) {
        this.tagged = tagged;
        if (this.tagged) {
            checkButton.setChecked(true, false);
            cardLayout.setSelected(true);
            if (editable) {
                tagEditText.setVisibility(VISIBLE);
                titleText.setVisibility(GONE);
                tagEditText.requestFocus();
                // Prefills the stored reason and puts the cursor at the end. If there is no
                // reason, the field keeps whatever text it had.
                if (transactionTag != null
                        && !TextUtils.isEmpty(transactionTag.getTransactionReason())) {
                    tagEditText.setText(transactionTag.getTransactionReason());
                    tagEditText.setSelection(tagEditText.getText().length());
                }
            } else {
                tagEditText.setVisibility(GONE);
                titleText.setVisibility(VISIBLE);
            }
        } else {
            checkButton.setChecked(false, false);
            cardLayout.setSelected(false);
            tagEditText.setVisibility(GONE);
            titleText.setVisibility(VISIBLE);
        }
        // Runs for both tagging and untagging.
        notifyTagChanged();
    }

    /**
     * Set title for the tag
     *
     * @param title title to be set
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * @param tag tagged reason for transaction
     */
    public void setTransactionTag(TransactionTag tag) {
        // Stored as the view's tag even when null. A null tag leaves the title and the editable
        // flag as they were.
        this.transactionTag = tag;
        setTag(transactionTag);
        if (tag == null) {
            return;
        }
        ViewBinder.setText(tag.getValue(), titleText);
        // setEditable only stores the flag; the visible fields change on the next setTagged call.
        setEditable(tag.isEditable());
    }

    /**
     * Set a callback listener for tagging
     *
     * @param listener the listener to be set
     */
    public void setOnTaggedListener(TagListener listener) {
        tagListener = listener;
    }

    /**
     * Callback for tracking change in state
     */
    public interface TagListener {

        /**
         * Called when the tag changes
         *
         * @param tag the tagging reason
         */
        void onTagged(TransactionTag tag);
    }
}
