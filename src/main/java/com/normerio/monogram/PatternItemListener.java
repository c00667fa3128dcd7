/*
 * Handles a tap on one pattern thumbnail by setting the pattern at its stored position in
 * AppState.patterns as the editor's main image.
 */
package com.normerio.monogram;

import android.view.View;

import util.AppState;

/**
 * Shows the tapped pattern thumbnail's pattern as the picture's background image.
 */
class PatternItemListener implements View.OnClickListener {
    final EditorActivity.PatternAdapter adapter;
    final int position;

    PatternItemListener(EditorActivity.PatternAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((EditorActivity) v.getContext()).mainImage.setImageResource(AppState.patterns[position]);
    }
}
