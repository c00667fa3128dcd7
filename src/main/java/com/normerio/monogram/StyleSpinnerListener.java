/*
 * Selection listener for the text dialog's font spinner; both callbacks do nothing, so the chosen
 * position takes effect only when TextConfirmListener reads it.
 */
package com.normerio.monogram;

import android.view.View;
import android.widget.AdapterView;

class StyleSpinnerListener implements AdapterView.OnItemSelectedListener {
    final EditorActivity activity;

    StyleSpinnerListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
