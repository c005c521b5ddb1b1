// Stand-in for JPush Android (cn.jpush.android.api): a notification shown by the push service.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    /** The JSON extras the server sent with it. */
    public String notificationExtras;
}
