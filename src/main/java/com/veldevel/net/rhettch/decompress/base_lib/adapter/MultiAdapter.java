/*
 * Binds a list of multi-type items to rows through data binding. addTypeToLayout maps each item
 * type to a layout, and convert puts the row's item and the single shared presenter into that
 * layout's variables. The ObservableList given to the constructor drives refreshes: any change to
 * it, whatever the range, ends in one full notifyDataSetChanged on the main thread. An optional
 * ItemConvert then sees each bound row, for work the layouts do not do.
 */
package com.veldevel.net.rhettch.decompress.base_lib.adapter;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.veldevel.net.rhettch.decompress.base_lib.adapter.interface_.ItemConvert;
import com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter;

/**
 * List adapter over an ObservableList: each item type has its own binding layout, whose variables
 * presenterVarId and itemVarId get the item presenter and the row's item. Every change of the list
 * redraws the list.
 */
public class MultiAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseDataBindingHolder<ViewDataBinding>> {
    /**
     * One handler shared by all instances, used to move refreshes from other threads onto the main
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final int presenterVarId;
    private final int itemVarId;
    private ItemClickPresenter<?> itemPresenter;
    private ItemConvert itemConvert;

    public MultiAdapter(ObservableList<T> list, int presenterVarId, int itemVarId) {
        super(list);
        this.presenterVarId = presenterVarId;
        this.itemVarId = itemVarId;
        list.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>() {
            @Override
            public void onChanged(ObservableList<T> sender) {
                refresh();
            }

            @Override
            public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                refresh();
            }

            @Override
            public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                refresh();
            }

            @Override
            public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                refresh();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                refresh();
            }
        });
    }

    /**
     * RecyclerView has to be notified on the main thread, so a change made elsewhere is posted and
     * redrawn a little later. Since each redraw covers every row, changes made in between are
     * still shown.
     */
    private void refresh() {
        if (Looper.myLooper() == Looper.getMainLooper()) notifyDataSetChanged();
        else MAIN.post(this::notifyDataSetChanged);
    }

    public void addTypeToLayout(int type, int layoutResId) {
        addItemType(type, layoutResId);
    }

    public ItemClickPresenter<?> getItemPresenter() {
        return itemPresenter;
    }

    /**
     * Read on each bind, so rows already on screen keep the earlier presenter until they are bound
     * again.
     */
    public void setItemPresenter(ItemClickPresenter<?> itemPresenter) {
        this.itemPresenter = itemPresenter;
    }

    public ItemConvert getItemConvert() {
        return itemConvert;
    }

    public void setItemConvert(ItemConvert itemConvert) {
        this.itemConvert = itemConvert;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ViewDataBinding> holder, T item) {
        ViewDataBinding binding = holder.getDataBinding();
        if (binding != null) {
            // A layout without a variable of that id makes setVariable return false, and the value
            // is then just not set. executePendingBindings applies the values now rather than on
            // the next frame, so a reused row does not show its previous item.
            binding.setVariable(itemVarId, item);
            binding.setVariable(presenterVarId, itemPresenter);
            binding.executePendingBindings();
        }
        // Gets the data index, which is the layout position less the header count: with one
        // header, the row at layout position 3 gets index 2. Runs even when the layout has no
        // binding.
        if (itemConvert != null) itemConvert.multiConvert(holder, item, holder.getLayoutPosition() - getHeaderLayoutCount());
    }

    @Override
    public void onBindViewHolder(BaseDataBindingHolder<ViewDataBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs after super, with the adapter position exactly as given, headers included, unlike
        // the data index given to multiConvert.
        if (itemConvert != null) itemConvert.onBindViewHolder(holder, position);
    }
}
