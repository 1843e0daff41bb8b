package unnamed;

/**
 * Tries again to show an AdBean's app-open ad: mode 0 after waiting for one to load, mode 1 once
 * the activity's window has settled.
 */
public final class ShowAdRunnable implements Runnable {
    public final AdBean adBean;
    public final int mode;

    public ShowAdRunnable(AdBean adBean, int mode) {
        this.adBean = adBean;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Both modes make the same call. mode only records why the retry was scheduled.
        adBean.showAdIfAvailable();
    }
}
