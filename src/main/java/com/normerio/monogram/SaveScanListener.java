package com.normerio.monogram;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs the path and uri the media scanner gives a written picture.
 */
class SaveScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final EditorActivity activity;

    SaveScanListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The scanner reports a null uri when the scan failed, which logs as uri=null.
        Log.i("ExternalStorage", "Scanned " + path + " -> uri=" + uri);
    }
}
