/*
 * Lists languages with an icon and a selection mark, taking both the count and each row's language
 * from the presenter. The adapter holds no list of its own. Rows bind by position through
 * PresenterAdapterLanguages.getItem and report taps back by position through onItemClick, so the
 * presenter owns the data and the checked state. Holder lifecycle events pass through AdapterBase.
 */
package com.ralvidor.babyinside.presentation.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.Language;
import com.ralvidor.babyinside.mvp.presenter.settings.PresenterAdapterLanguages;
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase;

public class AdapterLanguages extends AdapterBase {

    private final PresenterAdapterLanguages mPresenterAdapterLanguages;

    public AdapterLanguages(PresenterAdapterLanguages presenterAdapterLanguages) {
        mPresenterAdapterLanguages = presenterAdapterLanguages;
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(viewGroup, R.layout.view_language_list_item, mPresenterAdapterLanguages);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the presenter and must match the positions its getItem can
        // answer.
        return mPresenterAdapterLanguages.getItemsCount();
    }

    private static class ViewHolder extends ViewHolderBase implements View.OnClickListener {
        private static final String ICON_FILE_PATH = "file:///android_asset/lang_images/ic_%s.png";
        private final ImageView ivIcon;
        private final TextView tvDescription;
        private final PresenterAdapterLanguages presenterAdapterLanguages;
        private final ImageView ivSelected;

        ViewHolder(ViewGroup viewGroup, int resourceItem,
                   PresenterAdapterLanguages presenterAdapterLanguages) {
            super(viewGroup, resourceItem);
            this.presenterAdapterLanguages = presenterAdapterLanguages;
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvDescription = itemView.findViewById(R.id.tv_description);
            ivSelected = itemView.findViewById(R.id.iv_selector);

            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(int position) {
            // There is no null check here, so the presenter must return a language for every
            // position below getItemsCount.
            Language language = presenterAdapterLanguages.getItem(position);
            tvDescription.setText(language.getFullLang());
            Glide.with(itemView.getContext())
                    .load(String.format(ICON_FILE_PATH, language.getLang()))
                    .into(ivIcon);
            ivSelected.setSelected(language.isChecked());
        }

        @Override
        public void onClick(View v) {
            // A click while the position is NO_POSITION (-1), during a layout pass, is ignored.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) presenterAdapterLanguages.onItemClick(position);
        }
    }
}
