/*
 * Stand-in for the Myket in-app billing helper's Inventory (the store's billing client; billing is not
 * rebuilt): the purchases the store reports, by product id; here always none.
 */
package com.prirevo.x_payment3.models.util;

public class Inventory {
    public Purchase getPurchase(String sku) {
        return null;
    }
}
