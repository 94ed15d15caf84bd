package com.gardevex.InAppUpdate;

/**
 * What the last update check found.
 */
public class InAppUpdateStatus {
    private final boolean updateAvailable;
    private final boolean downloaded;

    public InAppUpdateStatus(boolean updateAvailable, boolean downloaded) {
        this.updateAvailable = updateAvailable;
        this.downloaded = downloaded;
    }

    /**
     * True once a flexible update has been downloaded and waits for completeUpdate().
     */
    public boolean isDownloaded() {
        return downloaded;
    }

    @Override
    public String toString() {
        return "InAppUpdateStatus{updateAvailable=" + updateAvailable + ", downloaded=" + downloaded + "}";
    }
}
