/*
 * Binder interface for an ad service that attaches, registers and looks up view binders and sets
 * the event callback. It also takes close, open, leave-app and failure events per holder, and
 * destroy.
 */
package unnamed;

import android.os.IInterface;

public interface AdServiceInterface3 extends IInterface {


	    void attachView(BinderInterface view);

	    BinderInterface getAdView(String adm);

	    void registerAdView(String name, BinderInterface view);

	    void setCallback(AdEventCallback adEventInterface);

	    void onAdClosed(BinderInterface adViewHolder);

	    void onAdOpened(BinderInterface adViewHolder);

	    void onAdLeftApp(BinderInterface binderInterface);

	    void onAdFailed(BinderInterface adViewHolder, int adError);

	    void destroy();


}
