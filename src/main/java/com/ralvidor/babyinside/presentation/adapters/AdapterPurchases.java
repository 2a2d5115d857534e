/*
 * Binds purchase items into checklist rows for a RecyclerView, reusing the check-item base adapter
 * and sending row taps and menu choices to the purchases presenter. Each row shows the purchase
 * text, struck through and with a selected checkbox when the purchase is checked. Tapping the row
 * asks the presenter to toggle its status, and the "more" icon opens an edit/delete popup. Holders
 * look items up through a getter bound to this adapter, so they read the item at the moment of
 * binding or clicking instead of keeping their own copy.
 */
package com.ralvidor.babyinside.presentation.adapters;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.Purchase;
import com.ralvidor.babyinside.mvp.presenter.IPresenterPurchases;

public class AdapterPurchases extends AdapterBaseCheckItems<Purchase, IPresenterPurchases> {
    public AdapterPurchases(IPresenterPurchases presenter) {
        super(presenter);
    }

    @Override
    protected ViewHolderItem getViewHolder(ViewGroup parent, int viewType) {
        // The holder gets this::getItem rather than a fixed item, so bind and onClick resolve the
        // purchase by position at the time they run.
        return new ViewHolder(parent, presenter, this::getItem);
    }

    @Override
    public long getItemId(int position) {
        // Stable ids come from the purchase id. When no purchase exists at that position, the
        // position itself is the id; for example, position 3 with no item returns 3.
        Purchase purchase = getItem(position);
        return purchase == null ? position : purchase.getId();
    }

    private class ViewHolder extends AdapterBaseCheckItems<Purchase, IPresenterPurchases>.ViewHolderItem {

        ViewHolder(ViewGroup parent, IPresenterPurchases presenter, ItemGetter<Purchase> getter) {
            super(parent, presenter, getter);
            // The more icon is shown for purchase rows and this holder is its click listener, so
            // onClick must tell it apart from the row by view id.
            ivMore.setVisibility(View.VISIBLE);
            ivMore.setOnClickListener(this);
        }

        @Override
        void bind(int position) {
            Purchase purchase = itemGetter.getItem(position);

            if (purchase == null)
                return;

            // Null or empty purchase text is shown as an empty string.
            tvAdvice.setText(TextUtils.isEmpty(purchase.getThing()) ? "" : purchase.getThing());

            // The strike-through bit is added or cleared with bit operations, so other paint flags
            // on the text view stay as they are. Clearing it matters because holders are reused
            // for unchecked items.
            if (purchase.isChecked()) {
                tvAdvice.setPaintFlags(tvAdvice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tvAdvice.setPaintFlags(tvAdvice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }

            ivCheckbox.setSelected(purchase.isChecked());
        }

        @Override
        public void onClick(View v) {
            // If no purchase is found for the holder's current position, the click is ignored.
            Purchase purchase = itemGetter.getItem(getAdapterPosition());
            if (purchase == null) {
                return;
            }
            // A click on the row itself toggles the checked status, and a click on ivMore opens
            // the popup.
            if (v.getId() == itemView.getId()) {
                presenter.onChangePurchaseCheckedStatus(purchase);
            } else if (v.getId() == R.id.ivMore) {
                // The popup reuses the hospital-bag menu resource. Its edit and delete ids go to
                // the presenter, and any other item returns false, leaving it unhandled.
                PopupMenu popup = new PopupMenu(itemView.getContext(), v);
                popup.inflate(R.menu.menu_hospital_bag_things);
                popup.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.action_edit) {
                        presenter.onEditPurchaseClick(purchase);
                        return true;
                    } else if (item.getItemId() == R.id.action_delete) {
                        presenter.onDeletePurchaseClick(purchase);
                        return true;
                    }
                    return false;
                });
                popup.show();
            }
        }
    }
}
