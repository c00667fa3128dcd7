package com.normerio.monogram;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Colours the preview text with the colour confirmed in the picker; cancel changes nothing.
 */
class TextColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final EditorActivity activity;

    TextColorPickListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Takes the picker's packed ARGB int as given; opaque black is 0xFF000000.
        activity.previewText.setTextColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
