/*
 * Negative button of the wallpaper dialog: it only dismisses the dialog and leaves the wallpaper
 * as it was.
 */
package com.normerio.monogram;

import android.content.DialogInterface;

/**
 * Closes the wallpaper dialog without setting anything.
 */
class WallpaperNoListener implements DialogInterface.OnClickListener {
    final EditorActivity activity;

    WallpaperNoListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
