/*
 * Shows one reference-book article, passed in as a Serializable argument, as a list of entries in
 * a RecyclerView nested inside a NestedScrollView, with a banner ad in flBanner. onCreate makes
 * the description converter that onCreateView then uses to build entries. onViewCreated starts a
 * Handler loop that rebuilds the banner every ten seconds until onDestroyView removes it. Banner
 * load events are tracked through a static map shared by every instance, so each banner resource
 * is tracked once until any instance's view is destroyed.
 */
package com.ralvidor.babyinside.presentation.fragment.reference_book;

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

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.ReferenceBookArticle;
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.platform.ArticleDescriptionConvertor;
import com.ralvidor.babyinside.platform.ads.AdViewCreator;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.platform.ads.AdViewSize;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.presentation.adapters.AdapterADSArticle;
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment;
import com.ralvidor.babyinside.presentation.view.ExtraSpaceLinearLayoutManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ReferenceBookItemFragment extends BaseFragment {

    private static final String ARTICLE_EXTRA = "article_extra";
    /**
     * 10 * 1000 ms, so the banner is rebuilt every 10 seconds.
     */
    private static final long UPDATE_BANNER_DELAY = 10 * 1000L;

    // Banners whose load event has already been tracked, keyed by their string resource
    private static final Map<Integer, Boolean> bannerLoadedMap = new HashMap<>();

    @Inject
    RepositoryPreferences repositoryPreferences;

    @Inject
    TrackerHelper trackerHelper;

    @Inject
    AdViewCreatorProvider adViewCreatorProvider;

    @Inject
    RepositoryFeaturesStatus repositoryFeaturesStatus;

    private ReferenceBookArticle article;
    private ArticleDescriptionConvertor articleDescriptionConvertor;
    private RecyclerView rvArticleData;
    private NestedScrollView svDescriptions;

    /**
     * Bound to the Looper of the thread that constructs the fragment; the banner runnable runs
     * there.
     */
    private final Handler handler = new Handler();
    private final Runnable updateBannerRunnable = new Runnable() {
        @Override
        public void run() {
            View view = getView();

            if (view != null) {
                initAdsView(view);
            }

            // Reschedules itself even when there is no view, so the loop only stops through
            // removeCallbacks in onDestroyView.
            handler.postDelayed(this, UPDATE_BANNER_DELAY);
        }
    };


    public static ReferenceBookItemFragment newInstance(ReferenceBookArticle article) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARTICLE_EXTRA, article);
        ReferenceBookItemFragment fragment = new ReferenceBookItemFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);

        // A null bundle leaves article unset; a non-null bundle without the article key is
        // rejected, so every fragment built by newInstance carries its article.
        if (args != null) {
            if (args.containsKey(ARTICLE_EXTRA)) {
                this.article = (ReferenceBookArticle) args.getSerializable(ARTICLE_EXTRA);
            } else {
                throw new IllegalArgumentException("No article found in args");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reference_book_item, container, false);
        initArticleData(view);
        initAdsView(view);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onCreate runs before onCreateView, where initArticleData needs it.
        articleDescriptionConvertor = new ArticleDescriptionConvertor();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first rebuild waits a full delay because onCreateView has already created the banner
        // once.
        handler.postDelayed(updateBannerRunnable, UPDATE_BANNER_DELAY);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(updateBannerRunnable);
        // The map is static, so clearing it here lets the next load of any banner be tracked
        // again, for this and every other instance.
        bannerLoadedMap.clear();
    }

    @Override
    protected String getAppbarTitle() {
        return article.getTitle();
    }

    private void initArticleData(View view) {
        // The second callback sends the read event with the article title as its only parameter;
        // the first callback does nothing.
        AdapterADSArticle adapter = new AdapterADSArticle(
                () -> {},
                () -> trackerHelper.trackEvent(R.string.reference_book_screen, R.string.reference_book_read_event,
                        new HashMap<String, String>() {{
                            put("article_title", getAppbarTitle());
                        }}),
                false, repositoryPreferences.getDisableAdsPurchased(), adViewCreatorProvider);

        // The ads-purchased flag from RepositoryFeaturesStatus goes to the converter, while the
        // adapter gets the disable-ads flag from preferences.
        adapter.submitList(articleDescriptionConvertor.convertToEntries(article.getData(), null,
                repositoryFeaturesStatus.isAdsPurchased(), false));

        rvArticleData = view.findViewById(R.id.rvArticleData);
        rvArticleData.setHasFixedSize(true);
        rvArticleData.setItemViewCacheSize(0);
        // Nested scrolling is off so the outer NestedScrollView handles scrolling.
        rvArticleData.setNestedScrollingEnabled(false);
        rvArticleData.setLayoutManager(new ExtraSpaceLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvArticleData.setAdapter(adapter);

        svDescriptions = view.findViewById(R.id.svDescriptions);
        // Each scroll change of the outer view is forwarded to the adapter's read listener, since
        // the RecyclerView itself does not scroll.
        svDescriptions.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY)
                -> adapter.getArticleReadScrollListener().onScrolled(svDescriptions));
    }

    /**
     * Builds a fresh banner creator and listener on each call, both from onCreateView and from the
     * ten-second loop.
     */
    private void initAdsView(View view) {
        adViewCreatorProvider.get()
                .setSize(AdViewSize.Banner)
                .setListener(new BannerListener(view.getContext(), R.string.reference_book_320x50))
                .build()
                .create(view.findViewById(R.id.flBanner));
    }

    /**
     * This is a static nested class, so it has no reference to the fragment and builds its own
     * TrackerHelper from the view's Context instead of using the injected one.
     */
    private static class BannerListener implements AdViewCreator.Listener {
        private final TrackerHelper trackerHelper;
        private final int bannerStringRes;

        private BannerListener(Context context, int bannerStringRes) {
            this.trackerHelper = new TrackerHelper(context);
            this.bannerStringRes = bannerStringRes;
        }

        @Override
        public void onLoaded() {
            // Tracks the load event only for the first load of this banner resource since the map
            // was last cleared; later reloads from the loop are ignored.
            if (!bannerLoadedMap.containsKey(bannerStringRes)) {
                bannerLoadedMap.put(bannerStringRes, true);
                trackerHelper.trackEvent(R.string.reference_book_screen, bannerStringRes);
            }
        }
    }
}
