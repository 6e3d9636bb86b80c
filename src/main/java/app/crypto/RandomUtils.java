package app.crypto;

import java.security.SecureRandom;

public final class RandomUtils {

    private static final SecureRandom random = new SecureRandom();

    private RandomUtils() {
    }

    /** One of the digits of the given text, picked at random ("0" when it holds none). */
    public static String randomDigit(String source) {
        String digits = source.replaceAll("\\D", "");
        if (digits.isEmpty()) {
            return "0";
        }
        return String.valueOf(digits.charAt(random.nextInt(digits.length())));
    }
}
