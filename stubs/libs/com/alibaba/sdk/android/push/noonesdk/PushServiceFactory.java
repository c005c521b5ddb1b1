// Stand-in for Aliyun push (com.alibaba.sdk.android.push), not served by any registry: an in-memory push service, as the real one can't be reached here.
package com.alibaba.sdk.android.push.noonesdk;

import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.LinkedHashSet;
import java.util.Set;

public class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService() {
        /** The aliases bound to this device; none is bound without the push server. */
        private final Set<String> aliases = new LinkedHashSet<>();

        @Override
        public synchronized void listAliases(CommonCallback callback) {
            callback.onSuccess(TextUtils.join(",", aliases));
        }
    };

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
