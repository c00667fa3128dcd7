package com.normerio.monogram;

import android.content.DialogInterface;

/**
 * Confirms the wallpaper dialog: the picture becomes the wallpaper.
 */
class WallpaperYesListener implements DialogInterface.OnClickListener {
    final EditorActivity activity;

    WallpaperYesListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An AlertDialog button closes its dialog after the click, so no dismiss is needed here.
        activity.setWallpaper();
    }
}
