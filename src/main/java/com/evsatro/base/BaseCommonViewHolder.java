package com.evsatro.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** A row of a {@link BaseCommonAdapter}, with the data binding of its layout. */
public class BaseCommonViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public BaseCommonViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = itemView.getTag() instanceof String ? DataBindingUtil.bind(itemView) : null;
    }
}
