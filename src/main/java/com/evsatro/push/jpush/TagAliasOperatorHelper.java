/*
 * Sends JPush alias and tag requests keyed by a sequence number chosen by the caller, and matches
 * their asynchronous results back by that number. handleAction records each alias request in
 * pending before calling JPush. onAliasAction is driven by PushMessageReceiver: it looks the
 * request up, removes it, saves the alias after a successful set or delete, and posts a
 * setPushAliasState MessageEvent. Tag requests are not recorded and get no result handling here.
 */
package com.evsatro.push.jpush;

import android.content.Context;
import android.util.SparseArray;

import com.evsatro.global.GlobalVariables;
import com.evsatro.model.MessageEvent;
import com.evsatro.util.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Runs JPush alias and tag operations by sequence number; the alias results come back through
 * PushMessageReceiver and are posted as "setPushAliasState" MessageEvents.
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_GET = 5;
    /** The next sequence number for an operation. */
    public static int sequence = 1000;
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();
    /**
     * Alias requests waiting for their result, keyed by sequence; a result whose sequence isn't
     * here is dropped in onAliasAction.
     */
    private final SparseArray<TagAliasBean> pending = new SparseArray<>();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // For tags, only ACTION_SET is sent; any other tag action does nothing.
        if (!tagAliasBean.isAliasAction) {
            if (tagAliasBean.action == ACTION_SET) JPushInterface.setTags(context, sequence, tagAliasBean.tags);
            return;
        }
        // Recorded before the call, so the result arriving later through onAliasAction finds its
        // request.
        pending.put(sequence, tagAliasBean);
        switch (tagAliasBean.action) {
            case ACTION_SET:
                JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                break;
            case ACTION_DELETE:
                JPushInterface.deleteAlias(context, sequence);
                break;
            case ACTION_GET:
                JPushInterface.getAlias(context, sequence);
                break;
        }
    }

    /** An alias operation's result: a changed alias is kept; the state is posted. */
    public void onAliasAction(Context context, JPushMessage message) {
        TagAliasBean bean = pending.get(message.getSequence());
        if (bean == null) return;
        pending.remove(message.getSequence());
        // A null alias becomes empty, so a delete whose result carries no alias stores an empty
        // alias and reports b as false.
        String alias = message.getAlias() == null ? "" : message.getAlias();
        MessageEvent event = new MessageEvent("setPushAliasState");
        if (message.getErrorCode() != 0) {
            // On failure s1 carries the numeric error code as text, b is left unset, and no alias
            // is saved.
            event.s1 = String.valueOf(message.getErrorCode());
        } else {
            // A get only reports the alias; a set or delete also saves it in GlobalVariables and
            // in shared preferences under "alias".
            if (bean.action != ACTION_GET) {
                GlobalVariables.INSTANCE.setAlias(alias);
                SharedPreferenceUtil.putString("alias", alias);
            }
            // b tells whether an alias is bound now; s1 gets the not-set text in both cases.
            event.b = !alias.isEmpty();
            event.s1 = "未设置别名";
        }
        EventBus.getDefault().post(event);
    }
}
