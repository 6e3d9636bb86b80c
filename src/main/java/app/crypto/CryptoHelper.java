package app.crypto;

import com.brabelor.securitydroid.AESEncryptionDecryption;

import config.AppConfig;

/**
 * Field encryption of card control's messages: request fields are encrypted with the password of
 * the request being built (AppConfig, set by BaseRequest), response fields are decrypted with the
 * key the response names. Both give "" when the value cannot be processed.
 */
public class CryptoHelper {

    private static CryptoHelper instance;

    public static CryptoHelper getInstance() {
        if (instance == null) {
            instance = new CryptoHelper();
        }
        return instance;
    }

    public static String encrypt(String value) {
        return AESEncryptionDecryption.encrypt(value, AppConfig.getInstance().getPassword());
    }

    public static String decrypt(String value, String key) {
        return AESEncryptionDecryption.decrypt(value, key);
    }

    public String encryptString(String value) {
        return encrypt(value);
    }
}
