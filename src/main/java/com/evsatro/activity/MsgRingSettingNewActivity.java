/*
 * Shows and edits the courier push and ringtone settings: it fetches the saved config from the
 * server, draws two on/off switches and ten play-count rows from it, and on each change posts all
 * twelve values back. A row change goes through a bottom-sheet picker that updates the row's text
 * at once and puts the old text back if the save fails; after any save the config is fetched
 * again, so the screen ends up showing what the server holds. The screen also shows the push
 * connection and alias status, read directly at start and then updated from EventBus MessageEvent
 * posts, so the activity stays registered on the bus until onDestroy.
 */
package com.evsatro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.base.Objects;
import com.evsatro.application.RunFastApplication;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.push.jpush.TagAliasOperatorHelper;
import com.evsatro.util.CommonFuncKt;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.PushHelper;
import com.evsatro.util.SharedPreferenceUtil;
import com.evsatro.util.ToastCenterUtils;
import com.meieda.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgRingSettingNewActivity extends BaseActivity {

    private ImageButton btnBack;
    /**
     * The only two real Switches; their checked state is sent as "1" or "0" under group_voice_type
     * and accept_voice_type.
     */
    private Switch switchGroupSpeak;
    private Switch switchZhipaiSpeak;
    /**
     * Despite the switch names, these ten rows are TextViews whose displayed text is the state:
     * setType writes it and getType reads it back, so any text put here must be one of the four
     * strings those methods know.
     */
    private TextView switchGroupVoice;
    private TextView switchAcceptVoice;
    private TextView switchC11;
    private TextView switchC2c7;
    private TextView switchC17;
    private TextView switchC18;
    private TextView switchC10;
    private TextView switchC3;
    private TextView switchC21;
    private TextView switchC22;
    private ConstraintLayout clPushSetting;
    private ConstraintLayout clPushAliasSetting;
    private TextView tvTitle;
    private TextView tvPushTitle;
    private TextView tvPushStatus;
    private TextView tvAliasStatus;
    private ImageView ivPushArrow;

    private TextView tvSpeakInfo;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_msg_ring_setting_new);
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        tvPushTitle = findViewById(R.id.tv_push_title);
        tvPushStatus = findViewById(R.id.tv_push_status);
        tvAliasStatus = findViewById(R.id.tv_alias_status);
        ivPushArrow = findViewById(R.id.iv_push_arrow);

        switchGroupSpeak = findViewById(R.id.switch_group_speak);
        switchZhipaiSpeak = findViewById(R.id.switch_zhipai_speak);
        switchGroupVoice = findViewById(R.id.switch_group_voice);
        switchAcceptVoice = findViewById(R.id.switch_accept_voice);
        switchC11 = findViewById(R.id.switch_c11);
        switchC2c7 = findViewById(R.id.switch_c2c7);
        switchC17 = findViewById(R.id.switch_c17);
        switchC18 = findViewById(R.id.switch_c18);
        switchC10 = findViewById(R.id.switch_c10);
        switchC3 = findViewById(R.id.switch_c3);
        switchC21 = findViewById(R.id.switch_c21);
        switchC22 = findViewById(R.id.switch_c22);
        clPushSetting = findViewById(R.id.cl_push_setting);
        clPushAliasSetting = findViewById(R.id.cl_push_alias_setting);

        tvTitle.setText("消息与铃声设置");
        btnBack.setOnClickListener(view -> finish());
        // Both push rows open the same PushSettingActivity.
        clPushSetting.setOnClickListener(v -> {
            goToPushSetting();
        });
        clPushAliasSetting.setOnClickListener(v -> {
            goToPushSetting();
        });

        tvSpeakInfo = findViewById(R.id.tv_speak_info);
        tvSpeakInfo.setOnClickListener(v -> startActivity(new Intent(MsgRingSettingNewActivity.this, SpeakInfoActivity.class)));
    }

    @Override
    protected void initVariables() {
        // Registration has to happen before any MessageEvent can reach the three subscriber
        // methods below; it is undone in onDestroy. addListeners uses views found in initView, so
        // initView must already have run.
        EventBus.getDefault().register(this);
        addListeners();
    }

    @Override
    protected void fetchData() {
        // The connection label is filled at once from JPush, while the config arrives later
        // through the network callback.
        getPushConnectionStatus(); //获取链接状态
        getAllTags(); //获取设置别名的状态
        getPushConfig(); //获取消息与铃声配置
    }

    /**
     * 获取当前推送连接状态
     */
    private void getPushConnectionStatus() {
        // The event is passed straight to setPushConnectState, which is also the EventBus
        // subscriber, so the first reading and later posted updates are drawn by the same code.
        Context appContext = getApplicationContext();
        boolean connectionState = JPushInterface.getConnectionState(appContext);
        MessageEvent event = new MessageEvent("setPushConnectState", "未连接");
        event.b = connectionState;
        setPushConnectState(event);
    }

    //跳转至推送设置
    private void goToPushSetting() {
        startActivity(new Intent(MsgRingSettingNewActivity.this, PushSettingActivity.class));
    }

    /**
     * 用来获取设置的标签和别名，查看当前的设置状态
     */
    private void getAllTags() {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_GET;
        tagAliasBean.isAliasAction = true;
        // Queries the current alias (ACTION_GET with isAliasAction) using sequence 100;
        // handleAction returns nothing here, so this method does not touch tvAliasStatus itself.
        TagAliasOperatorHelper.getInstance().handleAction(
                RunFastApplication.getAppInstance(), 100,
                tagAliasBean);
    }

    /**
     * 获取配置
     */
    private void getPushConfig() {
        // Tagged with the activity class so the request can be found by tag; the progress dialog
        // shown in onBefore is closed in onAfter, which runs after both success and error.
        OkHttpUtils.get().url(UrlConstants.GET_COURIER_PUSH_CONFIG)
                .headers(CommonUtils.getHeader()).tag(MsgRingSettingNewActivity.class).build().execute(new JSONCallBack() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                showProgressDialog();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                dismissProgressDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastCenterUtils.INSTANCE.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                final String TAG = "BELLTAG";
                Log.i(TAG, "onResponse: " + response);

                if (response == null)
                    ToastCenterUtils.INSTANCE.toast("网络异常");
                else {
                    // On a non-200 code the server message is shown and the switches keep their
                    // current state.
                    if (response.getIntValue("code") != 200)
                        ToastCenterUtils.INSTANCE.toast(response.getString("message"));
                    else {
                        // The UI is drawn first, then the same data object is stored as a JSON
                        // string both in GlobalVariables and in SharedPreferences under
                        // "pushConfig".
                        loadSwitchStatus(response.getJSONObject("data"));
                        GlobalVariables.INSTANCE.setPushConfig(response.getJSONObject("data").toJSONString());
                        SharedPreferenceUtil.putString("pushConfig", response.getJSONObject("data").toJSONString());
                    }
                }
            }
        });
    }

    //获取实际提交类型
    private String getType(TextView switch_) {
        // Maps row text to the code the server expects, e.g. "播放两次" gives "2"; "播放一次" and any text
        // not matched here give "1".
        if (switch_.getText().equals("关闭")) return "0";
        else if (switch_.getText().equals("播放两次")) return "2";
        else if (switch_.getText().equals("播放三次")) return "3";
        return "1";
    }

    /**
     * The inverse of getType. Any value other than "0", "2" or "3", or a missing key, shows
     * "播放一次", so a round trip of "2" gives "播放两次" and then "2" again.
     */
    private void setType(TextView switch_, JSONObject response, String key) {
        // String.valueOf turns a null value into "null", so a missing key reaches the default
        // branch instead of throwing from a switch on a null String.
        switch (String.valueOf(response.getString(key))) {
            case "0":
                switch_.setText("关闭");
                break;
            case "2":
                switch_.setText("播放两次");
                break;
            case "3":
                switch_.setText("播放三次");
                break;
            default:
                switch_.setText("播放一次");
        }
    }

    /**
     * Sends the full set of twelve values read from the current UI, so changing one row also
     * resends every other row exactly as displayed. The dialog, row and original text are only
     * used to close the picker and roll back the row; the Switch listeners pass null, null and "".
     * When setTag is true, PushHelper.setTags runs after the request finishes.
     */
    private void setPushConfig(boolean setTag, BottomSheetDialog mBottomSheetDialog, TextView switch_, String original) {

        // By the time a Switch's click listener runs, the Switch has already toggled, so isChecked
        // gives the new value.
        String group_voice_type = switchGroupSpeak.isChecked()
                ? "1" : "0";
        String accept_voice_type = switchZhipaiSpeak.isChecked()
                ? "1" : "0";

        String group_voice = getType(switchGroupVoice);
        String accept_voice = getType(switchAcceptVoice);
        String auto_send_courier = getType(switchC11);
        String team_cancel_order = getType(switchC2c7);
        String arrive_timeout_notice = getType(switchC17);
        String over_timeout_notice = getType(switchC18);
        String transfer_order = getType(switchC10);
        String transfer_deny = getType(switchC3);
        String chat_notice = getType(switchC21);
        String prepared_order_voice = getType(switchC22);

        // These keys are the same ones loadSwitchStatus reads, so on success the map has the same
        // shape as the server data it replaces in GlobalVariables.
        Map<String, String> params = new HashMap<>();
        params.put("group_voice_type", group_voice_type);
        params.put("accept_voice_type", accept_voice_type);
        params.put("group_voice", group_voice);
        params.put("accept_voice", accept_voice);
        params.put("auto_send_courier", auto_send_courier);
        params.put("team_cancel_order", team_cancel_order);
        params.put("arrive_timeout_notice", arrive_timeout_notice);
        params.put("over_timeout_notice", over_timeout_notice);
        params.put("transfer_order", transfer_order);
        params.put("transfer_deny", transfer_deny);
        params.put("chat_notice", chat_notice);
        params.put("prepared_order_voice", prepared_order_voice);

        OkHttpUtils.post().url(UrlConstants.SET_COURIER_PUSH_CONFIG).headers(CommonUtils.getHeader())
                .params(params).tag(MsgRingSettingNewActivity.class).build().execute(new JSONCallBack() {
            @Override
            public void onAfter(int id) {
                // onAfter runs after success and failure alike, so the config is always fetched
                // again, and the server values overwrite whatever a rollback put back.
                super.onAfter(id);
                getPushConfig();
                if (setTag)
                    PushHelper.INSTANCE.setTags();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Closes the picker and restores the row's previous text; for the Switch rows
                // nothing is restored here, and the refetch in onAfter resets them instead.
                if (mBottomSheetDialog != null)
                    mBottomSheetDialog.dismiss();
                if (switch_ != null)
                    switch_.setText(original);
                ToastCenterUtils.INSTANCE.toast("网络异常");

            }

            @Override
            public void onResponse(JSONObject response, int id) {
                final String TAG = "BELLTAG";
                Log.i(TAG, "onResponse: " + response);
                if (mBottomSheetDialog != null)
                    mBottomSheetDialog.dismiss();

                // A null body or a non-200 code gets the same rollback as a network error.
                if (response == null) {
                    if (switch_ != null)
                        switch_.setText(original);
                    ToastCenterUtils.INSTANCE.toast("网络异常");
                } else {
                    if (response.getIntValue("code") != 200) {
                        if (switch_ != null)
                            switch_.setText(original);
                        ToastCenterUtils.INSTANCE.toast(response.getString("message"));
                    } else {
                        // Saved: setTags in onAfter reads the new settings, not those of the last fetch.
                        GlobalVariables.INSTANCE.setPushConfig(JSONObject.toJSONString(params));
                        ToastCenterUtils.INSTANCE.toast("修改成功");
                    }
                }
            }
        });
    }

    /**
     * The two Switches save right away, with the progress dialog shown at the click and the
     * request sent 700 ms later; the ten play-count rows open the bottom-sheet picker instead.
     */
    private void addListeners() {
        /**
         * switch监听
         */
        switchGroupSpeak.setOnClickListener(view -> {
            showProgressDialog();
            // new Handler() is bound to the main looper the click runs on, so setPushConfig and
            // the UI reads inside it also run on the main thread.
            new Handler().postDelayed(
                    () -> setPushConfig(switchGroupSpeak.getId() == R.id.switch_group_voice, null
                            , null, ""), 700
            );
        });

        switchZhipaiSpeak.setOnClickListener(view -> {
            showProgressDialog();
            new Handler().postDelayed(
                    () -> setPushConfig(switchGroupSpeak.getId() == R.id.switch_group_voice, null
                            , null, ""), 700
            );
        });

        // Each row gets its own listener bound to that TextView, so the picker knows which row to
        // change and to roll back.
        switchGroupVoice.setOnClickListener(new SwitchClickListener(switchGroupVoice));
        switchAcceptVoice.setOnClickListener(new SwitchClickListener(switchAcceptVoice));
        switchC11.setOnClickListener(new SwitchClickListener(switchC11));
        switchC2c7.setOnClickListener(new SwitchClickListener(switchC2c7));
        switchC17.setOnClickListener(new SwitchClickListener(switchC17));
        switchC18.setOnClickListener(new SwitchClickListener(switchC18));
        switchC10.setOnClickListener(new SwitchClickListener(switchC10));
        switchC3.setOnClickListener(new SwitchClickListener(switchC3));
        switchC21.setOnClickListener(new SwitchClickListener(switchC21));
        switchC22.setOnClickListener(new SwitchClickListener(switchC22));
    }

    /**
     * Objects.equal is null-safe, so "1" checks the Switch while "0" or a missing key leaves it
     * unchecked.
     */
    private void loadSwitchStatus(JSONObject data) {
        switchGroupSpeak.setChecked(Objects.equal(data.getString("group_voice_type"), "1"));
        switchZhipaiSpeak.setChecked(Objects.equal(data.getString("accept_voice_type"), "1"));
        setType(switchGroupVoice, data, "group_voice");
        setType(switchAcceptVoice, data, "accept_voice");
        setType(switchC11, data, "auto_send_courier");
        setType(switchC2c7, data, "team_cancel_order");
        setType(switchC17, data, "arrive_timeout_notice");
        setType(switchC18, data, "over_timeout_notice");
        setType(switchC10, data, "transfer_order");
        setType(switchC3, data, "transfer_deny");
        setType(switchC21, data, "chat_notice");
        setType(switchC22, data, "prepared_order_voice");
    }

    /**
     * 显示推送连接状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPushConnectState(MessageEvent event) {
        // All three subscribers take MessageEvent, so EventBus hands every post to each of them;
        // the action string decides which one acts. ThreadMode.MAIN lets them update views
        // directly.
        if (event.action.equals("setPushConnectState")) {
            if (event.b) {
                tvPushStatus.setText("连接正常");
                tvPushStatus.setTextColor(CommonFuncKt.colorResources(R.color.text_green));
            } else {
                // On failure the label appends event.s1 after the colon.
                tvPushStatus.setText("连接异常:" + event.s1);
                tvPushStatus.setTextColor(CommonFuncKt.colorResources(R.color.text_red));
            }
        }
    }

    /**
     * 显示别名设置状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPushAliasState(MessageEvent event) {
        if (event.action.equals("setPushAliasState")) {
            if (event.b) {
                tvAliasStatus.setText("设置正常");
                tvAliasStatus.setTextColor(CommonFuncKt.colorResources(R.color.text_green));
            } else {
                tvAliasStatus.setText("设置异常");
                tvAliasStatus.setTextColor(CommonFuncKt.colorResources(R.color.text_red));
            }
        }
    }

    /**
     * 显示推送重连结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reconnectComplete(MessageEvent event) {
        // Writes to the same alias label as setPushAliasState; on failure it also shows a toast
        // with event.s1.
        if (event.action.equals("reconnectComplete")) {
            if (event.b) {
                tvAliasStatus.setText("设置正常");
                tvAliasStatus.setTextColor(CommonFuncKt.colorResources(R.color.text_green));
            } else {
                CommonUtils.toast("设置异常(" + event.s1 + ")");
                tvAliasStatus.setText("设置异常(" + event.s1 + ")");
                tvAliasStatus.setTextColor(CommonFuncKt.colorResources(R.color.text_red));
            }
        }
    }

    /**
     * An inner (non-static) class, so onClick can call the activity's showBottomDiaLog for the row
     * it was built with.
     */
    private class SwitchClickListener implements View.OnClickListener {

        private final TextView textView;

        private SwitchClickListener(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void onClick(View view) {
            showBottomDiaLog(textView);
        }
    }

    // 注销EventBus
    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the bus drops its reference to this activity and
        // no event reaches the destroyed views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Builds a new picker each time it is called. Its four options set the row to "播放一次", "播放两次",
     * "播放三次" or "关闭" and then save; btnClear only closes it. Picking an option does not close the
     * sheet: it stays open until setPushConfig's callback dismisses it.
     */
    private void showBottomDiaLog(TextView switch_){
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        final View childView = LayoutInflater.from(this).inflate(R.layout.bottom_choese_dialog, null);
        LinearLayout btnOne = childView.findViewById(R.id.btnOne);
        LinearLayout btnTwo = childView.findViewById(R.id.btnTwo);
        LinearLayout btnThree = childView.findViewById(R.id.btnThree);
        LinearLayout btnFour = childView.findViewById(R.id.btnFour);
        LinearLayout btnClear = childView.findViewById(R.id.btnClear);
        mBottomSheetDialog.setContentView(childView);
        btnOne.setOnClickListener(view -> {
            // The text is saved before it is changed so a failed save can put it back. For
            // example, a row showing "关闭" where btnTwo is picked shows "播放两次", and "2" is sent for
            // its key; on an error the row goes back to "关闭".
            final String original = (String) switch_.getText();
            switch_.setText("播放一次");
            showProgressDialog();
            // setTag is true only when the row is switchGroupVoice, so only group voice changes
            // run PushHelper.setTags after saving.
            new Handler().postDelayed(
                    () -> setPushConfig(switch_.getId() == R.id.switch_group_voice,
                            mBottomSheetDialog, switch_, original), 700
            );
        });
        btnTwo.setOnClickListener(view -> {
            final String original = (String) switch_.getText();
            switch_.setText("播放两次");
            showProgressDialog();
            new Handler().postDelayed(
                    () -> setPushConfig(switch_.getId() == R.id.switch_group_voice,
                            mBottomSheetDialog, switch_, original), 700
            );
        });
        btnThree.setOnClickListener(view -> {
            final String original = (String) switch_.getText();
            switch_.setText("播放三次");
            showProgressDialog();
            new Handler().postDelayed(
                    () -> setPushConfig(switch_.getId() == R.id.switch_group_voice,
                            mBottomSheetDialog, switch_, original), 700
            );
        });
        btnFour.setOnClickListener(view -> {
            final String original = (String) switch_.getText();
            switch_.setText("关闭");
            showProgressDialog();
            new Handler().postDelayed(
                    () -> setPushConfig(switch_.getId() == R.id.switch_group_voice,
                            mBottomSheetDialog, switch_, original), 700
            );
        });
        btnClear.setOnClickListener(view -> {
            mBottomSheetDialog.dismiss();
        });
        mBottomSheetDialog.show();
    }

}
