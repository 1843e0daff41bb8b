// Stand-in for a class of the Google Mobile Ads SDK's ad-shield part (play-services-ads, renamed in
// this code), which no registry here serves. Ads never load in this build.
package unnamed;

import android.os.ConditionVariable;

/**
 * Decides once per process whether the ad shield is on. enabled stays null until the decision is
 * made; initLock opens once it is, and shield holds the shield when one was made.
 */
public final class ShieldGate {
    public static final ConditionVariable initLock = new ConditionVariable();
    public static Object shield;
    public final ShieldOwner owner;
    public Boolean enabled;

    public ShieldGate(ShieldOwner owner) {
        this.owner = owner;
    }
}
