/*
 * Shows the push alias and connection status, and lets the user retry either one behind a progress
 * dialog. onCreate registers with EventBus, starts an alias query through TagAliasOperatorHelper,
 * and reads the JPush connection state at once. Results come back as MessageEvent objects to the
 * three main-thread subscribers, which dismiss the dialog and recolour the labels. If no result
 * arrives, a delayed Handler message dismisses the dialog after 60 seconds. onDestroy clears those
 * pending messages before unregistering.
 */
package com.evsatro.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.evsatro.application.RunFastApplication;
import com.evsatro.model.MessageEvent;
import com.evsatro.push.PushUtils;
import com.evsatro.push.jpush.TagAliasOperatorHelper;
import com.evsatro.util.CommonFuncKt;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.PushHelper;
import com.meieda.distributor.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushSettingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Timeout codes. Both only dismiss the dialog, so a timeout leaves the status labels as they
     * were.
     */
    private static final int STOP_SET_ALIAS = 111;
    private static final int STOP_CONNECT = 222;
    private TextView tvTitle, tvAliasState, tvConnectState;
    private ImageButton btnBack;
    private Button btnResetAlias, btnReConnect, btnIntoSetting;
    private ProgressDialog progressDialog;
    /**
     * Bound to the main looper so the delayed dismissal touches the dialog on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STOP_SET_ALIAS:
                case STOP_CONNECT:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_setting);
        // Registration comes before the queries below, so result events posted after they start
        // can reach this screen's subscribers.
        EventBus.getDefault().register(this);
        initView();
        getAlias();
        getConnectionState();
    }

    private void initView() {
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvAliasState = findViewById(R.id.tv_alias_state);
        tvConnectState = findViewById(R.id.tv_connection_state);
        btnResetAlias = findViewById(R.id.btn_reset_alias);
        btnResetAlias.setOnClickListener(this);
        btnReConnect = findViewById(R.id.btn_reconnect);
        btnReConnect.setOnClickListener(this);
        btnIntoSetting = findViewById(R.id.btn_into_setting);
        btnIntoSetting.setOnClickListener(this);
        tvTitle.setText("推送设置");
        progressDialog = new ProgressDialog(this);
    }

    /**
     * 获取极光别名
     */
    private void getAlias() {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_GET;
        tagAliasBean.isAliasAction = true;
        // The result is not returned here. The alias label changes only when a "setPushAliasState"
        // event arrives.
        TagAliasOperatorHelper.getInstance().handleAction(RunFastApplication.getAppInstance(), 100, tagAliasBean);
    }

    /**
     * JPush 获取网络连接状态
     */
    private void getConnectionState() {
        // The event is built locally and passed straight to the subscriber method instead of being
        // posted, so the label is set synchronously. Its action string must match the check in
        // setPushConnectState, or the call is ignored.
        MessageEvent event = new MessageEvent("setPushConnectState", "未连接");
        event.b = JPushInterface.getConnectionState(getApplicationContext());
        setPushConnectState(event);
    }

    /**
     * 获取阿里别名
     */
    private void getAliAliases() {
        // Both outcomes are only logged through CommonUtils.tag; nothing on screen changes.
        PushServiceFactory.getCloudPushService().listAliases(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                CommonUtils.tag(response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                CommonUtils.tag(errorCode + "\t" + errorMessage);
            }
        });
    }

    /**
     * EventBus delivers every MessageEvent to all three subscribers, because they share the
     * parameter type. Each one therefore filters on the action string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPushAliasState(MessageEvent messageEvent) {
        if (messageEvent.action.equals("setPushAliasState")) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (messageEvent.b) {
                tvAliasState.setText("设置正常");
                tvAliasState.setTextColor(CommonFuncKt.colorResources(R.color.text_green));
            } else {
                tvAliasState.setText("设置失败(" + messageEvent.s1 + ")");
                tvAliasState.setTextColor(CommonFuncKt.colorResources(R.color.text_red));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reconnectComplete(MessageEvent messageEvent) {
        // A completed reconnect updates the alias label, not the connection label, and on failure
        // it also shows a toast with s1.
        if (messageEvent.action.equals("reconnectComplete")) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (messageEvent.b) {
                tvAliasState.setText("设置正常");
                tvAliasState.setTextColor(CommonFuncKt.colorResources(R.color.text_green));
            } else {
                CommonUtils.toast("设置失败(" + messageEvent.s1 + ")");
                tvAliasState.setText("设置失败(" + messageEvent.s1 + ")");
                tvAliasState.setTextColor(CommonFuncKt.colorResources(R.color.text_red));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPushConnectState(MessageEvent messageEvent) {
        if (messageEvent.action.equals("setPushConnectState")) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (messageEvent.b) {
                tvConnectState.setText("连接正常");
                tvConnectState.setTextColor(CommonFuncKt.colorResources(R.color.text_green));
            } else {
                tvConnectState.setText("连接异常:" + messageEvent.s1);
                tvConnectState.setTextColor(CommonFuncKt.colorResources(R.color.text_red));
            }
        }
    }

    @Override
    public void onClick(View v) {
        Message message = null;
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_reset_alias:
                // The guard compares the label with the exact success text set by the subscribers,
                // so a change to that wording must be made in both places.
                if (tvAliasState.getText().toString().equals("设置正常")) {
                    CommonUtils.toast("当前状态正常");
                    return;
                }
                progressDialog.setMessage("重新设置中……");
                progressDialog.show();
                // A fresh Message is created on each click, since a Message that is already queued
                // cannot be sent again.
                message = new Message();
                message.what = STOP_SET_ALIAS;
                PushHelper.INSTANCE.setTags();
                // 1000 * 60 = 60000 ms. If no result event arrives first, this message dismisses
                // the dialog.
                mHandler.sendMessageDelayed(message, 1000 * 60);
                break;

            case R.id.btn_reconnect:
                if (tvConnectState.getText().toString().equals("连接正常")) {
                    CommonUtils.toast("当前状态正常");
                    return;
                }
                progressDialog.setMessage("重新连接中……");
                progressDialog.show();
                message = new Message();
                message.what = STOP_CONNECT;
                // Re-initialises push and schedules setTags 10 * 1000 = 10000 ms later. The 60000
                // ms timeout message is queued as well.
                PushUtils.INSTANCE.initPush(RunFastApplication.getAppInstance(), this);
                mHandler.postDelayed(PushHelper.INSTANCE::setTags, 10 * 1000);
                mHandler.sendMessageDelayed(message, 1000 * 60);
                break;
            case R.id.btn_into_setting://系统后台管理
                startActivity(new Intent(this, KeepAliveSettingActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending timeouts and the delayed setTags go with the screen.
        mHandler.removeCallbacksAndMessages(null);
        // The callbacks were cleared first, so no queued setTags call or timeout runs after the
        // screen is gone.
        EventBus.getDefault().unregister(this);
    }
}
