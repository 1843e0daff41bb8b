// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code),
// which no registry here serves. Ads never load in this build.
package unnamed;

/**
 * An ad that refreshes itself on a timer; its scheduler pauses and resumes with the host.
 */
public final class ScheduledAdHolder {
    public final AdRefreshScheduler scheduler;

    public ScheduledAdHolder(AdRefreshScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
