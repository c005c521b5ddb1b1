/*
 * Gives fragments a fixed setup order: onCreateView calls initViews and returns view, while
 * initVariables and fetchData wait for onViewCreated, so the view exists when they run. Answers
 * from doHttp reach onHttpRequest only while the fragment is added. Lifecycle and hide/show
 * changes both report through onVisibleToUserChanged, whose second argument is true when resume or
 * pause caused the call.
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
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.JSONCallBack;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;

/**
 * A fragment whose initViews sets {@link #view}; initVariables and fetchData run after it. doHttp
 * hands its answer to onHttpRequest (null when the request failed); onVisibleToUserChanged follows
 * resume/pause and hide/show.
 */
public abstract class BaseFragment extends Fragment {
    protected View view;
    protected Activity mActivity;
    private Dialog progressDialog;
    /**
     * Not created in this class; a subclass assigns it, and dismissProgressDialog closes it along
     * with the progress dialog.
     */
    protected LoadingDialog loadingDialog;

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
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVariables();
        fetchData();
    }

    protected abstract void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initVariables();

    protected abstract void fetchData();

    public void showProgressDialog() {
        if (progressDialog == null) progressDialog = ProgressDialogs.create(mActivity);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    protected void doHttp(final int flag, HttpMethod method, String url, Map<String, String> params, Object tag) {
        JSONCallBack callBack = new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A removed fragment gets no callback, so onHttpRequest does not run against a
                // detached activity or view.
                if (isAdded()) onHttpRequest(flag, null);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (isAdded()) onHttpRequest(flag, response);
            }
        };
        // Any method other than GET goes out as a POST with form params.
        if (method == HttpMethod.GET) {
            OkHttpUtils.get().url(url).headers(CommonUtils.getHeader()).params(params).tag(tag).build().execute(callBack);
        } else {
            OkHttpUtils.post().url(url).headers(CommonUtils.getHeader()).params(params).tag(tag).build().execute(callBack);
        }
    }

    protected void onHttpRequest(int flag, JSONObject res) {
    }

    public boolean isVisibleToUser() {
        // Resumed but hidden counts as not visible.
        return isResumed() && !isHidden();
    }

    protected void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment gets no call on resume or pause; onHiddenChanged reports it once it is
        // shown.
        if (!isHidden()) onVisibleToUserChanged(true, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) onVisibleToUserChanged(false, true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a resumed fragment reports here; a fragment shown while paused is reported by its
        // next onResume. Example: hiding a resumed fragment calls onVisibleToUserChanged(false,
        // false).
        if (isResumed()) onVisibleToUserChanged(!hidden, false);
    }
}
