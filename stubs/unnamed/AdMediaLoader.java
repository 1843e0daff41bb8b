// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import android.content.Context;

/**
 * The media loader of an ad loader of the ads SDK, with what it was built from. Ads never load in
 * this build, so it is never asked for media.
 */
public final class AdMediaLoader {
    public final Context context;
    public final Object core;
    public final Object instance;
    public final AdSourceSet sources;
    public final AdMediaLoader2 secondaryLoader;
    public final AdEventListener3 listener;

    public AdMediaLoader(Context context, Object core, Object instance, AdSourceSet sources, AdMediaLoader2 secondaryLoader, AdEventListener3 listener) {
        this.context = context;
        this.core = core;
        this.instance = instance;
        this.sources = sources;
        this.secondaryLoader = secondaryLoader;
        this.listener = listener;
    }
}
