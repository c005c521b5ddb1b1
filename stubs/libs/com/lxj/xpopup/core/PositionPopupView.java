// Stand-in for XPopup (com.lxj.xpopup): a popup whose view sits at the top of the screen.
package com.lxj.xpopup.core;

import android.content.Context;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }
}
