/*
 * Appends plain text messages to a daily file in an "rbl" folder on shared external storage,
 * reached through a lazily created singleton. writeToLog picks the folder by Android version,
 * creates it if it is missing and appends each message between line separators.
 */
package com.melveren.utils.utils;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class Logger {

    public static Logger instance;

    public static Logger getInstance() {
        if (instance == null) {
            instance = new Logger();
        }

        return instance;
    }

    public void printRequestLog(String message) {
    }

    public void printResponseLog(JSONObject responseJson) {
    }

    public void printExceptionStackTrace(Exception exception) {
    }

    public void writeToLog(String message) {

        // The name carries the current date in the default locale, so each day gets its own file
        // and messages from the same day append to it.
        String fileName = "log_" + new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(new Date()) + ".txt";
        File directory;
        // From API 29 the folder sits under the public Documents directory; earlier versions put
        // it at the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            directory = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS) + "/rbl/");
        } else {
            directory = new File(Environment.getExternalStorageDirectory().getPath() + "/rbl/");
        }

        if (!directory.exists()) {
            directory.mkdirs();
        }
        // The mkdirs result is not checked, so this test is what skips writing when the folder
        // could not be created.
        if (directory.isDirectory()) {
            String filePath = directory.getAbsolutePath() + "/" + fileName;
            FileOutputStream out = null;
            try {
                // Opened in append mode so that earlier entries from the same day are kept.
                out = new FileOutputStream(filePath, true);
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(out);
                // Writing a separator before and after the message leaves a blank line between
                // consecutive entries.
                outputStreamWriter.write(System.getProperty("line.separator")
                        + message + System.getProperty("line.separator"));
                outputStreamWriter.flush();
                outputStreamWriter.close();
            } catch (FileNotFoundException e) {
                printExceptionStackTrace(e);
            } catch (IOException e) {
                printExceptionStackTrace(e);
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        printExceptionStackTrace(e);
                    }
                }
            }
        }
    }
}
