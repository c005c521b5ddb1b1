/*
 * Turns the activity_notification_content layout into an object holding its views. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds five children by id in a
 * fixed order, wraps the head view in a LayoutHeadBarBinding and returns the filled object. If an
 * id is missing, bind throws a NullPointerException that names it.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.views.NoticeImgView;
import com.example.runfastpeisong.R;

/** Holds the views of R.layout.activity_notification_content. */
public final class ActivityNotificationContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding that LayoutHeadBarBinding.bind builds from the view found under R.id.head,
   * not the raw view itself.
   */
  @NonNull
  public final LayoutHeadBarBinding head;

  @NonNull
  public final NoticeImgView ivPics;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvTime;

  private ActivityNotificationContentBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeadBarBinding head, @NonNull NoticeImgView ivPics,
      @NonNull TextView tvContent, @NonNull TextView tvNotificationTitle,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.head = head;
    this.ivPics = ivPics;
    this.tvContent = tvContent;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root rather than parent, and bind needs that root.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationContentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming the view it was seeking, so only the first
    // missing view in lookup order is reported.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      LayoutHeadBarBinding binding_head = LayoutHeadBarBinding.bind(head);

      id = R.id.iv_pics;
      // The assignment casts to NoticeImgView, so a view with this id but of another class throws
      // ClassCastException instead of reaching the null check.
      NoticeImgView ivPics = ViewBindings.findChildViewById(rootView, id);
      if (ivPics == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityNotificationContentBinding((LinearLayout) rootView, binding_head, ivPics,
          tvContent, tvNotificationTitle, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
