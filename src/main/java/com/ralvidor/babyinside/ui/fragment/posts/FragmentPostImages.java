/*
 * Shows a list of image URLs as a full-screen horizontal pager with a page indicator. A vertical
 * drag moves the pager and fades the background, and releasing past a threshold closes the screen.
 * The status bar turns black while the view exists and gets its earlier color back when the view
 * is destroyed. The close icon and the drag dismissal both end in onBackPress.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.ui.adapters.PostImagesAdapter;
import com.ralvidor.babyinside.ui.fragment.FragmentBase;
import com.ralvidor.babyinside.ui.util.ToolbarUtil;
import com.ralvidor.babyinside.ui.util.ViewUtils;
import com.ralvidor.babyinside.ui.view.VerticalDragLayout;

import java.util.ArrayList;
import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class FragmentPostImages extends FragmentBase {

    /**
     * Read from the arguments; it stays null if the arguments lack the list.
     */
    private List<String> urls;

    public static final String IMAGES_LIST_EXTRA = "IMAGES_LIST_EXTRA";

    /**
     * Set on the first release past the threshold, so later releases cannot trigger onBackPress a
     * second time.
     */
    private boolean isDismissed;
    private int previousStatusBarColor;

    public static FragmentPostImages newInstance(ArrayList<String> imagesUrls) {
        Bundle args = new Bundle();
        args.putStringArrayList(IMAGES_LIST_EXTRA, imagesUrls);

        FragmentPostImages fragment = new FragmentPostImages();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            urls = args.getStringArrayList(IMAGES_LIST_EXTRA);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_images, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The current color is captured before it is overwritten, so onDestroyView can restore it.
        previousStatusBarColor = ToolbarUtil.getStatusBarColor(getLifecycleActivity());
        ToolbarUtil.setStatusBarColor(getLifecycleActivity(), Color.BLACK);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        ToolbarUtil.setStatusBarColor(getLifecycleActivity(), previousStatusBarColor);
        super.onDestroyView();
    }

    private void initViews(View view) {
        ViewPager2 viewPager = view.findViewById(R.id.vpImagesList);
        ScrollingPagerIndicator indicator = view.findViewById(R.id.spiImagesIndicator);

        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setAdapter(new PostImagesAdapter(urls, null, data -> {}, true));

        indicator.attachToPager(viewPager);

        // A 100 dp threshold is converted to pixels once, at setup.
        final float dismissThresholdDp = 100;
        final float dismissThresholdPx = ViewUtils.dpToPx(getContext(), (int) dismissThresholdDp);

        final View backgroundColorView = view.findViewById(R.id.backgroundColorView);
        final VerticalDragLayout vdlImagesContainer = view.findViewById(R.id.vdlImagesContainer);

        vdlImagesContainer.setOnDragListener(o -> {

            // The background fades fully at three times the threshold, whichever way the drag
            // goes. Example: with a 300 px threshold, an offset of 450 gives 1 - 450/900 = 0.5,
            // and any offset of 900 or more gives 0.
            final float alpha = 1 - Math.min(Math.abs(o / (dismissThresholdPx * 3)), 1);

            backgroundColorView.setAlpha(alpha);
            // Moves the pager by the negated drag offset.
            viewPager.setTranslationY(-o);

            return null;
        });

        vdlImagesContainer.setOnReleaseDragListener(o -> {
            if (isDismissed) {
                return null;
            }
            // Past the threshold, the pager is hidden and the screen closes. Otherwise the
            // background and the pager snap back to their resting state.
            if (Math.abs(o) > dismissThresholdPx) {
                isDismissed = true;
                viewPager.setVisibility(View.GONE);
                onBackPress();
            } else {
                backgroundColorView.setAlpha(1f);
                viewPager.setTranslationY(0);
            }

            return null;
        });

        view.findViewById(R.id.ivClose).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the close icon is handled here; every click goes to super first.
        if (v.getId() == R.id.ivClose) {
            onBackPress();
        }
    }
}
