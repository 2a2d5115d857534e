/*
 * Shows the hospital bag checklist. Tapping a row toggles a thing's checked state, and the more
 * icon opens an edit/delete menu. Binding, ids and the list come from the check-item base class.
 * This class adds strike-through on checked things and routes each action to the presenter with
 * the thing found at the tapped position. It loads nothing itself; its list arrives through
 * setItems.
 */
package com.ralvidor.babyinside.presentation.adapters;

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
    protected ViewHolderItem getViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(viewGroup, presenter, this::getItem);
    }

    @Override
    public long getItemId(int position) {
        // Uses the thing's id as the stable id and falls back to the position when no thing is
        // found.
        HospitalBagThing bagThing = getItem(position);
        if (bagThing == null) {
            return position;
        }
        return bagThing.getId();
    }

    private class ViewHolder extends ViewHolderItem {

        ViewHolder(ViewGroup parent,
                   IPresenterHospitalBagThings presenter,
                   ItemGetter<HospitalBagThing> itemGetter) {
            super(parent, presenter, itemGetter);
            // The more icon is made visible and shares this holder's click listener with the row.
            ivMore.setVisibility(View.VISIBLE);
            ivMore.setOnClickListener(this);
        }

        @Override
        void bind(int position) {
            HospitalBagThing bagThing = itemGetter.getItem(position);
            if (bagThing == null) {
                return;
            }
            tvAdvice.setText(TextUtils.isEmpty(bagThing.getThing()) ? "" : bagThing.getThing());
            // The flag is cleared as well as set, because a recycled row keeps the paint flags of
            // the thing it showed before.
            if (bagThing.isChecked()) {
                tvAdvice.setPaintFlags(tvAdvice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tvAdvice.setPaintFlags(tvAdvice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
            ivCheckbox.setSelected(bagThing.isChecked());
        }

        @Override
        public void onClick(View v) {
            // A position outside the list, such as NO_POSITION, gives null, and the click is
            // dropped.
            HospitalBagThing bagThing = itemGetter.getItem(getAdapterPosition());
            if (bagThing == null) {
                return;
            }
            if (v.getId() == itemView.getId()) {
                presenter.onChangeThingCheckedStatus(bagThing);
            } else if (v.getId() == R.id.ivMore) {
                PopupMenu popup = new PopupMenu(itemView.getContext(), v);
                popup.inflate(R.menu.menu_hospital_bag_things);
                // The thing captured at click time is the one edited or deleted, even if the list
                // changes while the menu is open. Returning true marks the menu item as handled,
                // and any other item returns false.
                popup.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.action_edit) {
                        presenter.onEditBagThingClick(bagThing);
                        return true;
                    }
                    if (item.getItemId() == R.id.action_delete) {
                        presenter.onDeleteBagThingClick(bagThing);
                        return true;
                    }
                    return false;
                });
                popup.show();
            }
        }
    }
}
