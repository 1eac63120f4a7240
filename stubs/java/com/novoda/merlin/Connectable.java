/*
 * Stand-in for com.novoda.merlin.Connectable (Merlin, not served by any registry): told on the
 * main thread when the device gets a network connection.
 */
package com.novoda.merlin;

public interface Connectable {
    void onConnect();
}
