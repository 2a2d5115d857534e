/*
 * Shows a dialog with two ways into a breath technique: open breath settings for premium access,
 * or watch a rewarded video ad that opens training for the technique passed in. The navigators
 * arrive by field injection before the view is used. A click dismisses the dialog, then either
 * navigates or starts an ad load behind a progress dialog. The static nested callback holds the
 * activity only weakly. If the activity is still reachable, it dismisses the progress dialog and
 * then either shows the ad or shows a failure toast.
 */
package com.ralvidor.babyinside.ui.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.breath.BreathTechnique;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.ui.navigation.navigators.BreathTrainingNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.CalendarNavigator;

import dagger.android.support.DaggerDialogFragment;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class NeedPremiumDialogFragment extends DaggerDialogFragment implements View.OnClickListener {

  @Inject
  CalendarNavigator calendarNavigator;
  @Inject
  BreathTrainingNavigator breathTrainingNavigator;
  @Inject
  RepositoryPreferences repositoryPreferences;

  private final BreathTechnique breathTechnique;

  private RevardedVideoCallback videoAdLoadCallback;

  public NeedPremiumDialogFragment(BreathTechnique breathTechnique) {
    this.breathTechnique = breathTechnique;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_fragment_need_premium_access, container, false);
    view.findViewById(R.id.tvNeedPremium).setOnClickListener(this);
    view.findViewById(R.id.tvOpenOneTime).setOnClickListener(this);
    return view;
  }

  @Override
  public void onClick(View v) {
    // Dismissing first closes the dialog on either choice. On the video path the fragment is gone
    // while the ad loads, so the callback is handed everything it needs up front.
    dismiss();
    if (v.getId() == R.id.tvNeedPremium){
      calendarNavigator.showBreathSettings();
    } else if (v.getId() == R.id.tvOpenOneTime){
      showRewardedVideo();
    }
  }

  private void showRewardedVideo() {
    // The progress dialog stays up until the load callback reports success or failure.
    ProgressDialog dialog = new CommonProgressDialog(getContext(), false);
    dialog.setTitle(getString(R.string.need_premium_dialog_downloading));
    dialog.setMessage(getString(R.string.need_premium_dialog_please_wait));
    dialog.show();
    // The ad unit id comes from a string resource. The callback is stored in a field as well as
    // passed to the loader.
    RewardedAd.load(requireContext(), getString(R.string.admob_need_premium_reverded_video),
        new AdRequest.Builder().build(),
        videoAdLoadCallback = new RevardedVideoCallback(getActivity(), breathTrainingNavigator, breathTechnique, dialog)
    );
  }


  /**
   * Static, so it holds no implicit reference to the fragment, which is already dismissed when the
   * load completes.
   */
  private static class RevardedVideoCallback extends RewardedAdLoadCallback {

    // Weak so a pending ad load does not keep the activity alive
    private final WeakReference<Activity> refActivity;
    private final BreathTrainingNavigator navigator;
    private final BreathTechnique breathTechnique;

    private final ProgressDialog dialog;

    private RevardedVideoCallback(Activity activity, BreathTrainingNavigator navigator, BreathTechnique breathTechnique, ProgressDialog dialog) {
      this.refActivity = new WeakReference<>(activity);
      this.navigator = navigator;
      this.breathTechnique = breathTechnique;
      this.dialog = dialog;
    }


    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
      super.onAdLoaded(rewardedAd);
      if (refActivity.get()==null) return;
      dialog.dismiss();

      // The reward listener runs only when the user earns the reward; only then does training open
      // for the technique.
      rewardedAd.show(refActivity.get(), rewardItem -> {
        navigator.showBreathTraining(breathTechnique);
        dialog.dismiss();
      });
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
      if (refActivity.get()==null) return;
      dialog.dismiss();
      Toast.makeText(refActivity.get(), R.string.need_premium_dialog_error_download, Toast.LENGTH_SHORT).show();
    }
  }


}
