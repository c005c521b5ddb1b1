/*
 * Binds a list to rows of one layout, or to a single placeholder row while an empty layout is set
 * and the list is null or empty. View type 1 marks the placeholder and selects its layout in
 * onCreateViewHolder.
 */
package com.evsatro.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A list of rows of one data-binding layout; subclasses fill each row in convert. */
public class BaseCommonAdapter<T> extends RecyclerView.Adapter<BaseCommonViewHolder> {
    private final int layoutResId;
    /**
     * The caller's own list, not a copy; after changing it the caller has to notify the adapter.
     */
    private final List<T> data;
    private Context context;
    private int emptyLayoutResId;

    public BaseCommonAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data;
    }

    /** While the list is empty, one row of this layout stands in for it. */
    public void setEmptyView(@LayoutRes int layoutResId) {
        emptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        // An empty layout of 0 means none was set, so an empty list then yields zero rows.
        return emptyLayoutResId != 0 && (data == null || data.isEmpty());
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmpty() ? 1 : 0;
    }

    @NonNull
    @Override
    public BaseCommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseCommonViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType == 1 ? emptyLayoutResId : layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCommonViewHolder holder, int position) {
        if (showsEmpty()) return;
        convert(holder, data.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    /**
     * Null until the adapter is attached to a RecyclerView.
     */
    public Context getContext() {
        return context;
    }

    protected void convert(BaseCommonViewHolder holder, T item) {
    }

    @Override
    public int getItemCount() {
        // Example: empty layout set and 0 items gives 1 row; null data without an empty layout
        // gives 0.
        return showsEmpty() ? 1 : data == null ? 0 : data.size();
    }
}
