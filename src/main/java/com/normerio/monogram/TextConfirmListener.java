/*
 * Confirm handler for the text bottom sheet. Empty input gets a "Required" error on the field and
 * the dialog stays open; otherwise the spinner position is stored in AppState.styleIndex, the text
 * and its asset font are applied to the editor's preview, the text is copied into textValue and
 * the dialog closes.
 */
package com.normerio.monogram;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import util.AppState;

class TextConfirmListener implements View.OnClickListener {
    final EditorActivity activity;
    final EditText input;
    final Spinner spinner;
    final BottomSheetDialog dialog;

    TextConfirmListener(EditorActivity activity, EditText input, Spinner spinner, BottomSheetDialog dialog) {
        this.activity = activity;
        this.input = input;
        this.spinner = spinner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (input.getText().toString().isEmpty())
            input.setError("Required");
        else {
            // The index is stored globally so the next showTextDialog preselects the same style.
            AppState.styleIndex = spinner.getSelectedItemPosition();
            activity.previewText.setText(input.getText().toString());
            // The path is the font folder plus the name at that index in AppState.fonts, the same
            // array that FontAdapter fills the spinner from, so the positions line up.
            Typeface tf = Typeface.createFromAsset(activity.getAssets(), "font/" + AppState.fonts[AppState.styleIndex]);
            activity.previewText.setTypeface(tf);
            activity.textValue = input.getText().toString();

            dialog.dismiss();
        }

    }
}
