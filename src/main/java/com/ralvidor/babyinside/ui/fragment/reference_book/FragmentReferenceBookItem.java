/*
 * Shows one reference-book article as a vertical list of text paragraphs with ad entries between
 * them, plus a small banner that is rebuilt every ten seconds. newInstance puts the article in the
 * arguments Bundle and setArguments reads it back, so the article is set before any view is built.
 * onCreateView fills the list and adds the first banner, onViewCreated starts the repeating
 * refresh, and onDestroyView stops it and clears the shared banner-loaded map. BannerListener
 * sends one tracking event per banner string resource until that map is cleared.
 */
package com.ralvidor.babyinside.ui.fragment.reference_book;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.ArticleEntry;
import com.ralvidor.babyinside.data.model.ReferenceBookArticle;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.platform.AdViewCreator;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.ui.adapters.AdapterADSArticle;
import com.ralvidor.babyinside.ui.fragment.FragmentBase;
import com.ralvidor.babyinside.ui.view.ExtraSpaceLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FragmentReferenceBookItem extends FragmentBase {


    /**
     * Key under which newInstance stores the serialized article and setArguments reads it.
     */
    private static final String ARTICLE_EXTRA = "article_extra";
    /**
     * Marker inside the article text; getArticleEntries splits on it and puts an ad entry where
     * each marker was.
     */
    private static final String DESCRIPTION_ADS_DELIMITER = "<ads-300-250>";
    /**
     * Milliseconds between banner rebuilds, both for the first refresh and for each re-post.
     */
    private static final long UPDATE_BANNER_DELAY = 10_000;
    /**
     * Static, so it is shared by every instance; it holds the banner string resources that already
     * sent a "loaded" event and is emptied in onDestroyView.
     */
    private static Map<Integer, Boolean> bannerLoadedMap = new HashMap<>();

    private Handler handler = new Handler();

    private RecyclerView rvArticleData;
    private NestedScrollView svDescriptions;

    private ReferenceBookArticle article;

    @Inject
    RepositoryPreferences repositoryPreferences;
    @Inject
    TrackerHelper trackerHelper;

    // Reloads the banner periodically while the view exists
    private Runnable updateBannerRunnable = new Runnable() {
        @Override
        public void run() {
            // getView is null once the view is gone, so the banner is only rebuilt while a view
            // exists; the runnable re-posts itself either way, and only removeCallbacks ends the
            // loop.
            View view = getView();
            if (view != null) {
                initAdsView(view);
            }
            handler.postDelayed(this, UPDATE_BANNER_DELAY);
        }
    };


    /**
     * The article travels in the arguments Bundle, so it is read back through setArguments rather
     * than passed to a constructor.
     */
    public static FragmentReferenceBookItem newInstance(ReferenceBookArticle article) {
        Bundle args = new Bundle();
        args.putSerializable(ARTICLE_EXTRA, article);

        FragmentReferenceBookItem fragment = new FragmentReferenceBookItem();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        // A null Bundle leaves article unset; a non-null Bundle without the key throws, so any
        // Bundle given here must carry the article.
        if (args != null) {
            if (!args.containsKey(ARTICLE_EXTRA)) {
                throw new IllegalArgumentException("No article found in args");
            }
            article = (ReferenceBookArticle) args.getSerializable(ARTICLE_EXTRA);
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reference_book_item, container, false);
        // Order matters: initArticleData needs article and the injected preferences, and
        // initAdsView shows a banner at once, before the timed refresh starts in onViewCreated.
        initArticleData(view);
        initAdsView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first rebuild comes ten seconds after the view is created; from then on the runnable
        // schedules itself.
        handler.postDelayed(updateBannerRunnable, UPDATE_BANNER_DELAY);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this the runnable would keep re-posting itself after the view is destroyed.
        handler.removeCallbacks(updateBannerRunnable);
        // Emptying the shared map lets the banners of the next view send their "loaded" event
        // again.
        bannerLoadedMap.clear();
    }

    @Override
    protected String getAppbarTitle() {
        // Requires article from setArguments; the same title is sent as article_title in the read
        // event.
        return article.getTitle();
    }

    private void initArticleData(View view) {
        // The first callback does nothing; the second sends a read event tagged with the article
        // title, and the purchase flag is passed on here as it is to the banner.
        AdapterADSArticle articleAdapter = new AdapterADSArticle(
                () -> {},
                () -> trackerHelper.trackEvent(R.string.reference_book_screen, R.string.reference_book_read_event, new HashMap<String, String>() {{
                    put("article_title", getAppbarTitle());
                }}),
                false,
                repositoryPreferences.getBreathTrainingPurchased(),
                getArticleEntries(view.getContext())
        );

        rvArticleData = view.findViewById(R.id.rvArticleData);
        rvArticleData.setHasFixedSize(true);
        // The list does not scroll itself; svDescriptions scrolls it, so read tracking is driven
        // from that view's listener below.
        rvArticleData.setItemViewCacheSize(0);
        rvArticleData.setNestedScrollingEnabled(false);
        rvArticleData.setLayoutManager(new ExtraSpaceLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvArticleData.setAdapter(articleAdapter);

        svDescriptions = view.findViewById(R.id.svDescriptions);
        // Each scroll change of the outer scroll view is forwarded to the adapter's article-read
        // listener.
        svDescriptions.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            articleAdapter.getArticleReadScrollListener().onScrolled(svDescriptions);
        });
    }

    private List<ArticleEntry> getArticleEntries(Context context) {
        // Example: "A<ads-300-250>B" gives [A, B] and then entries A, ad, B; an ad follows every
        // paragraph except the last. A trailing marker yields no ad, because split drops trailing
        // empty strings.
        String[] paragraphs = article.getData().split(DESCRIPTION_ADS_DELIMITER);
        List<ArticleEntry> articleEntries = new ArrayList<>();

        for (int i = 0; i < paragraphs.length; ++i) {
            articleEntries.add(new ArticleEntry(paragraphs[i], false));
            if (i != paragraphs.length - 1) {
                articleEntries.add(new ArticleEntry(context.getString(R.string.admob_today_article_banner_id_300_250), true));
            }
        }

        return articleEntries;
    }

    /**
     * Creates a new banner in flBanner on every call: once when the view is built and again on
     * each refresh.
     */
    private void initAdsView(View view) {
        new AdViewCreator(view.getContext())
                .setAdViewSize(AdSize.BANNER)
                .setAdUnitId(getString(R.string.admob_today_banner_id_320_50))
                .setAdListener(new BannerListener(view.getContext(), R.string.reference_book_320x50))
                .createAndAdd((ViewGroup) view.findViewById(R.id.flBanner), repositoryPreferences.getBreathTrainingPurchased());
    }


    /**
     * Uses its own TrackerHelper built from the context, not the fragment's injected one, because
     * a static class cannot reach the fragment's fields.
     */
    private static class BannerListener extends AdListener {
        private final TrackerHelper trackerHelper;
        private final int bannerStringRes;

        private BannerListener(Context context, int bannerStringRes) {
            this.trackerHelper = new TrackerHelper(context);
            this.bannerStringRes = bannerStringRes;
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // Only the first load per resource id is tracked; later reloads are skipped until
            // onDestroyView clears the map.
            if (!bannerLoadedMap.containsKey(bannerStringRes)) {
                bannerLoadedMap.put(bannerStringRes, true);
                trackerHelper.trackEvent(R.string.reference_book_screen, bannerStringRes);
            }
        }
    }

}
