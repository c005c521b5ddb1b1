/*
 * Gives typed access to the single TextView of the item_search_type_menu_pop layout through the
 * data-binding library. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and hands off to its deprecated twin. That twin passes
 * R.layout.item_search_type_menu_pop to ViewDataBinding, so the view tree and this binding come
 * back together.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.runfastpeisong.R;

/**
 * The class is abstract, so callers never construct it; instances come from the static inflate and
 * bind methods below.
 */
public abstract class ItemSearchTypeMenuPopBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  protected ItemSearchTypeMenuPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  @NonNull
  public static ItemSearchTypeMenuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that this overload behaves exactly like the four-argument
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTypeMenuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchTypeMenuPopBinding>inflateInternal(inflater, R.layout.item_search_type_menu_pop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchTypeMenuPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTypeMenuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated root comes back unattached.
    return ViewDataBinding.<ItemSearchTypeMenuPopBinding>inflateInternal(inflater, R.layout.item_search_type_menu_pop, null, false, component);
  }

  public static ItemSearchTypeMenuPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchTypeMenuPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along with the view and component, and the returned binding is cast
    // to this type.
    return (ItemSearchTypeMenuPopBinding)bind(component, view, R.layout.item_search_type_menu_pop);
  }
}
