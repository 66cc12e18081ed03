package com.mitator.saas.fresh.vm;

import java.io.Serializable;

/**
 * A record that the app was updated, naming the version it was updated from.
 */
public class AppUpdatedRecordVM implements Serializable {
    /**
     * The reference is kept, not copied: a later setDeviceNo on that object also shows in this
     * record.
     */
    private final AppUpdateVM oldVersion;

    public AppUpdatedRecordVM(AppUpdateVM oldVersion) {
        this.oldVersion = oldVersion;
    }

    public AppUpdateVM getOldVersion() {
        return oldVersion;
    }
}
