package com.evsatro.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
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

    /** Opens the dialer with the number. */
    public static void call(Context context, String tel) {
        if (TextUtils.isEmpty(tel)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void addToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Only digits, at least one. */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("[0-9]+");
    }
}
