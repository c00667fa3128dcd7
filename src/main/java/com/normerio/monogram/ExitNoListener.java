package com.normerio.monogram;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the back dialog and stays in the editor.
 */
class ExitNoListener implements View.OnClickListener {
    final EditorActivity activity;
    final Dialog dialog;

    ExitNoListener(EditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the dialog closes. The editor stays open, unlike with ExitYesListener.
        dialog.dismiss();
    }
}
