/*
 * Shows one credit-limit figure at a time under an animated title. setValues stores all three
 * amounts and setData stores the credit-line info. setMode then picks which amount and title are
 * shown, slides the title in a direction set by the order of the modes, and greys the value when
 * no withdrawals remain. setInProgress swaps the value for a spinner without moving the layout.
 */
package com.zalridex.belleria.app.features.postaip.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineInfo;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.legacy.CreditBalance;
import com.zalridex.belleria.app.model.WithdrawalRestriction;
import com.zalridex.belleria.app.utils.StringUtils;

/**
 * This view contains a title TextSwitcher, a value TextView and a ProgressBar.
 * The title shows the display string of the current mode eg. APPROVED_LIMIT, AVAILABLE_LIMIT etc. and is animated
 * so that only one is shown at a time.
 * The value TextView displays the amount relevant to the title.
 * The ProgressBar is shown in place of the value while in progress.
 */
public class LimitDisplayView extends LinearLayout {
    /**
     * Declaration order is also left-to-right order: recalculateAnimations slides titles as if
     * APPROVED_LIMIT sat on the left and USED_LIMIT on the right.
     */
    public enum Mode {
        APPROVED_LIMIT,
        AVAILABLE_LIMIT,
        USED_LIMIT
    }

    /**
     * Applied to both the in and the out animation of the title switcher.
     */
    private static final int TITLE_TEXT_SWITCHER_ANIMATION_DURATION = 200;   // ms

    private TextSwitcher mTextSwitcherTitle;
    private TextView mTxtValue;
    private ProgressBar mProgressBar;

    /**
     * Stored rounded to whole units. For example, 1500.5 becomes 1501.
     */
    private int approvedLimit, availableLimit, withdrawnLimit;
    private ImageView mIcon;

    private CreditLineInfo mCreditLineInfo;

    private Mode mMode;

    public LimitDisplayView(Context context) {
        super(context);
        init();
    }

    public LimitDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_limit_display, this);

        // Setup text switcher title
        mTextSwitcherTitle = (TextSwitcher) findViewById(R.id.txt_limit_display_title);
        // TextSwitcher calls this factory for its two children, so both titles get the same
        // centring and size.
        mTextSwitcherTitle.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView title = new TextView(getContext());
                title.setGravity(Gravity.CENTER);
                Resources resources = getResources();
                // getDimension already returns scaled pixels, so the size is set in PX units to
                // avoid scaling it twice.
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.limit_display_view_title_text_size));
                return title;
            }
        });

        mTxtValue = (TextView) findViewById(R.id.txt_limit_display_value);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar_limit_display);
        mIcon = (ImageView) findViewById(R.id.img_icon);
    }

    /**
     * A switch to APPROVED_LIMIT or USED_LIMIT depends only on the new mode. A switch to
     * AVAILABLE_LIMIT slides away from whichever end it came from.
     */
    private void recalculateAnimations(Mode currentMode, Mode activeMode) {
        // Slide direction depends on where the new and the previous modes sit
        Animation inAnimation = null;
        Animation outAnimation = null;
        if (activeMode == Mode.APPROVED_LIMIT) {
            inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_left_in);
            outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_right_out);
        } else if (activeMode == Mode.USED_LIMIT) {
            inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_right_in);
            outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_left_out);
        } else if (currentMode == Mode.APPROVED_LIMIT) {
            inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_right_in);
            outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_left_out);
        } else if (currentMode == Mode.USED_LIMIT) {
            inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_left_in);
            outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_right_out);
        } else {
            // Reached when there is no previous mode, as on the first setMode. The switcher keeps
            // whatever animations it had before, which at first is none.
            return;
        }
        inAnimation.setDuration(TITLE_TEXT_SWITCHER_ANIMATION_DURATION);
        outAnimation.setDuration(TITLE_TEXT_SWITCHER_ANIMATION_DURATION);
        mTextSwitcherTitle.setInAnimation(inAnimation);
        mTextSwitcherTitle.setOutAnimation(outAnimation);
    }

    private void validateAmount(Mode mode) {
        // Greying only happens for a consumer finance line showing AVAILABLE_LIMIT. If setData was
        // never called, mCreditLineInfo is null and the value stays black.
        if (CreditLineManager.getInstance().isConsumerFinanceLine() && mode == Mode.AVAILABLE_LIMIT) {
            if (mCreditLineInfo != null && mCreditLineInfo.getRemainingWithdrawals() <= 0) {
                mIcon.setVisibility(VISIBLE);
                mTxtValue.setTextColor(getContext().getResources().getColor(R.color.grey));
            } else {
                mIcon.setVisibility(GONE);
                mTxtValue.setTextColor(getContext().getResources().getColor(R.color.black));
            }
        } else {
            mTxtValue.setTextColor(getContext().getResources().getColor(R.color.black));
            mIcon.setVisibility(GONE);
        }
    }

    /**
     * Before the first setMode, mMode is null, and the switch in getAmount(Mode) throws
     * NullPointerException. The same holds for getTitle.
     */
    public double getAmount() {
        return getAmount(mMode);
    }

    public String getTitle() {
        return getTitle(mMode);
    }

    public TextView getValueTextView() {
        return mTxtValue;
    }

    public void setData(CreditLineInfo creditLineInfo) {
        mCreditLineInfo = creditLineInfo;
    }

    public void setInProgress(boolean inProgress) {
        if (inProgress) {
            mProgressBar.setVisibility(VISIBLE);
            // INVISIBLE keeps the value's space, so the spinner replaces it in place.
            mTxtValue.setVisibility(INVISIBLE);
        } else {
            mProgressBar.setVisibility(INVISIBLE);
            mTxtValue.setVisibility(VISIBLE);
        }
    }

    public void setMode(Mode mode, boolean updateValue, boolean animate) {
        Mode currentMode = mMode;
        mMode = mode;
        // With updateValue false, only the mode is stored and nothing is redrawn. The public
        // getAmount and getTitle still follow the new mode.
        if (updateValue) {
            if (animate) {
                // Animation runs only when the mode really changes. Otherwise setCurrentText
                // replaces the title with no slide.
                if (currentMode != mode) {
                    recalculateAnimations(currentMode, mode);
                    mTextSwitcherTitle.setText(getTitle(mMode));
                    validateAmount(mMode);
                } else {
                    mTextSwitcherTitle.setCurrentText(getTitle(mode));
                    validateAmount(mMode);
                }
            } else {
                mTextSwitcherTitle.setCurrentText(getTitle(mode));
                validateAmount(mMode);
            }
            // The value is refreshed on every update, using the amount from the last setValues.
            mTxtValue.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(getAmount(mMode)));
        }
    }

    public void setMode(Mode mode, CreditBalance balance, boolean updateValue, boolean animate) {
        setMode(mode, updateValue, animate);
    }

    public void setTitle(String title) {
        mTextSwitcherTitle.setText(title);
    }

    public void setValue(String title) {
        mTxtValue.setText(title);
    }

    public void setValues(double approvedLimit, double availableLimit, double withdrawnLimit) {
        // Math.round returns a long, which is cast to int.
        this.approvedLimit = (int) Math.round(approvedLimit);
        this.availableLimit = (int) Math.round(availableLimit);
        this.withdrawnLimit = (int) Math.round(withdrawnLimit);
    }

    private double getAmount(Mode mode) {
        switch (mode) {
            case APPROVED_LIMIT: {
                return approvedLimit;
            }
            case AVAILABLE_LIMIT: {
                // Negative amounts show as zero. For example, setValues(1000, -40.3, 0) makes
                // AVAILABLE_LIMIT show 0.0 while APPROVED_LIMIT shows 1000. The approved amount is
                // not clamped.
                return (availableLimit > 0) ? availableLimit : 0.0;
            }
            case USED_LIMIT: {
                return (withdrawnLimit > 0) ? withdrawnLimit : 0.0;
            }
            default:
                return 0.0;
        }
    }

    private String getTitle(Mode mode) {
        switch (mode) {
            case APPROVED_LIMIT: {
                return getResources().getString(R.string.limit_approved_title);
            }
            case AVAILABLE_LIMIT: {
                // When WithdrawalRestriction reports a MAX_OUTSTANDING_PRINCIPAL restriction, the
                // available title uses the covid_temp_limit_limit_display string instead.
                if (WithdrawalRestriction.withdrawalRestrictionExists("MAX_OUTSTANDING_PRINCIPAL")) {
                    return getResources().getString(R.string.covid_temp_limit_limit_display);
                } else {
                    return getResources().getString(R.string.limit_available_title);
                }
            }
            case USED_LIMIT: {
                return getResources().getString(R.string.limit_used_title);
            }
            default:
                return getResources().getString(R.string.error_server_value_fetch_placeholder);
        }
    }
}
