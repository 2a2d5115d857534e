/*
 * Shows a list of advice items with check marks. The constructor subscribes to the presenter's
 * item stream, and each emission replaces the list through setItems. A tap on a row sends the
 * row's Advice back to the presenter to toggle it. Item ids come from the Advice ids, which
 * matches the stable-id mode set by the base adapter.
 */
package com.ralvidor.babyinside.ui.adapters;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.Advice;
import com.ralvidor.babyinside.mvp.presenter.IPresenterAdapterAdvices;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AdapterAdvices extends AdapterBaseCheckItems<Advice, IPresenterAdapterAdvices> {
    public AdapterAdvices(IPresenterAdapterAdvices presenter) {
        super(presenter);
        // Items are loaded on the io scheduler but delivered on the main thread, because setItems
        // calls notifyDataSetChanged. Errors are only printed. The subscription joins
        // compositeDisposable so that cleanUp can stop it.
        compositeDisposable.add(presenter.getItems().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setItems, Throwable::printStackTrace));
    }

    @Override
    protected ViewHolderItem getViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, presenter, this::getItem);
    }

    /**
     * Stable ids are enabled in the base class, so each row needs an id. For a position outside
     * the list getItem returns null, and the position itself is used instead.
     */
    @Override
    public long getItemId(int position) {
        Advice item = getItem(position);
        if (item == null) {
            return position;
        } else {
            return item.getId();
        }
    }

    private class ViewHolder extends ViewHolderItem {
        private TextView tvAdvice;
        private ImageView ivAdviceCheckbox;

        ViewHolder(ViewGroup parent, IPresenterAdapterAdvices presenter, ItemGetter<Advice> itemGetter) {
            super(parent, presenter, itemGetter);
            tvAdvice = itemView.findViewById(R.id.tvItem);
            ivAdviceCheckbox = itemView.findViewById(R.id.ivCheckbox);
            itemView.setOnClickListener(this);
        }

        @Override
        void bind(int position) {
            Advice adviceItem = itemGetter.getItem(position);
            if (adviceItem == null) {
                return;
            }

            // Empty or null text is shown as an empty string.
            tvAdvice.setText(TextUtils.isEmpty(adviceItem.getText()) ? "" : adviceItem.getText());
            ivAdviceCheckbox.setSelected(adviceItem.isChecked());
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == itemView.getId()) {
                // If the row was just removed, getAdapterPosition returns NO_POSITION (-1).
                // getItem then returns null and the click does nothing.
                Advice item = itemGetter.getItem(getAdapterPosition());
                if (item == null) {
                    return;
                }
                ((IPresenterAdapterAdvices) presenter).changeAdviceItemCheckStatus(item);
            }
        }
    }
}
