/*
 * Wraps a kv5 source and reports one fixed integer identifier from zza.
 */
package unnamed;

public final class FtypBoxProvider implements v73 {
    public final kv5 source;

    public FtypBoxProvider(kv5 source) {
        this.source = source;
    }

    @Override
    public final int zza() {
        return 1718776947;
    }
}
