/*
 * Passes its shared dependencies up to the base class unchanged and routes reward-related events
 * to one RewardListener. Reward items and parcel reward data become deliverReward calls. Ad start
 * and video start both become onRewardStarted, and video completion becomes onRewardCompleted.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbwo;

public class AdEventForwarder2 extends AdEventListenerBase {
  public final RewardListener listener;

  public AdEventForwarder2(
      AdRequestFactory context,
      AdMediaSource wrapped,
      DataSource2 estimated,
      AdSignalSource request,
      Store events,
      Pipeline attemptTracker,
      AdEventSink responseEncoder2,
      AdSignalHandler signalHandler,
      OverlayEventDispatcher delegates, RewardListener adListener,
      AdOutcomeListener oqListener) {
    super(context, wrapped, estimated, request, events, responseEncoder2, delegates, signalHandler, oqListener, attemptTracker);
    this.listener = adListener;
  }

  @Override
  public final void onRewardReceived(zzbwo rewardItem) {
    listener.deliverReward(rewardItem);
  }

  @Override
  public final void onRewardDataReceived(ParcelableData parcel) {
    // Builds a zzbwo from the parcel's type and amount, so both reward paths hand the listener the
    // same type.
    listener.deliverReward(new zzbwo(parcel.getRewardType(), parcel.getRewardAmount()));
  }

  @Override
  public final void onAdStarted() {
    listener.onRewardStarted();
  }

  @Override
  public final void onRewardCleared() {
    // A cleared reward reaches the listener as deliverReward(null).
    listener.deliverReward(null);
  }

  @Override
  public final void onVideoStarted() {
    listener.onRewardStarted();
  }

  @Override
  public final void onVideoCompleted() {
    listener.onRewardCompleted();
  }
}
