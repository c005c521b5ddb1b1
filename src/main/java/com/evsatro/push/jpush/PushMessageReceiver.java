package com.evsatro.push.jpush;

import android.content.Context;

import com.evsatro.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/** Receives JPush's results: alias operations go to TagAliasOperatorHelper, connection changes to the status rows. */
public class PushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage message) {
        TagAliasOperatorHelper.getInstance().onAliasAction(context, message);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        MessageEvent event = new MessageEvent("setPushConnectState", isConnected ? "" : "未连接");
        event.b = isConnected;
        EventBus.getDefault().post(event);
    }
}
