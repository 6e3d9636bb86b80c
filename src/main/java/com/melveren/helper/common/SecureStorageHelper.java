/*
 * Stores string values as secret-key entries in a keystore file named ".keystore" in the app's
 * files directory, protected by the static password for both the store and its entries. setData
 * loads the file, writes the value under an alias and saves it. getSecretKey reads the value
 * through getKeyEntry. When the alias is missing locally, getKeyEntry searches keystore files of
 * packages sharing this app's UID and copies a found entry into this app's file. The public
 * methods log errors or return "" and do not throw.
 */
package com.melveren.helper.common;

import android.content.Context;

import com.melveren.utils.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class SecureStorageHelper {
    private static SecureStorageHelper instance;
    private static final String KEYSTORE_FILE_NAME = ".keystore";
    private static char[] password;

    public static SecureStorageHelper getInstance() {
        if (instance == null) {
            instance = new SecureStorageHelper();
        }
        return instance;
    }

    /**
     * An IOException while reading this app's file is ignored, so the search moves on to
     * shared-UID packages. Other exceptions, such as a failed cast or an unrecoverable entry,
     * reach getSecretKey, which turns them into "".
     */
    private KeyStore.Entry getKeyEntry(Context context, String alias) throws Exception {
        KeyStore keyStore;
        keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        File file = new File(context.getFilesDir().getAbsolutePath() + "/" + KEYSTORE_FILE_NAME);
        if (file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                keyStore.load(fis, password);
                KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(alias, new KeyStore.PasswordProtection(password));
                if (secretKeyEntry != null) {
                    return secretKeyEntry;
                }
            } catch (IOException e) {
                // Unreadable keystore: fall through to the other packages
            } finally {
                if (fis != null) {
                    fis.close();
                }
            }
        } else {
            // Starts an empty in-memory store so an entry found elsewhere can be added and saved
            // as a new file.
            keyStore.load(null, password); // Create a new keystore
        }

        // Check the keystores of other packages sharing this UID
        String[] packages = context.getPackageManager().getPackagesForUid(context.getApplicationInfo().uid);
        KeyStore foreignKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        if (packages != null) {
            for (String packageName : packages) {
                // A package that cannot be resolved throws here, which ends the search with an
                // exception rather than skipping that package.
                Context foreignApplicationContext = context.createPackageContext(packageName, Context.MODE_PRIVATE);
                File keystoreFile = new File(foreignApplicationContext.getFilesDir().getAbsolutePath() + "/" + KEYSTORE_FILE_NAME);

                if (keystoreFile.exists()) {
                    FileInputStream fis = null;
                    FileOutputStream fos = null;
                    try {
                        fis = new FileInputStream(keystoreFile);
                        foreignKeyStore.load(fis, password);

                        KeyStore.Entry entry = foreignKeyStore.getEntry(alias, new KeyStore.PasswordProtection(password));
                        if (entry != null) {
                            // Store the entry into this app's own keystore file
                            try {
                                // A failure to copy the entry is only logged; the found entry is
                                // still returned.
                                keyStore.setEntry(alias, entry, new KeyStore.PasswordProtection(password));
                                fos = new FileOutputStream(file);
                                keyStore.store(fos, password);
                            } catch (Exception ex) {
                                Logger.getInstance().printExceptionStackTrace(ex);
                            }
                            return entry;
                        }
                    } catch (IOException e) {
                        // Skip a keystore that cannot be read or written
                    } finally {
                        if (fis != null) {
                            fis.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Any existing file is loaded first, so other aliases survive, and an entry with the same
     * alias is overwritten. The value is stored as the string's bytes in the default charset, and
     * getSecretKey decodes it with that same charset. Any error is logged and nothing is saved.
     */
    public void setData(Context context, String alias, String secretKeyString) {
        KeyStore keyStore;

        FileOutputStream fos = null;
        FileInputStream fis = null;
        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            File file = new File(context.getFilesDir().getAbsolutePath() + "/" + KEYSTORE_FILE_NAME);
            if (file.exists()) {
                fis = new FileInputStream(file);
                keyStore.load(fis, password);
                fis.close();
            } else {
                keyStore.load(null, password); // Create a new keystore
            }
            // The algorithm name only labels the key spec; the bytes are stored exactly as
            // produced from the string.
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKeyString.getBytes(), "DES");
            keyStore.setKeyEntry(alias, secretKeySpec, password, null);
            fos = new FileOutputStream(file);
            keyStore.store(fos, password);
        } catch (Exception ex) {
            Logger.getInstance().printExceptionStackTrace(ex);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Logger.getInstance().printExceptionStackTrace(e);
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    Logger.getInstance().printExceptionStackTrace(e);
                }
            }
        }
    }

    /**
     * Returns "" for a missing alias, for any exception and for an empty stored value, so callers
     * cannot tell these cases apart.
     */
    public String getSecretKey(Context context, String alias) {
        try {
            KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) getKeyEntry(context, alias);
            if (secretKeyEntry == null)
                return "";
            SecretKey key = secretKeyEntry.getSecretKey();
            return new String(key.getEncoded());
        } catch (Exception e) {
            return "";
        }
    }
}
