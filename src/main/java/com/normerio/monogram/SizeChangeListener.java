package com.normerio.monogram;

import android.widget.SeekBar;

/**
 * Sizes the preview text, in sp, by the size seek bar's progress.
 */
class SizeChangeListener implements SeekBar.OnSeekBarChangeListener {
    final EditorActivity activity;

    SizeChangeListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // One-argument setTextSize takes sp, so progress 60 means 60 times scaledDensity in
        // pixels.
        activity.previewText.setTextSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
