/*
 * Lists the titles of reference book articles and reports a tapped article to the presenter.
 * setArticles copies the given list into the adapter's own list and refreshes every row. Binding
 * reads the article at the position directly. Clicks look up the article through an ItemGetter
 * that points back at the adapter's getItem. The presenter is shared by every view holder, and no
 * holder keeps an article between bind and click.
 */
package com.ralvidor.babyinside.presentation.adapters;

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

public class AdapterArticles extends RecyclerView.Adapter<AdapterArticles.ViewHolderItem> {

    private final IPresenterReferenceBookList presenterReferenceBookList;
    /**
     * This list is owned by the adapter: setArticles copies into it, so later changes to the
     * caller's list are not seen.
     */
    private final List<ReferenceBookArticle> articles;

    public AdapterArticles(IPresenterReferenceBookList presenterReferenceBookList) {
        // Stable ids are not used, as getItemId is not overridden here.
        setHasStableIds(false);
        this.presenterReferenceBookList = presenterReferenceBookList;
        articles = new ArrayList<>();
    }

    @Override
    public ViewHolderItem onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolderItem(viewGroup, presenterReferenceBookList, this::getItem);
    }

    @Override
    public void onBindViewHolder(ViewHolderItem viewHolderItem, int position) {
        // The article is looked up by position at every bind, so a recycled holder shows the entry
        // from the current list.
        viewHolderItem.bind(articles.get(position));
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    static class ViewHolderItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tvTitle;
        private final IPresenterReferenceBookList presenterReferenceBookList;
        /**
         * The holder looks up the article at click time through this getter rather than keeping
         * the one it was bound with.
         */
        private final ItemGetter itemGetter;

        ViewHolderItem(ViewGroup parent,
                       IPresenterReferenceBookList presenterReferenceBookList,
                       ItemGetter itemGetter) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_list_reference_book, parent, false));
            this.presenterReferenceBookList = presenterReferenceBookList;
            this.itemGetter = itemGetter;
            tvTitle = itemView.findViewById(R.id.tvArticleTitle);

            itemView.setOnClickListener(this);
        }

        void bind(ReferenceBookArticle article) {
            // A null or empty title is shown as an empty string, which also clears any text left
            // over from a recycled row.
            tvTitle.setText(TextUtils.isEmpty(article.getTitle()) ? "" : article.getTitle());
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (v.getId() == itemView.getId() && position != RecyclerView.NO_POSITION) {
                // A click with NO_POSITION (-1) is ignored, as it has no article.
                presenterReferenceBookList.onClickArticle(itemGetter.getItem(position));
            }
        }
    }

    /**
     * Unlike getItem in the check-item adapters, this throws IndexOutOfBoundsException for a
     * position outside the list.
     */
    private ReferenceBookArticle getItem(int position) {
        return articles.get(position);
    }

    public void setArticles(List<ReferenceBookArticle> articles) {
        this.articles.clear();
        this.articles.addAll(articles);
        // Every row is rebound, since the new list may differ at any position.
        notifyDataSetChanged();
    }

    private interface ItemGetter {
        ReferenceBookArticle getItem(int position);
    }
}
