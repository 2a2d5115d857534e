/*
 * Lists reference-book article titles and reports a tapped article to the presenter. setArticles
 * replaces the adapter's own list and redraws every row. Holders read articles back through the
 * ItemGetter lambda, so they work on the list as it is at click time.
 */
package com.ralvidor.babyinside.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.ReferenceBookArticle;
import com.ralvidor.babyinside.mvp.presenter.reference_book.IPresenterReferenceBookList;

import java.util.ArrayList;
import java.util.List;

/**
 * Reference-book article list. Stable ids are not used, as getItemId is not overridden here.
 */
public class AdapterArticles extends RecyclerView.Adapter<AdapterArticles.ViewHolderItem> {
    private final IPresenterReferenceBookList presenterReferenceBookList;
    private final List<ReferenceBookArticle> articles;

    public AdapterArticles(IPresenterReferenceBookList presenterReferenceBookList) {
        setHasStableIds(false);
        this.presenterReferenceBookList = presenterReferenceBookList;
        articles = new ArrayList<>();
    }

    @Override
    public ViewHolderItem onCreateViewHolder(ViewGroup parent, int viewType) {
        // The method reference this::getItem is passed to the holder as its ItemGetter, since the
        // static holder has no reference to the adapter.
        return new ViewHolderItem(parent, presenterReferenceBookList, this::getItem);
    }

    @Override
    public void onBindViewHolder(ViewHolderItem holder, int position) {
        // The list is indexed directly, with no bounds check. RecyclerView only binds positions
        // below getItemCount.
        holder.bind(articles.get(position));
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    private ReferenceBookArticle getItem(int position) {
        return articles.get(position);
    }

    /**
     * The given elements are copied into the adapter's own list, so later changes to the caller's
     * list do not show until this is called again. A null argument makes addAll throw.
     */
    public void setArticles(List<ReferenceBookArticle> articles) {
        this.articles.clear();
        this.articles.addAll(articles);
        notifyDataSetChanged();
    }

    private interface ItemGetter {
        ReferenceBookArticle getItem(int position);
    }

    /**
     * Static, so the holder keeps no implicit reference to the adapter. It reaches the data only
     * through itemGetter.
     */
    static class ViewHolderItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final IPresenterReferenceBookList presenterReferenceBookList;
        private final ItemGetter itemGetter;

        private TextView tvTitle;

        ViewHolderItem(ViewGroup parent, IPresenterReferenceBookList presenterReferenceBookList,
                       ItemGetter itemGetter) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_list_reference_book, parent, false));

            this.presenterReferenceBookList = presenterReferenceBookList;
            this.itemGetter = itemGetter;

            tvTitle = itemView.findViewById(R.id.tvArticleTitle);

            itemView.setOnClickListener(this);
        }

        void bind(ReferenceBookArticle item) {
            // A null or empty title is shown as an empty string.
            tvTitle.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (v.getId() == itemView.getId() && position != RecyclerView.NO_POSITION) {
                // getAdapterPosition may be NO_POSITION after removal; such a click is ignored
                // here.
                presenterReferenceBookList.onClickArticle(itemGetter
                        .getItem(position));
            }
        }
    }
}
