/*
 * Turns an on-screen view into a shareable image URI. getViewUri renders the view at its current
 * size onto a bitmap. saveFileToLocal empties an IPAY folder under the app's external files
 * directory and writes the bitmap there as image.jpg. retrieveLocalFileUri then passes a URI for
 * that file to the SnapListener given at construction. Each capture replaces the previous image at
 * the same path, so an earlier URI then points at the new content.
 */
package com.payment.dizinextpay.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class ViewSnapUtil {

    /**
     * Receives the result of a capture; contentUri is null when the saved file does not exist.
     */
    public interface SnapListener {
        void onSnapDone(Uri contentUri);
    }

    private final SnapListener listener;

    public ViewSnapUtil(SnapListener listener) {
        this.listener = listener;
    }

    private final String tempDirectoryName = "IPAY";

    //    creating temp folder
    private String getTempFolder(Context context) {
        // Builds the folder under the app-specific external files directory; mkdir creates only
        // this last level, so that parent directory must already exist.
        File filesDir = new File(context.getExternalFilesDir(null) + File.separator + tempDirectoryName);
        if (!filesDir.exists()) {
            System.out.println("creating directory: " + "temp");
            filesDir.mkdir();
        }
        return filesDir.getAbsolutePath();
    }

    private File saveFileToLocal(final Bitmap finalBitmap, final Context context)
            throws IOException {
        FileOutputStream out = null;
        File filesDir = new File(context.getExternalFilesDir(null) + File.separator + tempDirectoryName);
        if (filesDir.exists()) {
            // Clears every earlier capture from the folder; if listing fails (listFiles can return
            // null), the exception is swallowed and saving continues.
            try {
                for (File file : filesDir.listFiles()) {
                    file.delete();
                }
            } catch (Exception ignored) {
            }
        }
        String path = getTempFolder(context) + File.separator + "image.jpg";
        Print.P("path : " + path);
        File imageFile = null;
        if (path != null && !path.isEmpty()) {
            imageFile = new File(path);
        } else {
            imageFile = File.createTempFile(Long.toString(new Date().getTime()), "offer_img");
        }
        File dir = imageFile.getParentFile();
        if (dir == null) {
            return null;
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("Couldn't create directory: " + dir);
        }
        boolean doSave = true;
        if (imageFile.exists()) {
            doSave = imageFile.delete();
        }
        try {
            // if the old file could not be deleted, it is overwritten in place
            if (!doSave || imageFile.createNewFile()) {
                out = new FileOutputStream(imageFile);
                // Writes JPEG at quality 90; JPEG keeps no alpha channel, which is why the bitmap
                // is given an opaque background first.
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (out != null) {
                out.close();
            }
            throw e;
        }
        return imageFile;
    }

    private void retrieveLocalFileUri(final File path, final Context context) {
        Uri photoURI = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (path.exists()) {
                photoURI = FileProvider.getUriForFile(
                        context,
                        context.getPackageName() + ".files",
                        path);
            }
        } else {
            if (path.exists()) {
                photoURI = Uri.fromFile(path);
            }
        }

        // Reached on both branches, so the listener is notified once per saved file, with null if
        // the file is missing.
        listener.onSnapDone(photoURI);
    }

    public void getViewUri(final View anyView, final Context context) {
        anyView.setDrawingCacheEnabled(true);
        anyView.setDrawingCacheEnabled(false);
        // Uses the laid-out size; a view not yet measured reports 0, createBitmap then throws, and
        // so nothing is saved and the listener is not called.
        int totalHeight = anyView.getHeight();
        int totalWidth = anyView.getWidth();
        Print.P("total height: " + totalHeight);
        Print.P("total width: " + totalWidth);

        File outSavePath = null;
        try {
            Bitmap b = getBitmapFromView(anyView, totalHeight, totalWidth);

            outSavePath = saveFileToLocal(b, context);

            retrieveLocalFileUri(outSavePath, context);

        } catch (Exception e) {
        }
    }

    private Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        // Paints the view's background, or plain white when it has none, before drawing the view
        // itself, so the JPEG encoder gets an opaque image.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }


}
