/*
 * Renders a titled list of document instructions, plus an optional second titled list, inside a
 * layout whose child views are found by tag strings. The setters store the instruction lists and
 * then call notifyDataChanged. That method clears both list containers and inflates one row per
 * string, rendering each string as HTML. Tapping the link text opens a dialog that holds a second
 * instance of this view, filled with the same instruction list. The link frame starts hidden and
 * setCompactView keeps it hidden, while showing or hiding the detailed list frame.
 */
package com.zalridex.belleria.app.common.ui.view.kyc;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.common.util.AppUtils;

import java.util.Arrays;
import java.util.List;

public class DocInstructionsView extends FrameLayout {

	/**
	 * These tag strings must match android:tag values in the inflated layouts, because
	 * findViewWithTag returns null for a tag that is absent and several setters check for that
	 * null.
	 */
	private static String VIEW_TAG_DETAILED_INSTRUCTIONS_FRAME = "VIEW_TAG_DETAILED_INSTRUCTIONS_FRAME";
	private static String VIEW_TAG_INSTRUCTIONS_TITLE = "VIEW_TAG_INSTRUCTIONS_TITLE";
	private static String VIEW_TAG_INSTRUCTIONS_LINK = "VIEW_TAG_INSTRUCTIONS_LINK";
	private static String VIEW_TAG_INSTRUCTIONS_LINK_FRAME = "VIEW_TAG_INSTRUCTIONS_LINK_FRAME";
	private static String VIEW_TAG_INSTRUCTIONS_LIST_FRAME = "VIEW_TAG_INSTRUCTIONS_LIST_FRAME";
	private static String VIEW_TAG_INSTRUCTION_ITEM_TEXT = "VIEW_TAG_INSTRUCTION_ITEM_TEXT";
	private static String VIEW_TAG_INSTRUCTIONS_ADDITIONAL_TITLE = "VIEW_TAG_INSTRUCTIONS_ADDITIONAL_TITLE";
	private static String VIEW_TAG_INSTRUCTIONS_ADDITIONAL_LIST_FRAME = "VIEW_TAG_INSTRUCTIONS_ADDITIONAL_LIST_FRAME";
	private static String VIEW_TAG_INSTRUCTION_ITEM_ADDITIONAL_TEXT = "VIEW_TAG_INSTRUCTION_ITEM_ADDITIONAL_TEXT";

	private View mRootView;

	private TextView mTxtInstructionsTitle;
	private TextView mTxtInstructionsLink;
	private LinearLayout mFrameInstructionsList;
	private TextView mTxtAdditionalInstructionsTitle;
	private LinearLayout mFrameAdditionalInstructionsList;

	/**
	 * Both lists are held by reference, not copied, so the dialog view built on click shares
	 * mInstructionsData with this view.
	 */
	private List<String> mAdditionalData;
	private List<String> mInstructionsData;

	private View mFrameLink;
	private View mFrameDetailedInstructions;

	public DocInstructionsView(Context context) {
		this(context, null);
	}

	public DocInstructionsView(final Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DocInstructionsView(final Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// attachToRoot is true, so the layout's views become children of this FrameLayout and the
		// returned root is this view itself.
		mRootView = inflater.inflate(R.layout.comp_doc_instructions_view, this,
				true);

		mTxtInstructionsTitle = (TextView) mRootView
				.findViewWithTag(VIEW_TAG_INSTRUCTIONS_TITLE);
		mTxtInstructionsLink = (TextView) mRootView
				.findViewWithTag(VIEW_TAG_INSTRUCTIONS_LINK);
		mFrameInstructionsList = (LinearLayout) mRootView
				.findViewWithTag(VIEW_TAG_INSTRUCTIONS_LIST_FRAME);
		mTxtAdditionalInstructionsTitle = (TextView) mRootView
				.findViewWithTag(VIEW_TAG_INSTRUCTIONS_ADDITIONAL_TITLE);
		mFrameAdditionalInstructionsList = (LinearLayout) mRootView
				.findViewWithTag(VIEW_TAG_INSTRUCTIONS_ADDITIONAL_LIST_FRAME);

		mFrameDetailedInstructions = mRootView
				.findViewWithTag(VIEW_TAG_DETAILED_INSTRUCTIONS_FRAME);
		mFrameLink = mRootView.findViewWithTag(VIEW_TAG_INSTRUCTIONS_LINK_FRAME);
		// The link frame starts hidden, and no method in this class makes it visible again.
		mFrameLink.setVisibility(View.GONE);

		// Shows the full instructions list in a dialog
		mTxtInstructionsLink.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog opens only when there is at least one instruction; with an empty or
				// unset list the tap does nothing.
				if (mInstructionsData != null && mInstructionsData.size() > 0) {
					Log.d("CHECK", "Showing instructions dialog");
					// The dialog content is a new instance with the fixed dialog instructions
					// title and the same main list; the additional list is not passed to it.
					DocInstructionsView instructionsView = new DocInstructionsView(
							getContext());
					instructionsView.setTitle(getContext().getString(
							R.string.kyc_doc_instructions_title));
					instructionsView.setInstructions(mInstructionsData);

					LayoutParams params = new LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					int margin = AppUtils.dpToPx(getContext(), 16f);
					params.setMargins(margin, margin, margin, margin);

					instructionsView.setLayoutParams(params);

					AlertDialogFragment dialog = AlertDialogFragment
							.newInstance(
									getContext()
											.getString(
													R.string.kyc_doc_instructions_dialog_title),
									null, getContext().getString(
											R.string.ok_got_it), "", 0);

					dialog.setCustomView(instructionsView);
					// This cast requires the view to have been built with an AppCompatActivity
					// context; the dialog is added to that activity's support fragment manager
					// under the tag INSTRUCTIONS_DIALOG.
					dialog.show(((AppCompatActivity) context)
							.getSupportFragmentManager(), "INSTRUCTIONS_DIALOG");
				}
			}
		});
	}

	/**
	 * Rebuilds both lists from scratch, and removing every child first means repeated calls never
	 * duplicate rows. Nothing is built if the main list container was not found in the layout.
	 */
	public void notifyDataChanged() {
		if (mFrameInstructionsList != null) {
			mFrameInstructionsList.removeAllViews();
			if (mFrameAdditionalInstructionsList != null) {
				mFrameAdditionalInstructionsList.removeAllViews();
			}
			if (mInstructionsData != null) {
				LayoutInflater inflater = (LayoutInflater) getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				for (String instructionText : mInstructionsData) {
					// Each item is inflated without a parent, so its root's own layout attributes
					// are ignored and the LinearLayout's default params apply on addView.
					View itemView = inflater.inflate(
							R.layout.comp_doc_instruction_item_view, null);
					TextView txtDesc = (TextView) itemView
							.findViewWithTag(VIEW_TAG_INSTRUCTION_ITEM_TEXT);
					// Each string is parsed as HTML, so markup renders as styled text and a
					// literal '<' must be escaped in the source string.
					txtDesc.setText(Html.fromHtml(instructionText));

					mFrameInstructionsList.addView(itemView);
				}
			}

			if (mAdditionalData != null) {
				LayoutInflater inflater = (LayoutInflater) getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				for (String instructionText : mAdditionalData) {
					View itemView = inflater
							.inflate(
									R.layout.comp_doc_instruction_additional_item_view,
									null);
					TextView txtDesc = (TextView) itemView
							.findViewWithTag(VIEW_TAG_INSTRUCTION_ITEM_ADDITIONAL_TEXT);
					txtDesc.setText(Html.fromHtml(instructionText));

					mFrameAdditionalInstructionsList.addView(itemView);
				}
			}
		}
	}

	public void setAdditionalInstructions(List<String> additionalData) {
		mAdditionalData = additionalData;
		notifyDataChanged();
	}

	public void setAdditionalTitle(CharSequence title) {
		// An empty or null title hides the additional title view entirely, so no blank gap is
		// left.
		mTxtAdditionalInstructionsTitle.setVisibility((TextUtils
				.isEmpty(title)) ? View.GONE : View.VISIBLE);
		if (mTxtAdditionalInstructionsTitle != null) {
			mTxtAdditionalInstructionsTitle.setText(title);
		}
	}

	/**
	 * Compact mode hides the detailed frame, and both modes keep the link frame hidden. The method
	 * does nothing if either frame is missing from the layout.
	 */
	public void setCompactView(boolean isCompact) {
		if (mFrameDetailedInstructions != null && mFrameLink != null) {
			if (isCompact) {
				mFrameDetailedInstructions.setVisibility(View.GONE);
			} else {
				mFrameDetailedInstructions.setVisibility(View.VISIBLE);
			}
			mFrameLink.setVisibility(View.GONE);
		}
	}

	/**
	 * The title argument is a string resource id and the instructions argument is a string-array
	 * resource id. setInstructions(int) does not rebuild the rows itself, which is why
	 * notifyDataChanged is called explicitly here.
	 */
	public void setData(int title, int instructions) {
		setTitle(getContext().getString(title));
		setInstructions(instructions);

		notifyDataChanged();
	}

	/**
	 * A null model leaves the view unchanged. The additional title and list are set only when the
	 * document has at least one additional instruction; otherwise any earlier additional data is
	 * kept and redrawn by the rebuild that setInstructions triggers.
	 */
	public void setData(DocumentModel doc) {
		if (doc == null) {
			return;
		}

		setTitle(doc.getTitle());
		setInstructions(doc.getInstructions());
		if (doc.hasAdditionalInstructions()) {
			setAdditionalTitle(getContext().getString(
					R.string.kyc_doc_instructions_additional_title));
			setAdditionalInstructions(doc.getAdditionalInstructions());
		}
	}

	public void setInstructions(int instructions) {
		// Stores the resource array as a fixed-size list without rebuilding the rows, so callers
		// must call notifyDataChanged afterwards, as setData(int, int) does.
		mInstructionsData = Arrays.asList(getContext().getResources()
				.getStringArray(instructions));
	}

	public void setInstructions(List<String> instructionsData) {
		mInstructionsData = instructionsData;
		notifyDataChanged();
	}

	public void setLinkText(CharSequence title) {
		if (mTxtInstructionsLink != null) {
			mTxtInstructionsLink.setText(title);
		}
	}

	public void setTitle(CharSequence title) {
		if (mTxtInstructionsTitle != null) {
			mTxtInstructionsTitle.setText(title);
		}
	}
}
