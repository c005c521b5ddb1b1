/*
 * Gives typed access to the views of the activity_xiugaishouji layout. The inflate overloads
 * inflate that layout and hand the root to bind. bind looks up ten child views by id, among them
 * two Buttons, five SeniorEditText fields, an ImageView and a TimeView, and passes them with the
 * root to the private constructor. The finished binding is immutable: it exposes those views as
 * final fields and returns the LinearLayout root through getRoot. It needs a fully inflated tree,
 * because every lookup must succeed before any instance exists.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.SeniorEditText;
import com.evsatro.views.TimeView;

public final class ActivityXiugaishoujiBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, it is final and non-null, since bind builds no binding while any
   * view is missing.
   */
  @NonNull
  public final TextView tvNotCode;

  @NonNull
  public final Button xiugaishouji;

  @NonNull
  public final Button xiugaishoujiBack;

  @NonNull
  public final SeniorEditText xiugaishoujiChongfu;

  @NonNull
  public final ImageView xiugaishoujiCode;

  @NonNull
  public final SeniorEditText xiugaishoujiDuanxin;

  @NonNull
  public final SeniorEditText xiugaishoujiJiaoyan;

  @NonNull
  public final SeniorEditText xiugaishoujiMima;

  @NonNull
  public final TimeView xiugaishoujiSendmessage;

  @NonNull
  public final SeniorEditText xiugaishoujiYuan;

  private ActivityXiugaishoujiBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNotCode,
      @NonNull Button xiugaishouji, @NonNull Button xiugaishoujiBack,
      @NonNull SeniorEditText xiugaishoujiChongfu, @NonNull ImageView xiugaishoujiCode,
      @NonNull SeniorEditText xiugaishoujiDuanxin, @NonNull SeniorEditText xiugaishoujiJiaoyan,
      @NonNull SeniorEditText xiugaishoujiMima, @NonNull TimeView xiugaishoujiSendmessage,
      @NonNull SeniorEditText xiugaishoujiYuan) {
    this.rootView = rootView;
    this.tvNotCode = tvNotCode;
    this.xiugaishouji = xiugaishouji;
    this.xiugaishoujiBack = xiugaishoujiBack;
    this.xiugaishoujiChongfu = xiugaishoujiChongfu;
    this.xiugaishoujiCode = xiugaishoujiCode;
    this.xiugaishoujiDuanxin = xiugaishoujiDuanxin;
    this.xiugaishoujiJiaoyan = xiugaishoujiJiaoyan;
    this.xiugaishoujiMima = xiugaishoujiMima;
    this.xiugaishoujiSendmessage = xiugaishoujiSendmessage;
    this.xiugaishoujiYuan = xiugaishoujiYuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXiugaishoujiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiugaishoujiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root rather than the parent.
    // The parent is still used for layout parameters, and attaching happens explicitly afterwards.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_xiugaishouji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiugaishoujiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order, and id is updated just before each one, so a break reports
    // the earliest missing view. For example, if both xiugaishouji_code and xiugaishouji_yuan are
    // absent, the exit happens at xiugaishouji_code, which is checked fifth, and the message names
    // that id, not the later one.
    missingId: {
      id = R.id.tvNotCode;
      TextView tvNotCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNotCode == null) {
        break missingId;
      }

      id = R.id.xiugaishouji;
      Button xiugaishouji = ViewBindings.findChildViewById(rootView, id);
      if (xiugaishouji == null) {
        break missingId;
      }

      id = R.id.xiugaishouji_back;
      Button xiugaishoujiBack = ViewBindings.findChildViewById(rootView, id);
      if (xiugaishoujiBack == null) {
        break missingId;
      }

      id = R.id.xiugaishouji_chongfu;
      SeniorEditText xiugaishoujiChongfu = ViewBindings.findChildViewById(rootView, id);
      if (xiugaishoujiChongfu == null) {
        break missingId;
      }

      id = R.id.xiugaishouji_code;
      ImageView xiugaishoujiCode = ViewBindings.findChildViewById(rootView, id);
      if (xiugaishoujiCode == null) {
        break missingId;
      }

      id = R.id.xiugaishouji_duanxin;
      SeniorEditText xiugaishoujiDuanxin = ViewBindings.findChildViewById(rootView, id);
      if (xiugaishoujiDuanxin == null) {
        break missingId;
      }

      id = R.id.xiugaishouji_jiaoyan;
      SeniorEditText xiugaishoujiJiaoyan = ViewBindings.findChildViewById(rootView, id);
      if (xiugaishoujiJiaoyan == null) {
        break missingId;
      }

      id = R.id.xiugaishouji_mima;
      SeniorEditText xiugaishoujiMima = ViewBindings.findChildViewById(rootView, id);
      if (xiugaishoujiMima == null) {
        break missingId;
      }

      id = R.id.xiugaishouji_sendmessage;
      TimeView xiugaishoujiSendmessage = ViewBindings.findChildViewById(rootView, id);
      if (xiugaishoujiSendmessage == null) {
        break missingId;
      }

      id = R.id.xiugaishouji_yuan;
      SeniorEditText xiugaishoujiYuan = ViewBindings.findChildViewById(rootView, id);
      if (xiugaishoujiYuan == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityXiugaishoujiBinding((LinearLayout) rootView, tvNotCode, xiugaishouji,
          xiugaishoujiBack, xiugaishoujiChongfu, xiugaishoujiCode, xiugaishoujiDuanxin,
          xiugaishoujiJiaoyan, xiugaishoujiMima, xiugaishoujiSendmessage, xiugaishoujiYuan);
    }
    // getResourceName gives the package:type/entry form of id, so the error shows a readable name
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
