// Stand-in for XPopup (com.lxj.xpopup): a popup that inflates getImplLayoutId() into a full-screen Dialog (or a PopupWindow below atView).
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lxj.xpopup.impl.PartShadowPopupView;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View popupImplView;
    private Dialog dialog;
    private PopupWindow window;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after getImplLayoutId() has been inflated. */
    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    /**
     * Showing here plays no animation, and the view appears at once; XPopup animates a popup in
     * when it is shown.
     */
    public BasePopupView show() {
        if (showing) return this;
        if (popupImplView == null) {
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            LayoutParams lp = (LayoutParams) popupImplView.getLayoutParams();
            if (this instanceof PartShadowPopupView) {
                lp.gravity = Gravity.TOP;
                lp.width = LayoutParams.MATCH_PARENT;
            } else if (this instanceof BottomPopupView) {
                lp.gravity = Gravity.BOTTOM;
                lp.width = LayoutParams.MATCH_PARENT;
            } else if (this instanceof PositionPopupView) {
                lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            } else {
                lp.gravity = Gravity.CENTER;
            }
            if (getPopupWidth() > 0) lp.width = getPopupWidth();
            if (getMaxWidth() > 0 && (lp.width > getMaxWidth() || lp.width == LayoutParams.MATCH_PARENT)) lp.width = getMaxWidth();
            addView(popupImplView, lp);
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        showing = true;
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] at = new int[2];
            anchor.getLocationInWindow(at);
            int below = anchor.getRootView().getHeight() - at[1] - anchor.getHeight();
            window = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT,
                    below > 0 ? below : ViewGroup.LayoutParams.MATCH_PARENT, true);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOutsideTouchable(popupInfo.isDismissOnTouchOutside);
            window.setOnDismissListener(() -> {
                if (showing) dismiss();
            });
            window.showAsDropDown(anchor);
        } else {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setCancelable(popupInfo.isDismissOnBackPressed);
            dialog.setOnDismissListener(d -> {
                if (showing) dismiss();
            });
            dialog.show();
        }
        return this;
    }

    /**
     * Dismissal here is immediate and onDismiss runs within this call; XPopup first plays the
     * dismiss animation and calls onDismiss after it.
     */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            d.dismiss();
        }
        if (window != null) {
            PopupWindow w = window;
            window = null;
            w.dismiss();
        }
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            popupImplView = null;
        }
    }

    /** A tap on the shadow around the popup's own view dismisses it when isDismissOnTouchOutside. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside && popupImplView != null) {
            Rect r = new Rect();
            popupImplView.getHitRect(r);
            if (!r.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }
}
