// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: up to three linked NumberPickers in a bottom Dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private int option1, option2, option3;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
    }

    public void show() {
        Context ctx = options.context;
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(ctx);
        bar.setBackgroundColor(options.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text("取消", options.textColorCancel, options.textSizeSubmitCancel);
        TextView title = text(options.textContentTitle, options.textColorTitle, options.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = text("确定", options.textColorConfirm, options.textSizeSubmitCancel);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(ctx);
        NumberPicker p1 = new NumberPicker(ctx);
        NumberPicker p2 = new NumberPicker(ctx);
        NumberPicker p3 = new NumberPicker(ctx);
        for (NumberPicker p : new NumberPicker[]{p1, p2, p3}) {
            p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);

        fill(p1, options1Items, option1);
        fill(p2, column2(p1.getValue()), option2);
        fill(p3, column3(p1.getValue(), p2.getValue()), option3);
        p2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        p3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        p1.setOnValueChangedListener((p, old, v) -> {
            fill(p2, column2(v), options.isRestoreItem ? 0 : p2.getValue());
            fill(p3, column3(v, p2.getValue()), options.isRestoreItem ? 0 : p3.getValue());
        });
        p2.setOnValueChangedListener((p, old, v) ->
                fill(p3, column3(p1.getValue(), v), options.isRestoreItem ? 0 : p3.getValue()));

        // Always a Dialog here, whereas the library by default lays its picker over the activity's
        // decor view unless set to show as a dialog.
        Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            option1 = p1.getValue();
            option2 = p2.getValue();
            option3 = p3.getValue();
            dialog.dismiss();
            if (options.optionsSelectListener != null) {
                options.optionsSelectListener.onOptionsSelect(option1, option2, option3, null);
            }
        });
        dialog.show();
    }

    private List<T> column2(int o1) {
        return options2Items != null && o1 < options2Items.size() ? options2Items.get(o1) : Collections.emptyList();
    }

    private List<T> column3(int o1, int o2) {
        if (options3Items == null || o1 >= options3Items.size()) return Collections.emptyList();
        List<List<T>> l = options3Items.get(o1);
        return o2 < l.size() ? l.get(o2) : Collections.emptyList();
    }

    private static void fill(NumberPicker picker, List<?> items, int select) {
        int n = items == null ? 0 : items.size();
        String[] names = new String[Math.max(n, 1)];
        names[0] = "";
        for (int i = 0; i < n; i++) {
            Object o = items.get(i);
            names[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setWrapSelectorWheel(false);
        picker.setValue(Math.max(0, Math.min(select, names.length - 1)));
    }

    private TextView text(String s, int color, int sizeSp) {
        TextView t = new TextView(options.context);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }
}
