/*
 * ViewHolder for a list's loading row: it uses the binding's root as the item view and keeps the
 * binding public so an adapter can reach the row's views.
 */
package com.garredex.tv.common.view;

import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.databinding.AdapterListLoadingHolderBinding;

public class AdapterListLoadingHolder extends RecyclerView.ViewHolder{

    public AdapterListLoadingHolderBinding mBinding;

    public AdapterListLoadingHolder(AdapterListLoadingHolderBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }
}
