package com.normerio.monogram;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import util.AppState;

/**
 * Applies the font picked from the font list to the preview text and closes the list.
 */
class FontPickListener implements AdapterView.OnItemClickListener {
    final EditorActivity activity;
    final Dialog dialog;

    FontPickListener(EditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is also the index into AppState.fonts, so the list must keep that
        // order.
        AppState.styleIndex = position;
        // A file missing under assets font/ makes createFromAsset throw.
        activity.previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/" + AppState.fonts[position]));
        dialog.dismiss();
    }
}
