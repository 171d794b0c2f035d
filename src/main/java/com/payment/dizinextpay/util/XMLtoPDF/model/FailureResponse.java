/*
 * Holds the throwable from a failed PDF build and its message as text; a null message becomes the
 * string "null" through String.valueOf.
 */
package com.payment.dizinextpay.util.XMLtoPDF.model;

/**
 * Why PDF generation failed.
 */
public class FailureResponse {
    private final Throwable throwable;
    private final String errorMessage;

    public FailureResponse(Throwable throwable) {
        this.throwable = throwable;
        this.errorMessage = String.valueOf(throwable.getMessage());
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
