package com.zalridex.belleria.app.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The server's base URL, the files the app keeps in its own storage (the cached company list,
 * the bank-statement address text) and the paths of picked pictures.
 */
public class FileUtils {

    private static Context appContext() {
        return MTApplication.getInstance();
    }

    public static String getBaseUrl(Context context) {
        return context.getString(R.string.java_base_url);
    }

    /**
     * The file system path of a file: or content: URI, or null when the provider tells none.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean internalFileExists(String fileName) {
        return new File(appContext().getFilesDir(), fileName).exists();
    }

    public static boolean pathExists(String fileName) {
        return internalFileExists(fileName);
    }

    public static boolean deleteFile(String fileName) {
        return appContext().deleteFile(fileName);
    }

    /**
     * Writes the text to a file of the app's own storage; null when it can't be written.
     */
    public static File writeTextFile(String fileName, String text) {
        if (text == null) {
            return null;
        }
        File file = new File(appContext().getFilesDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void writeInternalFile(String fileName, String text) {
        writeTextFile(fileName, text);
    }

    /**
     * The file's text, or null when it isn't there or can't be read.
     */
    public static String readInternalFile(String fileName) {
        try (FileInputStream in = appContext().openFileInput(fileName)) {
            byte[] bytes = new byte[(int) in.getChannel().size()];
            int offset = 0;
            while (offset < bytes.length) {
                int read = in.read(bytes, offset, bytes.length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
            return new String(bytes, 0, offset, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
