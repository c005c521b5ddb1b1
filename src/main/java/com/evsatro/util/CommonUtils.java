package com.evsatro.util;

import android.widget.Toast;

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
}
