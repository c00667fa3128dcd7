package com.normerio.monogram;

import android.app.Dialog;
import android.view.View;

/**
 * Confirms the back dialog: it closes, and so does the editor.
 */
class ExitYesListener implements View.OnClickListener {
    final EditorActivity activity;
    final Dialog dialog;

    ExitYesListener(EditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first keeps the dialog from outliving the finishing activity's window.
        dialog.dismiss();
        activity.finish();
    }
}
