/*
 * Shows Kegel exercise information: onCreateView inflates the layout, renders a string resource as
 * HTML into tvInfo and fills flBanner with one banner ad. Unlike the exercise screen, the banner
 * is built once per view creation and never refreshed.
 */
package com.ralvidor.babyinside.presentation.fragment.kegel;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.platform.ads.AdViewSize;
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment;

import javax.inject.Inject;

public class KegelInfoFragment extends BaseFragment {

    @Inject
    RepositoryPreferences repositoryPreferences;
    @Inject
    AdViewCreatorProvider adViewCreatorProvider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kegel_info, container, false);
        TextView tvInfo = view.findViewById(R.id.tvInfo);
        // Html.fromHtml parses the string as HTML into styled text, so markup in the resource is
        // rendered rather than shown literally.
        tvInfo.setText(Html.fromHtml(getString(R.string.services_kegel_exercise_info)));
        initAdsView(view);
        return view;
    }

    @Override
    protected String getAppbarTitle() {
        return getString(R.string.services_kegel_exercise_info_title);
    }

    private void initAdsView(View view) {
        ViewGroup flBanner = view.findViewById(R.id.flBanner);

        // A new builder is taken from the provider on each call, set to banner size, built, and
        // attached to flBanner.
        adViewCreatorProvider
                .get()
                .setSize(AdViewSize.Banner)
                .build()
                .create(flBanner);
    }
}
