package com.evsatro.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.evsatro.global.GlobalVariables;
import com.evsatro.http.FreezingInterceptor;
import com.evsatro.http.LogoutInterceptor;
import com.evsatro.push.PushUtils;
import com.evsatro.util.PushHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app's process: keeps itself and the activity in front for the static helpers, sets up the
 * OkHttp client every okhttputils call goes through, and restores the stored session (with push).
 */
public class RunFastApplication extends Application {
    public static RunFastApplication appInstance;
    private static Activity currentActivity;

    public static RunFastApplication getAppInstance() {
        return appInstance;
    }

    /** The activity last resumed, or null once it is destroyed. */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) currentActivity = null;
            }
        });
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new LogoutInterceptor())
                .addInterceptor(new FreezingInterceptor())
                .build());
        GlobalVariables.INSTANCE.init();
        // A stored session: push connects and binds the courier's alias and tags.
        if (!TextUtils.isEmpty(GlobalVariables.INSTANCE.getToken())) {
            PushUtils.INSTANCE.initPush(this, null);
            PushHelper.INSTANCE.setTags();
        }
    }
}
