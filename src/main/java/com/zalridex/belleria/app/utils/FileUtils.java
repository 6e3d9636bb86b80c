package com.zalridex.belleria.app.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Files the app keeps (the cached company list, the bank-statement address text), the server's
 * base URL, and paths and content URIs of the pictures it takes or picks.
 */
public class FileUtils {

    private static Context appContext() {
        return MTApplication.getInstance();
    }

    public static String getBaseUrl(Context context) {
        return context.getString(R.string.java_base_url);
    }

    public static String getWebServicesBaseUrl(Context context) {
        return getBaseUrl(context);
    }

    public static String getServerUrlConfigFile(Context context) {
        return getBaseUrl(context);
    }

    /**
     * A content URI of the app's file provider, which other apps (camera, viewers) may write or read.
     */
    public static Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * The file system path of a file: or content: URI, or null when the provider tells none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (uri.getAuthority() != null && uri.getAuthority().equals(context.getPackageName() + ".fileprovider")) {
            // the app's own provider: <root name>/<path relative to it>
            String path = uri.getPath();
            int second = path.indexOf('/', 1);
            String relative = second < 0 ? "" : path.substring(second + 1);
            for (File root : new File[]{context.getFilesDir(), context.getExternalFilesDir(null), context.getCacheDir()}) {
                if (root != null && new File(root, relative).exists()) {
                    return new File(root, relative).getAbsolutePath();
                }
            }
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Copies what the URI holds into a file in the folder; an empty name takes a new unique one.
     * Null when it can't be read.
     */
    public static File getFileFromUri(ContentResolver contentResolver, Uri uri, File folder, String fileName) {
        if (uri == null) {
            return null;
        }
        try {
            File file = fileName == null || fileName.isEmpty()
                    ? File.createTempFile("upload_", null, folder) : new File(folder, fileName);
            try (InputStream in = contentResolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The size in megabytes, to two decimals.
     */
    public static double getFileSizeInMB(File file) {
        return Math.round(file.length() * 100.0 / (1024 * 1024)) / 100.0;
    }

    public static boolean fileExists(String fileName) {
        return new File(appContext().getFilesDir(), fileName).exists();
    }

    /**
     * Deletes the file from the app's internal files and its external files folder.
     */
    public static boolean deleteFile(String fileName) {
        boolean deleted = appContext().deleteFile(fileName);
        File folder = appContext().getExternalFilesDir(null);
        return (folder != null && new File(folder, fileName).delete()) || deleted;
    }

    public static void writeTextFileToInternalStorage(String fileName, String text) {
        try (FileOutputStream out = appContext().openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The file's text; throws when it isn't there or can't be read.
     */
    public static String readStringFileFromInternalStorage(String fileName) throws IOException {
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
        }
    }

    /**
     * Writes the text to a file in the app's external files folder (to be uploaded); null when it
     * can't be written.
     */
    public static File writeTextFileToExternalStorage(String fileName, String text) {
        File folder = appContext().getExternalFilesDir(null);
        if (folder == null || text == null) {
            return null;
        }
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
