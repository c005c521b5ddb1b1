// Stand-in for Aliyun push (com.alibaba.sdk.android.push): the push service's calls.
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    /** Reports the device's aliases, comma separated, through onSuccess. */
    void listAliases(CommonCallback callback);
}
