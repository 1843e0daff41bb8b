/*
 * Builds one of several objects from a single upstream provider, with kind choosing the shape: zzb
 * calls provider.zzb(), casts the result to the type that kind expects, and wraps or returns it.
 * Many kinds wrap it in ee4 with k24.a, kinds 18 to 26 return the Set from qe4.h, and the others
 * use k24.g, lg4, qj4, wj4 or f65, or return the value itself. Nothing is cached, so each zzb
 * queries the provider anew, and a provider of the wrong type for its kind throws
 * ClassCastException.
 */
package unnamed;

import java.util.Set;

public final class IndexedProviderFactory implements rm5 {
    /**
     * Selects the branch in zzb; fixed at construction, so one instance always yields the same
     * shape.
     */
    public final int kind;
    public final qm5 provider;

    /**
     * This form fixes kind at 21, so zzb returns the Set built by qe4.h.
     */
    public IndexedProviderFactory(qe4 module, qm5 provider) {
        this.kind = 21;
        this.provider = provider;
    }

    public IndexedProviderFactory(qm5 provider, int i) {
        this.kind = i;
        this.provider = provider;
    }

    @Override
    public final Object zzb() {
        int kind = this.kind;
        qm5 provider = this.provider;
        switch (kind) {
            // Kind 0 casts to uq4 and wraps it in ee4 with k24.a, after passing the config through
            // qi5.b0.
            case 0: {
                uq4 source = (uq4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                return new ee4(source, config);
            }
            // Kind 1 alone builds lg4, taking the provider's qj4 without any config.
            case 1: {
                qj4 source = (qj4) provider.zzb();
                return new lg4(source);
            }
            // Kind 2 returns the provider's yg4 itself, not a wrapper, after handing it to qi5.b0.
            case 2: {
                yg4 source = (yg4) provider.zzb();
                qi5.b0(source);
                return source;
            }
            // Kind 3 nests: an ee4 over the yg4 with k24.g, wrapped again in f65.
            case 3: {
                yg4 source = (yg4) provider.zzb();
                ee4 wrapped = new ee4(source, k24.g);
                int marker = d55.m;
                return new f65(wrapped);
            }
            // Kind 4 builds the same inner ee4 as kind 3, with k24.g, but for a zd4 and without
            // f65.
            case 4: {
                zd4 source = (zd4) provider.zzb();
                return new ee4(source, k24.g);
            }
            // Kinds 5 to 10 have identical bodies for an ij4 source, so their results differ only
            // by the provider supplied.
            case 5: {
                ij4 source = (ij4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                return new ee4(source, config);
            }
            case 6: {
                ij4 source = (ij4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                return new ee4(source, config);
            }
            case 7: {
                ij4 source = (ij4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                return new ee4(source, config);
            }
            case 8: {
                ij4 source = (ij4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                return new ee4(source, config);
            }
            case 9: {
                ij4 source = (ij4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                return new ee4(source, config);
            }
            case 10: {
                ij4 source = (ij4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                return new ee4(source, config);
            }
            // Kinds 11 to 14 repeat that body for an mj4 source, and kind 15 for sj4.
            case 11: {
                mj4 source = (mj4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                return new ee4(source, config);
            }
            case 12: {
                mj4 source = (mj4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                return new ee4(source, config);
            }
            case 13: {
                mj4 source = (mj4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                return new ee4(source, config);
            }
            case 14: {
                mj4 source = (mj4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                return new ee4(source, config);
            }
            case 15: {
                sj4 source = (sj4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                return new ee4(source, config);
            }
            // Kind 16 yields a qj4, the type kind 1 casts its input to, built from a tj4 and
            // k24.a.
            case 16: {
                tj4 source = (tj4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                return new qj4(source, config);
            }
            // Kind 17 wraps a tp in wj4 with no config.
            case 17: {
                tp source = (tp) provider.zzb();
                return new wj4(source);
            }
            // Kinds 18 to 26 share one body: qe4.h combines the yj4 with k24.a into a Set, and
            // both the config and the Set go through qi5.b0 before the Set is returned.
            case 18: {
                yj4 source = (yj4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                Set set = qe4.h(source, config);
                qi5.b0(set);
                return set;
            }
            case 19: {
                yj4 source = (yj4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                Set set = qe4.h(source, config);
                qi5.b0(set);
                return set;
            }
            case 20: {
                yj4 source = (yj4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                Set set = qe4.h(source, config);
                qi5.b0(set);
                return set;
            }
            case 21: {
                yj4 source = (yj4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                Set set = qe4.h(source, config);
                qi5.b0(set);
                return set;
            }
            case 22: {
                yj4 source = (yj4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                Set set = qe4.h(source, config);
                qi5.b0(set);
                return set;
            }
            case 23: {
                yj4 source = (yj4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                Set set = qe4.h(source, config);
                qi5.b0(set);
                return set;
            }
            case 24: {
                yj4 source = (yj4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                Set set = qe4.h(source, config);
                qi5.b0(set);
                return set;
            }
            case 25: {
                yj4 source = (yj4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                Set set = qe4.h(source, config);
                qi5.b0(set);
                return set;
            }
            case 26: {
                yj4 source = (yj4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                Set set = qe4.h(source, config);
                qi5.b0(set);
                return set;
            }
            // Kinds 27 and 28 wrap a pk4 in ee4 with k24.a.
            case 27: {
                pk4 source = (pk4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                return new ee4(source, config);
            }
            case 28: {
                pk4 source = (pk4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                return new ee4(source, config);
            }
            // Every other kind, negative ones included, takes the pk4 path, so a mistaken kind
            // fails only at the cast when the provider does not yield a pk4.
            default: {
                pk4 source = (pk4) provider.zzb();
                j24 config = k24.a;
                qi5.b0(config);
                return new ee4(source, config);
            }
        }
    }
}
