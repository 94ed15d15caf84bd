// Stand-in for Fast Android Networking (not served): a failed request: errorDetail says why, errorCode is the HTTP status (0 when there was no answer).
package com.androidnetworking.error;

public class ANError extends Exception {
    public static final String CONNECTION_ERROR = "connectionError";
    public static final String RESPONSE_ERROR = "responseFromServerError";

    private final String errorDetail;
    private final int errorCode;

    public ANError(String errorDetail, int errorCode, Throwable cause) {
        super(cause != null ? cause.toString() : errorDetail + " " + errorCode, cause);
        this.errorDetail = errorDetail;
        this.errorCode = errorCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
