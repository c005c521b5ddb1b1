/*
 * Gives typed access to the four views of the item_tag_single_select_view_new layout: two
 * ImageViews, a LinearLayout and a TextView. The short inflate and bind overloads fetch
 * DataBindingUtil's default component and forward it to the deprecated overloads. Those pass
 * R.layout.item_tag_single_select_view_new to ViewDataBinding's inflateInternal or bind, so the
 * view tree and its binding are created in one call.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.runfastpeisong.R;

/**
 * The class is abstract, so callers obtain instances through inflate or bind, never through a
 * constructor.
 */
public abstract class ItemTagSingleSelectViewNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imCollect;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvText;

  /**
   * Stores each view reference once; the fields are final, so a binding keeps pointing at the
   * views it was built with.
   */
  protected ItemTagSingleSelectViewNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imCollect, ImageView ivImg, LinearLayout llRoot,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imCollect = imCollect;
    this.ivImg = ivImg;
    this.llRoot = llRoot;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemTagSingleSelectViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, the same path the one-argument inflate takes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagSingleSelectViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTagSingleSelectViewNewBinding>inflateInternal(inflater, R.layout.item_tag_single_select_view_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTagSingleSelectViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagSingleSelectViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back unattached to any view group.
    return ViewDataBinding.<ItemTagSingleSelectViewNewBinding>inflateInternal(inflater, R.layout.item_tag_single_select_view_new, null, false, component);
  }

  public static ItemTagSingleSelectViewNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagSingleSelectViewNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTagSingleSelectViewNewBinding)bind(component, view, R.layout.item_tag_single_select_view_new);
  }
}
