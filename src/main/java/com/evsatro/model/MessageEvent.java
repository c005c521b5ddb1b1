package com.evsatro.model;

import android.graphics.Bitmap;

/**
 * EventBus message. Subscribers filter on action; the other fields carry what that action needs
 * (s1/s2 texts, b a success flag, bitmap a picture).
 */
public class MessageEvent {
    public String action;
    public String s1;
    public String s2;
    public boolean b;
    public Bitmap bitmap;

    public MessageEvent(String action) {
        this.action = action;
    }

    public MessageEvent(String action, String s1) {
        this.action = action;
        this.s1 = s1;
    }
}
