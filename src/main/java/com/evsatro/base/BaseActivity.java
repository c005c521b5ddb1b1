package com.evsatro.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.JSONCallBack;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;

/**
 * Every screen's base: onCreate runs initView, initVariables and fetchData in that order.
 * doHttp sends a request with the session headers and hands its answer to onHttpRequest, with
 * null when the request failed.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Dialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout();
        initView();
        initVariables();
        fetchData();
    }

    /** Sets the content before initView, for screens whose content is not set in initView. */
    protected void setContentLayout() {
    }

    protected abstract void initView();

    protected abstract void initVariables();

    protected abstract void fetchData();

    public void showProgressDialog() {
        if (progressDialog == null) progressDialog = ProgressDialogs.create(this);
        if (!isFinishing()) progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    protected void doHttp(final int flag, HttpMethod method, String url, Map<String, String> params, Object tag) {
        JSONCallBack callBack = new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onHttpRequest(flag, null);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                onHttpRequest(flag, response);
            }
        };
        if (method == HttpMethod.GET) {
            OkHttpUtils.get().url(url).headers(CommonUtils.getHeader()).params(params).tag(tag).build().execute(callBack);
        } else {
            OkHttpUtils.post().url(url).headers(CommonUtils.getHeader()).params(params).tag(tag).build().execute(callBack);
        }
    }

    protected void onHttpRequest(int flag, JSONObject res) {
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
