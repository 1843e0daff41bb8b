/*
 * Holds two shared splitters, one on ':' and one on '*', plus a mutable parts list whose index and
 * count both start at zero.
 */
package unnamed;

import java.util.ArrayList;

public final class DelimitedSplitter {
    public static final AppSignatureConfig colonSplitter = AppSignatureConfig.on(new SingleCharMatcher(':'));
    public static final AppSignatureConfig asteriskSplitter = AppSignatureConfig.on(new SingleCharMatcher('*'));
    public final ArrayList parts;
    public int index;
    public int count;

    public DelimitedSplitter() {
        ArrayList arrayList = new ArrayList();
        this.parts = arrayList;
        this.index = 0;
        this.count = 0;
    }
}
