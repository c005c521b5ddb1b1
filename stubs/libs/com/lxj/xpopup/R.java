// Stand-in for XPopup (com.lxj.xpopup): the one id its callers read through XPopup's R (Material's bottom sheet).
package com.lxj.xpopup;

public final class R {
    public static final class id {
        public static final int design_bottom_sheet = com.google.android.material.R.id.design_bottom_sheet;
    }
}
