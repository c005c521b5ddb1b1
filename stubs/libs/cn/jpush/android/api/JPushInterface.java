// Stand-in for JPush Android (cn.jpush.android.api), not served by any registry: the push server can't be reached here.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** Set once a connection to the push server is made; there is none to make here. */
    private static volatile boolean connected = false;

    public static boolean getConnectionState(Context context) {
        return connected;
    }
}
