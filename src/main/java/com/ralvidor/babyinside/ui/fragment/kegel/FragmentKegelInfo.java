/*
 * Shows a static Kegel information page. The text view receives an HTML string resource rendered
 * as styled text, and a single banner ad is placed in flBanner. The flag passed to the ad creator
 * comes from the injected preferences repository, so injection must finish before onCreateView.
 * Unlike the exercise screen, the banner is built once and never refreshed.
 */
package com.ralvidor.babyinside.ui.fragment.kegel;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.platform.AdViewCreator;
import com.ralvidor.babyinside.ui.fragment.FragmentBase;

import javax.inject.Inject;

public class FragmentKegelInfo extends FragmentBase {

    @Inject
    RepositoryPreferences repositoryPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kegel_info, container, false);
        ((TextView) view.findViewById(R.id.tvInfo)).setText(Html.fromHtml(getString(R.string.services_kegel_exercise_info)));
        initAdsView(view);
        return view;
    }

    @Override
    protected String getAppbarTitle() {
        return getString(R.string.services_kegel_exercise_info_title);
    }

    private void initAdsView(View view){
        new AdViewCreator(view.getContext())
                .setAdViewSize(AdSize.BANNER)
                .setAdUnitId(getString(R.string.admob_kegel_exercise_banner_id_320_50))
                .createAndAdd(view.findViewById(R.id.flBanner), repositoryPreferences.getBreathTrainingPurchased());
    }

}
