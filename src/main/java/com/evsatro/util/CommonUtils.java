/*
 * Static helpers that mostly reach the app through RunFastApplication's instance and the session
 * in GlobalVariables rather than a passed context, so they can be called from any class.
 */
package com.evsatro.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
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
        // Null or empty messages show nothing.
        if (msg == null || msg.isEmpty()) return;
        Toast.makeText(RunFastApplication.getAppInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /** Headers of every request to the server: the session token. */
    public static Map<String, String> getHeader() {
        Map<String, String> headers = new HashMap<>();
        String token = GlobalVariables.INSTANCE.getToken();
        // A missing token is sent as an empty header rather than left out.
        headers.put("token", token == null ? "" : token);
        return headers;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.75, 10dp gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * RunFastApplication.getAppInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Opens the dialer with the number; an empty number does nothing. */
    public static void call(Context context, String tel) {
        if (tel == null || tel.isEmpty()) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Ends the session here and goes back to the sign-in screen. */
    public static void logout() {
        // Stored and in-memory session are cleared before navigating, so the sign-in screen starts
        // signed out.
        SharedPreferenceUtil.logout();
        GlobalVariables.INSTANCE.logout();
        Context app = RunFastApplication.getAppInstance();
        // CLEAR_TASK together with NEW_TASK removes the existing task, so Back can't return to
        // signed-in screens.
        app.startActivity(new Intent(app, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public static boolean isNumeric(String text) {
        // Needs one or more ASCII digits: "12" is true, while "", "-1" and "1.5" are false.
        return text != null && text.matches("\\d+");
    }

    public static void addToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void tag(String msg) {
        Log.d("RunFast", msg);
    }

    public static void tag(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** Whether the device's location service (GPS or network) is on. */
    public static boolean isLocationProviderEnabled() {
        LocationManager manager = (LocationManager) RunFastApplication.getAppInstance().getSystemService(Context.LOCATION_SERVICE);
        // Either GPS or network being enabled counts as on.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
