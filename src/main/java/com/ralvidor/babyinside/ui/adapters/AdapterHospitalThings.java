/*
 * Check list of hospital-bag things. Unlike the advice list, it does not subscribe to anything, so
 * items arrive only through setItems. Each row shows the thing's text, struck through and selected
 * when checked. Tapping the row asks the presenter to toggle it, and the more button opens an
 * edit/delete menu that reports the chosen item to the presenter.
 */
package com.ralvidor.babyinside.ui.adapters;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.HospitalBagThing;
import com.ralvidor.babyinside.mvp.presenter.IPresenterHospitalBagThings;

public class AdapterHospitalThings extends AdapterBaseCheckItems<HospitalBagThing, IPresenterHospitalBagThings> {

    public AdapterHospitalThings(IPresenterHospitalBagThings presenter) {
        super(presenter);
    }

    @Override
    protected ViewHolderItem getViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, presenter, this::getItem);
    }

    /**
     * Uses the thing's id for stable ids, and the position when the position is out of range.
     */
    @Override
    public long getItemId(int position) {
        HospitalBagThing item = getItem(position);
        if (item == null) {
            return position;
        } else {
            return item.getId();
        }
    }

    private class ViewHolder extends ViewHolderItem {
        ViewHolder(ViewGroup parent, IPresenterHospitalBagThings presenter, ItemGetter<HospitalBagThing> itemGetter) {
            super(parent, presenter, itemGetter);

            // The more button is hidden in the shared layout's default state here. It is shown and
            // routed to the same onClick as the row.
            ivMore.setVisibility(View.VISIBLE);
            ivMore.setOnClickListener(this);
        }

        @Override
        void bind(int position) {
            HospitalBagThing adviceItem = itemGetter.getItem(position);
            if (adviceItem == null) {
                return;
            }

            tvAdvice.setText(TextUtils.isEmpty(adviceItem.getThing()) ? "" : adviceItem.getThing());

            // The strike-through bit is set or cleared explicitly each time, because a recycled
            // view keeps the paint flags from its previous item.
            if (adviceItem.isChecked()) {
                tvAdvice.setPaintFlags(tvAdvice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tvAdvice.setPaintFlags(tvAdvice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }

            ivCheckbox.setSelected(adviceItem.isChecked());
        }

        @Override
        public void onClick(View v) {
            // The item is looked up before checking which view was tapped, so a stale position
            // (getItem returns null) ignores both row and menu clicks.
            HospitalBagThing item = itemGetter.getItem(getAdapterPosition());
            if (item == null) {
                return;
            }

            if (v.getId() == itemView.getId()) {
                presenter.onChangeThingCheckedStatus(item);
            } else if (v.getId() == R.id.ivMore) {
                // The menu is anchored to the more button. Its listener captures the item found at
                // tap time, not the one at menu-selection time.
                PopupMenu menu = new PopupMenu(itemView.getContext(), v);
                menu.inflate(R.menu.menu_hospital_bag_things);
                menu.setOnMenuItemClickListener(menuItem -> {
                    if (menuItem.getItemId() == R.id.action_edit) {
                        presenter.onEditBagThingClick(item);
                        return true;
                    } else if (menuItem.getItemId() == R.id.action_delete) {
                        presenter.onDeleteBagThingClick(item);
                        return true;
                    }

                    // Returning false leaves unhandled menu items to default handling.
                    return false;
                });

                menu.show();
            }
        }
    }
}
