package com.evsatro.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/** A title, a message and two buttons; each button hands the dialog to its listener. */
public class SimpleDialog extends DialogFragment {
    public interface OnClickListener {
        void onClick(SimpleDialog dialog);
    }

    private Builder builder;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (builder == null) builder = new Builder();
        return new AlertDialog.Builder(requireContext())
                .setTitle(builder.title)
                .setMessage(builder.message)
                .setPositiveButton(builder.positiveText, (d, w) -> builder.positive.onClick(this))
                .setNegativeButton(builder.negativeText, (d, w) -> builder.negative.onClick(this))
                .create();
    }

    public static class Builder {
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private OnClickListener positive = DialogFragment::dismiss;
        private OnClickListener negative = DialogFragment::dismiss;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            positiveText = text;
            positive = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            negativeText = text;
            negative = listener;
            return this;
        }

        public SimpleDialog show(FragmentActivity activity) {
            SimpleDialog dialog = new SimpleDialog();
            dialog.builder = this;
            dialog.show(activity.getSupportFragmentManager(), "SimpleDialog");
            return dialog;
        }
    }
}
