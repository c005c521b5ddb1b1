// Stand-in for Aliyun push (com.alibaba.sdk.android.push), not served by any registry: an in-memory push service, as the real one can't be reached here.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.LinkedHashSet;
import java.util.Set;

public class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService() {
        /** The aliases bound to this device. */
        private final Set<String> aliases = new LinkedHashSet<>();
        private boolean registered;

        @Override
        public synchronized void register(Context context, CommonCallback callback) {
            // Succeeds at once, with no network call, whereas the Aliyun service registers the
            // device with its servers and can report failure.
            registered = true;
            callback.onSuccess("registered");
        }

        @Override
        public synchronized void addAlias(String alias, CommonCallback callback) {
            if (!registered) {
                callback.onFailed("SDK_NOT_REGISTERED", "未注册推送服务");
                return;
            }
            aliases.add(alias);
            callback.onSuccess(alias);
        }

        @Override
        public synchronized void removeAlias(String alias, CommonCallback callback) {
            aliases.remove(alias);
            callback.onSuccess(alias);
        }

        @Override
        public synchronized void listAliases(CommonCallback callback) {
            callback.onSuccess(TextUtils.join(",", aliases));
        }
    };

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
