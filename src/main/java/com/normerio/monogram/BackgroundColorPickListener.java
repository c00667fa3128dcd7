package com.normerio.monogram;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Puts the colour confirmed in the picker behind the picture in place of the pattern; cancel
 * changes nothing.
 */
class BackgroundColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final EditorActivity activity;

    BackgroundColorPickListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The drawable is drawn over the background, so it is cleared first or the colour would
        // stay hidden.
        activity.mainImage.setImageDrawable(null);
        activity.mainImage.setBackgroundColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
