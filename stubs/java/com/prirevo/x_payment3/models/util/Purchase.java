/*
 * Stand-in for the Myket in-app billing helper's Purchase (the store's billing client; billing is not
 * rebuilt): one purchase the store reports.
 */
package com.prirevo.x_payment3.models.util;

public class Purchase {
    private final int purchaseState;
    private final String token;

    public Purchase(int purchaseState, String token) {
        this.purchaseState = purchaseState;
        this.token = token;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getToken() {
        return token;
    }
}
