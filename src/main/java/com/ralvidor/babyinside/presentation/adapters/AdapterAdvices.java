/*
 * Shows a checkable list of advices that it loads from the presenter and toggles through it on
 * tap. The constructor subscribes to presenter.getItems() on the IO scheduler and receives each
 * emitted list on the main thread in setItems, which replaces the whole list. The subscription
 * stays in the base class's compositeDisposable until cleanUp clears it. Rows read their advice by
 * position through getItem, which returns null for out-of-range positions.
 */
package com.ralvidor.babyinside.presentation.adapters;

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

        // Each emission replaces the whole list. An error is only printed, and the stream ends
        // after it.
        compositeDisposable.add(presenter.getItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setItems, Throwable::printStackTrace));
    }

    @Override
    protected ViewHolderItem getViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(viewGroup, presenter, this::getItem);
    }

    @Override
    public long getItemId(int position) {
        // Stable ids are switched on in the base class, so the advice's own id is used here. An
        // unknown position falls back to the position itself, for example 3 for position 3.
        Advice advice = getItem(position);
        if (advice == null) {
            return position;
        }
        return advice.getId();
    }

    private class ViewHolder extends ViewHolderItem {
        private final TextView tvAdvice;
        private final ImageView ivAdviceCheckbox;

        ViewHolder(ViewGroup viewGroup,
                   IPresenterAdapterAdvices presenter,
                   ItemGetter<Advice> itemGetter) {
            super(viewGroup, presenter, itemGetter);
            tvAdvice = itemView.findViewById(R.id.tvItem);
            ivAdviceCheckbox = itemView.findViewById(R.id.ivCheckbox);
            itemView.setOnClickListener(this);
        }

        @Override
        void bind(int position) {
            // A null advice leaves the row showing whatever it was last bound to.
            Advice advice = itemGetter.getItem(position);
            if (advice == null) {
                return;
            }
            tvAdvice.setText(TextUtils.isEmpty(advice.getText()) ? "" : advice.getText());
            ivAdviceCheckbox.setSelected(advice.isChecked());
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == itemView.getId()) {
                Advice advice = itemGetter.getItem(getAdapterPosition());
                if (advice == null) {
                    return;
                }
                // The row itself is not updated here. Its check mark is redrawn from the next list
                // given to setItems.
                presenter.changeAdviceItemCheckStatus(advice);
            }
        }
    }
}
