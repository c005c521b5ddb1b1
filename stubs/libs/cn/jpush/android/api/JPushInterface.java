// Stand-in for JPush Android (cn.jpush.android.api), not served by any registry: the push server can't be reached here.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the connection, alias and tags in memory; results and opened notifications go to the app's
 * JPushMessageReceiver.
 */
public class JPushInterface {
    public static final String RECEIVER_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    /** JPush's error code for an operation tried without a connection (it times out). */
    private static final int ERROR_TIMEOUT = 6002;
    private static volatile boolean connected = false;
    private static String alias = "";
    private static final Set<String> tags = new LinkedHashSet<>();

    public static boolean getConnectionState(Context context) {
        return connected;
    }

    /** Connects to the push server (here at once) and reports it through onConnected. */
    public static void init(Context context) {
        connected = true;
        send(context, new Intent(RECEIVER_MESSAGE).putExtra("connected", true));
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        if (connected) alias = newAlias == null ? "" : newAlias;
        reportAlias(context, sequence);
    }

    public static void deleteAlias(Context context, int sequence) {
        if (connected) alias = "";
        reportAlias(context, sequence);
    }

    public static void getAlias(Context context, int sequence) {
        reportAlias(context, sequence);
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        if (!connected) return;
        tags.clear();
        tags.addAll(newTags);
    }

    /**
     * Stand-in only: plays the push service when the user opens one of its notifications, which it
     * reports to the app's receiver (onNotifyMessageOpened). Runs and tests call it.
     */
    public static void openNotification(Context context, String title, String content, String extras) {
        send(context, new Intent(RECEIVER_MESSAGE).putExtra("notificationTitle", title)
                .putExtra("notificationContent", content).putExtra("notificationExtras", extras));
    }

    private static void reportAlias(Context context, int sequence) {
        send(context, new Intent(RECEIVER_MESSAGE).putExtra("alias", alias).putExtra("sequence", sequence)
                .putExtra("errorCode", connected ? 0 : ERROR_TIMEOUT));
    }

    private static void send(Context context, Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
