/*
 * Builds and shows a yes/no alert dialog over an activity. The yes button runs the caller's
 * listener, and the no button only closes the dialog.
 */
package com.pridenia.justsimplenotepad.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.pridenia.justsimplenotepad.R;

public class PromptDialog {
    /**
     * Show the prompt dialog with yes and no options
     * @param myActivity
     * @param message
     * @param positiveListener
     */
    public static void show(Activity myActivity,
                            String message,
                            DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(myActivity);
        dialogBuilder.setMessage(message);
        // The caller's listener gets the dialog and the clicked button id, and it is the only
        // place where a yes answer is acted on.
        dialogBuilder.setPositiveButton(R.string.yes, positiveListener);
        // No caller code runs on no, so a refusal cannot be observed through this method.
        dialogBuilder.setNegativeButton(R.string.no, (dialog, which) -> {
            dialog.dismiss();
        });

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }
}
