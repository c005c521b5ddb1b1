// Stand-in for Aliyun push (com.alibaba.sdk.android.push): the push service's calls.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    /** Connects this device to the push service. */
    void register(Context context, CommonCallback callback);

    /** Binds an alias to this device (needs a registered device). */
    void addAlias(String alias, CommonCallback callback);

    void removeAlias(String alias, CommonCallback callback);

    /** Reports the device's aliases, comma separated, through onSuccess. */
    void listAliases(CommonCallback callback);
}
