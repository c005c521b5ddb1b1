/*
 * Gives typed access to the data-binding object of the item_main_wait_order layout: the inflate
 * overloads inflate that layout through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view that is already inflated. Overloads without a component parameter fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms that take the
 * component directly. The class declares no view fields, so callers reach the views only through
 * the inherited getRoot.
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

public abstract class ItemMainWaitOrderBinding extends ViewDataBinding {
  /**
   * Protected, so only a subclass can build it; ViewDataBinding sizes its array of observed-field
   * listeners from _localFieldCount.
   */
  protected ItemMainWaitOrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMainWaitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time, so a component set later through
    // DataBindingUtil.setDefaultComponent applies to later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainWaitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMainWaitOrderBinding>inflateInternal(inflater, R.layout.item_main_wait_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainWaitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainWaitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attachment, leaving the caller to add the returned root to a
    // container.
    return ViewDataBinding.<ItemMainWaitOrderBinding>inflateInternal(inflater, R.layout.item_main_wait_order, null, false, component);
  }

  public static ItemMainWaitOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainWaitOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding that was created for item_main_wait_order.
    return (ItemMainWaitOrderBinding)bind(component, view, R.layout.item_main_wait_order);
  }
}
