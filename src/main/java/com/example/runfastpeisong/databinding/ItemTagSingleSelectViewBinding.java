/*
 * Provides the abstract data-binding type for the item_tag_single_select_view layout, along with
 * the static methods that create it. Each inflate overload that leaves out a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one.
 * That overload passes R.layout.item_tag_single_select_view to ViewDataBinding.inflateInternal.
 * The bind overloads follow the same path for a view that already exists. The library builds the
 * concrete instance, and callers see it only through this abstract type.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.runfastpeisong.R;

public abstract class ItemTagSingleSelectViewBinding extends ViewDataBinding {
  /**
   * The third argument is the number of observable local fields the base class will track. It is
   * handed to ViewDataBinding unchanged.
   */
  protected ItemTagSingleSelectViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemTagSingleSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagSingleSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters even when attachToRoot is false. When attachToRoot is true,
    // the inflated view is also added to root.
    return ViewDataBinding.<ItemTagSingleSelectViewBinding>inflateInternal(inflater, R.layout.item_tag_single_select_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTagSingleSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagSingleSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated detached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ItemTagSingleSelectViewBinding>inflateInternal(inflater, R.layout.item_tag_single_select_view, null, false, component);
  }

  public static ItemTagSingleSelectViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagSingleSelectViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of item_tag_single_select_view, because bind
    // resolves the binding for that layout id.
    return (ItemTagSingleSelectViewBinding)bind(component, view, R.layout.item_tag_single_select_view);
  }
}
