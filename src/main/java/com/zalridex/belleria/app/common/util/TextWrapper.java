/*
 * Splits a non-null text into lines of about 40 characters at separator boundaries. Commas are
 * used as the separator instead of spaces when splitting on commas gives more pieces than
 * splitting on spaces.
 */
package com.zalridex.belleria.app.common.util;

import java.util.ArrayList;
import java.util.List;

public class TextWrapper {

    public static List<String> wrap(String source) {
        final int NOTIFICATION_CHAR_LENGTH = 40;
        List<String> lines = new ArrayList<>();
        String separator = detectSeparator(source);
        String[] words = source.split(separator);
        StringBuilder line = new StringBuilder();

        for (int j = 0; j < words.length; j++) {
            String word = words[j];

            // Wraps when the current line plus the word and one separator would exceed 40; e.g.
            // 35+5+1=41 wraps. A word longer than 40 still gets a line of its own.
            if (line.length() > 0
                    && line.length() + word.length() + separator.length() > NOTIFICATION_CHAR_LENGTH) {
                lines.add(line.toString().trim());
                line = new StringBuilder();
            }
            line.append(word).append(separator);
        }

        if (line.length() > 0) {
            lines.add(line.toString().trim());
        }

        return lines;
    }

    private static String detectSeparator(String source) {
        String[] bySpaces = source.split(" ");
        String[] byCommas = source.split(",");
        // Ties, including text containing neither separator, choose a space.
        return byCommas.length > bySpaces.length ? "," : " ";
    }
}
