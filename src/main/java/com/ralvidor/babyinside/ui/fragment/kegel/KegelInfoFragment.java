/*
 * Shows static Kegel exercise information. The info string resource is parsed as HTML into a
 * TextView, and a banner ad is built into the flBanner container when the view is created.
 */
package com.ralvidor.babyinside.ui.fragment.kegel;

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
import com.ralvidor.babyinside.ui.fragment.base.BaseFragment;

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
        // Html.fromHtml turns the markup in the string resource into styled text, so tags in it
        // render instead of showing literally.
        tvInfo.setText(Html.fromHtml(getString(R.string.services_kegel_exercise_info)));

        initAdsView(view);

        return view;
    }

    @Override
    protected String getAppbarTitle() {
        return getString(R.string.services_kegel_exercise_info_title);
    }

    private void initAdsView(View view) {
        // A banner is built once per created view; unlike on the exercise screen, nothing here
        // refreshes it.
        adViewCreatorProvider.get()
                .setSize(AdViewSize.Banner)
                .build()
                .create((ViewGroup) view.findViewById(R.id.flBanner));
    }
}
