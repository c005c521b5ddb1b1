package com.evsatro.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.evsatro.activity.LoginActivity;

import com.evsatro.application.RunFastApplication;
import com.evsatro.global.GlobalVariables;

import java.util.HashMap;
import java.util.Map;

public class CommonUtils {

    public static void toast(String msg) {
        if (msg == null || msg.isEmpty()) return;
        Toast.makeText(RunFastApplication.getAppInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /** Headers of every request to the server: the session token. */
    public static Map<String, String> getHeader() {
        Map<String, String> headers = new HashMap<>();
        String token = GlobalVariables.INSTANCE.getToken();
        headers.put("token", token == null ? "" : token);
        return headers;
    }

    public static int dp2px(float dp) {
        return (int) (dp * RunFastApplication.getAppInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Ends the session here (stored and in memory) and opens the sign-in screen on a new task. */
    public static void logout() {
        SharedPreferenceUtil.logout();
        GlobalVariables.INSTANCE.logout();
        Intent intent = new Intent(RunFastApplication.getAppInstance(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        RunFastApplication.getAppInstance().startActivity(intent);
    }

    /** Opens the dialer with the number. */
    public static void call(Context context, String tel) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }

    public static void tag(String tag, String msg) {
        Log.d(tag, msg);
    }
}
