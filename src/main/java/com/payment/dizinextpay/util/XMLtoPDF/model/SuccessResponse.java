package com.payment.dizinextpay.util.XMLtoPDF.model;

import android.graphics.pdf.PdfDocument;

import java.io.File;

/**
 * The generated PDF: the document and the file it was written to.
 */
public class SuccessResponse {
    private final PdfDocument pdfDocument;
    private final File file;

    public SuccessResponse(PdfDocument pdfDocument, File file) {
        this.pdfDocument = pdfDocument;
        this.file = file;
    }

    /**
     * This document was closed when build finished. Use the file for the content.
     */
    public PdfDocument getPdfDocument() {
        return pdfDocument;
    }

    public File getFile() {
        return file;
    }
}
