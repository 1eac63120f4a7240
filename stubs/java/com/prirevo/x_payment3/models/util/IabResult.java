/*
 * Stand-in for the Myket in-app billing helper's IabResult (the store's billing client; billing is not
 * rebuilt): the outcome of a billing call, a response code and its message.
 */
package com.prirevo.x_payment3.models.util;

public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
