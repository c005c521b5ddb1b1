/*
 * Runs a dialog fragment's setup in one place: onCreateView calls initViews, then the other two
 * hooks, and returns view as the dialog's content, so initViews has to assign view. mActivity is
 * set on attach and hosts the progress dialog.
 */
package com.evsatro.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** A dialog fragment whose initViews sets {@link #view}; initVariables and fetchData run after it. */
public abstract class BaseDialogFragment extends DialogFragment {
    protected View view;
    protected Activity mActivity;
    private Dialog progressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast fails if the host context is not an Activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initViews(inflater, container, savedInstanceState);
        // Before the view goes into the dialog, so initVariables may still set window features.
        initVariables();
        fetchData();
        // Returns null when initViews left view unset.
        return view;
    }

    protected abstract void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initVariables();

    protected abstract void fetchData();

    public void showProgressDialog() {
        // Built once, with the host activity, and reused for later shows.
        if (progressDialog == null) progressDialog = ProgressDialogs.create(mActivity);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing if the dialog was never built or is not showing.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }
}
