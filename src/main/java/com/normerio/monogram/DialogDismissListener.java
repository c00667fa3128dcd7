/*
 * Click handler that closes the bottom sheet it was built with; EditorActivity attaches it to the
 * text dialog's cancel button.
 */
package com.normerio.monogram;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class DialogDismissListener implements View.OnClickListener {
    final EditorActivity activity;
    final BottomSheetDialog dialog;

    DialogDismissListener(EditorActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing is the whole action, so the text dialog closes with the preview left
        // unchanged.
        dialog.dismiss();
    }
}
