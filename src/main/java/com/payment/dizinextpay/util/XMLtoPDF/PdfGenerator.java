/*
 * Renders views into a PDF file through a staged builder whose step interfaces fix the call order:
 * context, source, views, file name and folder, then an optional action and build. build draws
 * each view on its own page and writes the document under the app's external files directory. It
 * may then open or share the file through a FileProvider chooser, and it reports progress to the
 * listener: start first, then success or failure from the try block, then finish from finally.
 */
package com.payment.dizinextpay.util.XMLtoPDF;

import android.content.Context;
import android.content.Intent;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.payment.dizinextpay.util.XMLtoPDF.model.FailureResponse;
import com.payment.dizinextpay.util.XMLtoPDF.model.SuccessResponse;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes views as PDF pages (one page per view, at the view's laid-out size) to
 * {@code <external files>/<folder>/<name>.pdf}, then optionally opens the file in a PDF viewer.
 * Built step by step: {@code getBuilder().setContext(c).fromViewSource().fromView(v)
 * .setFileName(n).setFolderNameOrPath(f).actionAfterPDFGeneration(a).build(listener)}.
 */
public class PdfGenerator {

    /**
     * NONE only writes the file; OPEN sends a view intent and SHARE a send intent, both wrapped in
     * a chooser.
     */
    public enum ActionAfterPDFGeneration {OPEN, SHARE, NONE}

    /**
     * Each step returns the same builder typed as the next step interface, so a chain can't skip
     * or reorder a required step.
     */
    public static ContextStep getBuilder() {
        return new Builder();
    }

    public interface ContextStep {
        SourceStep setContext(Context context);
    }

    public interface SourceStep {
        ViewStep fromViewSource();
    }

    public interface ViewStep {
        FileNameStep fromView(View... views);
    }

    public interface FileNameStep {
        FolderStep setFileName(String fileName);
    }

    public interface FolderStep {
        Build setFolderNameOrPath(String folderName);
    }

    public interface Build {
        Build actionAfterPDFGeneration(ActionAfterPDFGeneration action);

        void build(PdfGeneratorListener listener);
    }

    /**
     * One mutable object sits behind every step interface; each setter stores its value and
     * returns this, and only build reads the fields.
     */
    private static class Builder implements ContextStep, SourceStep, ViewStep, FileNameStep, FolderStep, Build {
        private Context context;
        private View[] views;
        private String fileName;
        private String folderName;
        /**
         * Defaults to NONE, so a chain that skips actionAfterPDFGeneration writes the file without
         * opening it.
         */
        private ActionAfterPDFGeneration action = ActionAfterPDFGeneration.NONE;

        @Override
        public SourceStep setContext(Context context) {
            this.context = context;
            return this;
        }

        @Override
        public ViewStep fromViewSource() {
            return this;
        }

        @Override
        public FileNameStep fromView(View... views) {
            // The array is kept as given; a null array makes build fail inside its try block, and
            // the listener hears of it through onFailure.
            this.views = views;
            return this;
        }

        @Override
        public FolderStep setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        @Override
        public Build setFolderNameOrPath(String folderName) {
            this.folderName = folderName;
            return this;
        }

        @Override
        public Build actionAfterPDFGeneration(ActionAfterPDFGeneration action) {
            this.action = action;
            return this;
        }

        @Override
        public void build(PdfGeneratorListener listener) {
            listener.onStartPDFGeneration();
            PdfDocument document = new PdfDocument();
            try {
                for (int i = 0; i < views.length; i++) {
                    View view = views[i];
                    PdfDocument.PageInfo info = new PdfDocument.PageInfo.Builder(
                            Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), i + 1).create();
                    PdfDocument.Page page = document.startPage(info);
                    view.draw(page.getCanvas());
                    document.finishPage(page);
                }
                // The folder is relative to the app-specific external files directory; a path such
                // as "a/b" creates both levels through mkdirs.
                File dir = new File(context.getExternalFilesDir(null), folderName);
                // Counts as a failure only when the directory is still missing after mkdirs; the
                // exception goes to onFailure.
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new IllegalStateException("Couldn't create directory: " + dir);
                }
                // An existing file of the same name is overwritten, because FileOutputStream
                // truncates it.
                File file = new File(dir, fileName + ".pdf");
                // try-with-resources closes the stream even when writeTo throws.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    document.writeTo(out);
                }
                listener.showLog("PDF written to " + file.getAbsolutePath());
                // shared before success is told, so a failed share is reported once, as a failure
                if (action != ActionAfterPDFGeneration.NONE) {
                    openOrShare(file);
                }
                // The response carries the document, but finally closes it right after onSuccess
                // returns, so a listener must use it within the callback.
                listener.onSuccess(new SuccessResponse(document, file));
            } catch (Exception e) {
                listener.onFailure(new FailureResponse(e));
            } finally {
                // Runs on every path, so the document is released and the finish callback fires
                // after success or failure.
                document.close();
                listener.onFinishPDFGeneration();
            }
        }

        private void openOrShare(File file) {
            // The authority is the package name plus ".files" and must match a declared
            // FileProvider whose paths cover this folder; otherwise getUriForFile throws and build
            // reports a failure.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".files", file);
            Intent intent;
            if (action == ActionAfterPDFGeneration.OPEN) {
                intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf");
            } else {
                intent = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri);
            }
            // The read grant lets the receiving app open the content URI, and NEW_TASK lets
            // startActivity work from a context that is not an activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            // The chooser is titled with the file name and needs NEW_TASK on its own intent too.
            context.startActivity(Intent.createChooser(intent, fileName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
