/*
 * Gives typed access to the data-binding object of the item_search_address_2 layout and to its two
 * TextViews, tvAddress and tvName. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated
 * from it. Overloads without a component parameter fill in DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated ones.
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

public abstract class ItemSearchAddress2Binding extends ViewDataBinding {
  /**
   * Both view fields are final, set once by the constructor from the subclass, and never
   * reassigned.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  /**
   * tvAddress comes before tvName here; a subclass must pass them in this order, because both are
   * TextView and a swap would still compile.
   */
  protected ItemSearchAddress2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAddress, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSearchAddress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time, so one set later through
    // DataBindingUtil.setDefaultComponent applies to later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAddress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchAddress2Binding>inflateInternal(inflater, R.layout.item_search_address_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchAddress2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAddress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attachment, leaving the caller to add the returned root to a
    // container.
    return ViewDataBinding.<ItemSearchAddress2Binding>inflateInternal(inflater, R.layout.item_search_address_2, null, false, component);
  }

  public static ItemSearchAddress2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchAddress2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding that was created for item_search_address_2.
    return (ItemSearchAddress2Binding)bind(component, view, R.layout.item_search_address_2);
  }
}
