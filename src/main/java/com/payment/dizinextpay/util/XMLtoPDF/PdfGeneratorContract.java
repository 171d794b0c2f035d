package com.payment.dizinextpay.util.XMLtoPDF;

import com.payment.dizinextpay.util.XMLtoPDF.model.FailureResponse;
import com.payment.dizinextpay.util.XMLtoPDF.model.SuccessResponse;

/**
 * Callbacks for the XML-to-PDF generation flow, start and finish bracketing the result.
 */
interface PdfGeneratorContract {
    // Notifies about beginning of the PDF generation process.
    void onStartPDFGeneration();

    // Notifies about end of the PDF generation process.
    void onFinishPDFGeneration();

    // Notifies about successful pdf generation.
    void onSuccess(SuccessResponse response);

    // Notifies about pdf generation failure.
    void onFailure(FailureResponse failureResponse);

    // Shows log messages.
    void showLog(String log);
}
