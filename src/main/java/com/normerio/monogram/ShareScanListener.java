package com.normerio.monogram;

/**
 * Logs the scan of a picture written for sharing, as SaveScanListener does for a saved one.
 */
class ShareScanListener extends SaveScanListener {
    /**
     * Overrides nothing, so it logs exactly as SaveScanListener does.
     */
    ShareScanListener(EditorActivity activity) {
        super(activity);
    }
}
