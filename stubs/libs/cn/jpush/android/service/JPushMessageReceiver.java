// Stand-in for JPush Android (cn.jpush.android.service): the receiver JPush reports its results to.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Routing rests on extras: any intent without connected or notificationExtras reaches
        // onAliasOperatorResult, unlike JPush, whose receiver dispatches to onRegister, onMessage
        // and others.
        if (intent.hasExtra("connected")) onConnected(context, intent.getBooleanExtra("connected", false));
        else if (intent.hasExtra("notificationExtras")) {
            NotificationMessage message = new NotificationMessage();
            message.notificationTitle = intent.getStringExtra("notificationTitle");
            message.notificationContent = intent.getStringExtra("notificationContent");
            message.notificationExtras = intent.getStringExtra("notificationExtras");
            onNotifyMessageOpened(context, message);
        } else onAliasOperatorResult(context, new JPushMessage(intent.getStringExtra("alias"),
                intent.getIntExtra("sequence", 0), intent.getIntExtra("errorCode", 0)));
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
