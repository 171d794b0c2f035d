/*
 * Adapter that gives empty defaults for the success, failure and log callbacks, so subclasses must
 * still implement only the start and finish notifications.
 */
package com.payment.dizinextpay.util.XMLtoPDF;

import com.payment.dizinextpay.util.XMLtoPDF.model.FailureResponse;
import com.payment.dizinextpay.util.XMLtoPDF.model.SuccessResponse;

public abstract class PdfGeneratorListener implements PdfGeneratorContract {
    @Override
    public void onSuccess(SuccessResponse response) {

    }

    @Override
    public void onFailure(FailureResponse failureResponse) {

    }

    @Override
    public void showLog(String log) {

    }
}
