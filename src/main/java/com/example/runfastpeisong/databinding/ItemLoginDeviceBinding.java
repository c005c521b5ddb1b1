/*
 * Declares the binding for the item_login_device layout with one bindable variable,
 * mLoginDeviceBean, typed as Object. The setter is abstract, so a subclass can mark its dirty bit
 * and notify observers. The getter here just returns the field. The static inflate and bind
 * overloads route to ViewDataBinding with the layout id. When no component is supplied, they use
 * DataBindingUtil's default one.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.runfastpeisong.R;

public abstract class ItemLoginDeviceBinding extends ViewDataBinding {
  @Bindable
  protected Object mLoginDeviceBean;

  protected ItemLoginDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and schedule a rebind; writing the field directly would skip
   * both.
   */
  public abstract void setLoginDeviceBean(@Nullable Object loginDeviceBean);

  @Nullable
  public Object getLoginDeviceBean() {
    // Returns null both before any set and after null was set.
    return mLoginDeviceBean;
  }

  @NonNull
  public static ItemLoginDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoginDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form below, with the same layout id.
    return ViewDataBinding.<ItemLoginDeviceBinding>inflateInternal(inflater, R.layout.item_login_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoginDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoginDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLoginDeviceBinding>inflateInternal(inflater, R.layout.item_login_device, null, false, component);
  }

  public static ItemLoginDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoginDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, and the cast assumes it is this one.
    return (ItemLoginDeviceBinding)bind(component, view, R.layout.item_login_device);
  }
}
