package com.evsatro.push

import android.app.Activity
import android.content.Context
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.model.MessageEvent
import com.evsatro.push.jpush.TagAliasOperatorHelper
import cn.jpush.android.api.JPushInterface
import org.greenrobot.eventbus.EventBus

/** Connects the push services (JPush and Aliyun) and unbinds the courier from them. */
object PushUtils {

    /** Connects both services; Aliyun binds the courier's alias and reports "reconnectComplete". */
    fun initPush(context: Context, activity: Activity?) {
        JPushInterface.init(context)
        val alias = GlobalVariables.user?.tel ?: return
        val push = PushServiceFactory.getCloudPushService()
        push.register(context, callback { push.addAlias(alias, callback { EventBus.getDefault().post(MessageEvent("reconnectComplete").apply { b = true }) }) })
    }

    /** Drops the alias and tags, so pushes for this courier no longer reach the device. */
    fun unsetTopics(context: Context, alias: String) {
        val helper = TagAliasOperatorHelper.getInstance()
        helper.handleAction(context, TagAliasOperatorHelper.sequence++, TagAliasOperatorHelper.TagAliasBean().apply {
            action = TagAliasOperatorHelper.ACTION_DELETE; isAliasAction = true })
        helper.handleAction(context, TagAliasOperatorHelper.sequence++, TagAliasOperatorHelper.TagAliasBean().apply {
            action = TagAliasOperatorHelper.ACTION_SET; tags = emptySet() })
        PushServiceFactory.getCloudPushService().removeAlias(alias, callback {})
    }

    private fun callback(done: () -> Unit) = object : CommonCallback {
        override fun onSuccess(response: String?) = done()

        override fun onFailed(errorCode: String?, errorMessage: String?) {
            EventBus.getDefault().post(MessageEvent("reconnectComplete", errorMessage))
        }
    }
}
