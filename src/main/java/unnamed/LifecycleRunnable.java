/*
 * Runnable that performs one of several actions on an AdResponse, chosen by the action code, so a
 * single class can be posted for different steps.
 */
package unnamed;

public final class LifecycleRunnable implements Runnable {
    public final int action;
    public final AdResponse target;

    public LifecycleRunnable(AdResponse adResponse, int i) {
        this.action = i;
        this.target = adResponse;
    }

    @Override
    public final void run() {
        int i = this.action;
        AdResponse adResponse = this.target;
        // Codes 0, 3 and 5 all destroy, 1 resumes, 2 pauses, 4 dispatches the "onSdkImpression"
        // event, and any other code runs handleDefaultAction.
        switch (i) {
            case 0:
                adResponse.destroy();
                return;
            case 1:
                adResponse.onResume();
                return;
            case 2:
                adResponse.onPause();
                return;
            case 3:
                adResponse.destroy();
                return;
            case 4:
                adResponse.dispatchEvent("onSdkImpression", new EventParams(0));
                return;
            case 5:
                adResponse.destroy();
                return;
            default:
                adResponse.handleDefaultAction();
                return;
        }
    }
}
