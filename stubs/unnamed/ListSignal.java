// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import java.util.ArrayList;

/**
 * A signal of an ad request made of a list of names; kind tells which signal it is.
 */
public final class ListSignal {
    public final int kind;
    public final ArrayList names;

    public ListSignal(int kind, ArrayList names) {
        this.kind = kind;
        this.names = names;
    }
}
