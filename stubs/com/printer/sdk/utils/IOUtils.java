/*
 * Stand-in for the print SDK's file helper (com.printer.sdk.utils, which no registry serves):
 * appends a line to the print log in the app's external files folder (its "SD card" folder).
 */
package com.printer.sdk.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class IOUtils {

    private static final String LOG_FILE = "printservice.log";

    public static void writeStrToSD(Context context, String text) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(dir, LOG_FILE), true)) {
            writer.write(text + "\n");
        } catch (IOException e) {
            XLog.i("IOUtils", "print log not written: " + e);
        }
    }
}
