/*
 * Splits an address into chunks of at most 40 characters where it can, breaking only at commas or
 * at spaces.
 */
package com.zalridex.belleria.app.utils;

import java.util.ArrayList;
import java.util.List;

public class AddressUtils {
    private static final int MAX_LENGTH_WE_CAN_SPLIT = 40;
    private static final String COMMA = ",";
    private static final String SPACE = " ";

    /**
     * Picks whichever separator yields more pieces, with ties going to space. "12 Main Rd,Pune"
     * gives 3 space pieces against 2 comma pieces, so space wins.
     */
    private static String findBestToken(String address) {
        String[] spaceSplit = address.split(SPACE);
        String[] commaSplit = address.split(COMMA);
        return commaSplit.length > spaceSplit.length ? COMMA : SPACE;
    }

    public static List<String> splitAddressIntoMultipleParts(String address) {
        final List<String> result = new ArrayList<>();

        String token = findBestToken(address);
        String[] arr = address.split(token);


        StringBuilder current_loc = new StringBuilder();

        // Each piece plus its separator joins the current chunk while the total stays within 40;
        // otherwise the chunk is flushed. Comma pieces of 20, 15 and 10 characters reach 21, then
        // 37, and 48 overflows, giving two chunks. A piece over 40 forms its own longer chunk, and
        // comma chunks keep their trailing comma.
        for (int i = 0; i < arr.length; i++) {
            String str = arr[i];
            int len = current_loc.length() + str.length() + token.length();
            if (len <= MAX_LENGTH_WE_CAN_SPLIT) {
                //we have space to fill more data
                current_loc.append(str);
                current_loc.append(token);
            } else {
                //The string is full
                if (current_loc.length() > 0) {
                    result.add(current_loc.toString().trim());
                }
                //start creating a new one
                current_loc = new StringBuilder();
                current_loc.append(str);
                current_loc.append(token);
            }
        }

        if (current_loc.length() > 0) {
            // we have some pending stuff to add
            result.add(current_loc.toString().trim());
        }

        return result;
    }
}
