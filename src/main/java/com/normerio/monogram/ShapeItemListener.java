package com.normerio.monogram;

import android.view.View;

import util.AppState;

/**
 * Shows the tapped shape thumbnail's shape on the collage view, visible again if it was removed.
 */
class ShapeItemListener implements View.OnClickListener {
    final EditorActivity.ShapeAdapter adapter;
    final int position;

    ShapeItemListener(EditorActivity.ShapeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The tapped view's context must be the EditorActivity itself, or the cast throws.
        EditorActivity activity = (EditorActivity) v.getContext();
        activity.collageView.setImageResource(AppState.shapes[position]);
        // The remove button hides the view with GONE, so a pick must make it visible again.
        activity.collageView.setVisibility(View.VISIBLE);
    }
}
