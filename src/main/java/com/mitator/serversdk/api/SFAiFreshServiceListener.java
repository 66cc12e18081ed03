/*
 * Callback pair notified when the service connects and when it stops.
 */
package com.mitator.serversdk.api;

public interface SFAiFreshServiceListener {
    void onServiceConnect();

    void onServiceStop();
}
