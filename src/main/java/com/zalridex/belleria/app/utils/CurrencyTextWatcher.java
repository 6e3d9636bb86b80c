package com.zalridex.belleria.app.utils;

import android.text.Editable;
import android.text.TextUtils;

/**
 * Reformats the field with Indian digit grouping after each edit. It clamps the value only when a
 * subclass supplies both limits.
 */
public abstract class CurrencyTextWatcher extends RupeeFormattingTextWatcher {
    private static final double NOT_SET = -1D;

    /**
     * Set in beforeTextChanged and read in the following afterTextChanged.
     */
    private boolean mRemovedNonNumericalCharacter;

    private int mNonNumericalCharacterCount;

    private int mIndexRemoved;


    @Override
    public void afterTextChanged(Editable editable) {
        if (getEditText() == null || editable == null) {
            return;
        }
        //get the string value of currency , clean it
        String value = editable.toString().replace(",", "");
        // Removing only a comma would leave the number unchanged, so the digit in front of it is
        // dropped instead. Backspacing the comma in "1,234" leaves "1234". Index 0 is then
        // removed, giving "234".
        if (mRemovedNonNumericalCharacter) {
            //drop the digit in front of the removed separator
            value = value.substring(0, mIndexRemoved) + value.substring(mIndexRemoved + 1);
        }

        // Empty text is left as typed and not reformatted.
        if (!TextUtils.isEmpty(value)) {
            //remove quickly so that the new text gets set without triggering back this method
            getEditText().removeTextChangedListener(this);

            //lets start doing all the calculations
            double numericValue = Double.parseDouble(value);
            //cool, lets check for the limits if provided
            if (getMax() != NOT_SET && getMin() != NOT_SET) {
                //max and min is provided
                if (numericValue > getMax()) {
                    numericValue = getMax();
                } else if (numericValue < 1) {
                    //if nothing is entered or removed, default to minimum value
                    numericValue = getMin();
                }

            }
            //ok lets update
            value = StringUtils.getFormattedIndianNumber(numericValue);

            //set the new value
            getEditText().setText(value.trim());

            //register it again
            getEditText().addTextChangedListener(this);
            //place the cursor to a better position
            getEditText().setSelection(value.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // i is where the change starts. Only a deletion that starts on a comma counts as removing a
        // separator.
        if (i1 > 0 && charSequence.length() > i && ',' == charSequence.toString().charAt(i)) {
            mRemovedNonNumericalCharacter = true;
            //we need to find out the exact index removed
            mNonNumericalCharacterCount = 0;
            char[] arr = charSequence.toString().toCharArray();
            // Counts commas up to and including i. Subtracting that count gives the index, in the
            // comma-free text, of the digit before the removed comma. For "1,234" with i = 1 the
            // count is 1, so the index is 0.
            for(int j = 0 ; j < arr.length && j <= i ;j++){
                if(isNonNumericalCharacter(arr[j])){
                    mNonNumericalCharacterCount++;
                }
            }

            mIndexRemoved = i - mNonNumericalCharacterCount;
        } else {
            mRemovedNonNumericalCharacter = false;
        }
    }

    /*
    we can add more checks later on for other characters
     */
    private boolean isNonNumericalCharacter(char charAt) {
        return ',' == charAt;
    }

    /*
    override this method if we have maximum restriction
     */
    public double getMax() {
        // -1 means no limit. Clamping needs both getMax and getMin overridden.
        return NOT_SET;
    }

    /*
    override this method if we have minimum restriction
     */
    public double getMin() {
        return NOT_SET;
    }

}
