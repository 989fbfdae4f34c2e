/*
 * Renders the selectable category grid that filters favourites and tracks a single selection in
 * currentIndex. An internal click handler moves the check flag from the previously chosen item to
 * the clicked one, then forwards the click to the optional listener set through
 * setOnCategoryClickListener. getSelected and clearSelect read and reset that same index.
 * CategoryModel notifies data binding from each setter, so flipping its check flag redraws the
 * bound row without notifying the adapter.
 */
package com.lanlelin.wtch.ui.star;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.StarFragmentCategoryItemBinding;

public class StarCategoryAdapter extends BaseQuickAdapter<StarCategoryAdapter.CategoryModel, BaseViewHolder> {
    private OnItemClickListener onItemClickListener;
    /**
     * Position of the checked item, or -1 when nothing is selected. At most one item carries
     * check=true, because every click unchecks the old position before checking the new one.
     */
    private int currentIndex = -1;

    public StarCategoryAdapter() {
        super(R.layout.star_fragment_category_item);
        // Registered on super because the setter below only stores the outer listener. Selection
        // is updated first, then the click is forwarded.
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Example: with item 0 checked, a tap on position 2 unchecks 0, stores 2 and
                // checks 2. A second tap on 2 unchecks and rechecks it, so a tap never clears the
                // selection.
                if (currentIndex != -1) {
                    getItem(currentIndex).setCheck(false);
                }
                currentIndex = position;
                getItem(currentIndex).setCheck(true);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapter, view, position);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryModel item) {
        StarFragmentCategoryItemBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setModel(item);
    }

    public void setOnCategoryClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Returns null while currentIndex is -1, which StarFragment treats as nothing chosen.
     */
    public CategoryModel getSelected() {
        return currentIndex == -1 ? null : getItem(currentIndex);
    }

    /**
     * Unchecks the stored item and returns to the -1 state; does nothing when no selection exists.
     */
    public void clearSelect() {
        if (currentIndex != -1) {
            getItem(currentIndex).setCheck(false);
            currentIndex = -1;
        }
    }

    public static class CategoryModel extends BaseObservable {
        @Bindable
        private int id;
        @Bindable
        private String title;
        @Bindable
        private boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
            notifyPropertyChanged(BR.id);
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
            notifyPropertyChanged(BR.title);
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
            notifyPropertyChanged(BR.check);
        }
    }
}
