/*
 * Registers the logged-in courier with JPush through TagAliasOperatorHelper: one request sets the
 * alias to the courier's phone, and a second one sets the tags. Each request takes its own number
 * from the shared sequence counter.
 */
package com.evsatro.util

import com.evsatro.application.RunFastApplication
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.push.jpush.TagAliasOperatorHelper

/** Binds the courier to JPush: the alias is the courier's phone, the tag its team (while group voice plays). */
object PushHelper {
    fun setTags() {
        // With no logged-in user, nothing is sent.
        val user = GlobalVariables.user ?: return
        val context = RunFastApplication.getAppInstance()
        val helper = TagAliasOperatorHelper.getInstance()
        helper.handleAction(context, TagAliasOperatorHelper.sequence++, TagAliasOperatorHelper.TagAliasBean().apply {
            action = TagAliasOperatorHelper.ACTION_SET; isAliasAction = true; alias = user.tel })
        // Any group_voice value but "0" keeps the team tag; with it "0", or with no team alias,
        // the tags are set to an empty set.
        val groupVoice = GlobalVariables.pushConfig.getString("group_voice") != "0"
        helper.handleAction(context, TagAliasOperatorHelper.sequence++, TagAliasOperatorHelper.TagAliasBean().apply {
            action = TagAliasOperatorHelper.ACTION_SET; tags = if (groupVoice) setOfNotNull(user.team?.alias) else emptySet() })
    }
}
