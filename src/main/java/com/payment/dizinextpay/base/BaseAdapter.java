/*
 * Adapts a list to RecyclerView through two callbacks. onCreateViewHolder asks viewHolder for a
 * binding and keeps it in a BindingHolder. onBindViewHolder then passes that same binding, with
 * the item and its position, to holderBinding. The list and both callbacks are plain fields set
 * from outside, and both callbacks must be set before any rows are shown.
 */
package com.payment.dizinextpay.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A RecyclerView adapter built from three parts the screen sets: the rows (listOfItems), how a
 * row view is made (viewHolder) and how an item fills it (holderBinding, given the item, its
 * position and the row's binding).
 */
public class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BindingHolder> {

    private List<T> listOfItems;
    private Function3<? super T, ? super Integer, ? super ViewBinding, Unit> holderBinding;
    private Function1<? super ViewGroup, ? extends ViewBinding> viewHolder;

    public List<T> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<T> listOfItems) {
        // Only swaps the reference; the caller must notify the adapter for rows to refresh.
        this.listOfItems = listOfItems;
    }

    public Function3<? super T, ? super Integer, ? super ViewBinding, Unit> getHolderBinding() {
        return holderBinding;
    }

    public void setHolderBinding(Function3<? super T, ? super Integer, ? super ViewBinding, Unit> holderBinding) {
        this.holderBinding = holderBinding;
    }

    public Function1<? super ViewGroup, ? extends ViewBinding> getViewHolder() {
        return viewHolder;
    }

    public void setViewHolder(Function1<? super ViewGroup, ? extends ViewBinding> viewHolder) {
        this.viewHolder = viewHolder;
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so viewHolder can inflate the row with the RecyclerView's layout
        // params.
        return new BindingHolder(viewHolder.invoke(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        holderBinding.invoke(listOfItems.get(position), position, holder.binding);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is created or bound.
        return listOfItems == null ? 0 : listOfItems.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        /**
         * The binding that viewHolder made, kept as the general ViewBinding type and handed
         * unchanged to holderBinding on every bind.
         */
        final ViewBinding binding;

        BindingHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
