package com.veldevel.net.rhettch.decompress.base_lib.adapter.interface_;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

/**
 * Hook of MultiAdapter for what the row bindings do not set themselves. multiConvert runs after
 * the row's variables are bound, onBindViewHolder after every bind of a holder.
 */
public interface ItemConvert {
    void onBindViewHolder(BaseDataBindingHolder<ViewDataBinding> holder, int position);

    void multiConvert(BaseDataBindingHolder<ViewDataBinding> holder, MultiItemEntity item, int position);
}
