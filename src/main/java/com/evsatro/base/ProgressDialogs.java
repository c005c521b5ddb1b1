/*
 * Builds the non-cancelable progress dialog that each base screen creates lazily and reuses; its
 * window background is made transparent so only the layout shows.
 */
package com.evsatro.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.example.runfastpeisong.databinding.DialogProgressBinding;
import com.meieda.distributor.R;

/** The loading dialog the base screens show while a request runs. */
class ProgressDialogs {
    static Dialog create(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(DialogProgressBinding.inflate(LayoutInflater.from(context)).getRoot());
        dialog.setCancelable(false);
        // Skipped when the dialog has no window.
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        return dialog;
    }
}
