package com.evsatro.push.jpush;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.evsatro.activity.NotificationContentActivity;
import com.evsatro.model.MessageEvent;
import com.evsatro.model.Notification;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Receives JPush's results: alias operations go to TagAliasOperatorHelper, connection changes to the
 * status rows, opened notifications to their content screen.
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage message) {
        TagAliasOperatorHelper.getInstance().onAliasAction(context, message);
    }

    /** An opened notification shows its content; its extras carry the rest of the message. */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Notification notification = JSON.parseObject(message.notificationExtras, Notification.class);
        notification.setTitle(message.notificationTitle);
        notification.setContent(message.notificationContent);
        context.startActivity(new Intent(context, NotificationContentActivity.class)
                .putExtra("notification", notification).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        MessageEvent event = new MessageEvent("setPushConnectState", isConnected ? "" : "未连接");
        event.b = isConnected;
        EventBus.getDefault().post(event);
    }
}
