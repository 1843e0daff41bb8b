/*
 * Returns the owner's m cast to zzbk on every zzb call, reading the field afresh each time.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzbk;

public final class ClientProvider implements rm5 {
    public final ef4 owner;

    public ClientProvider(ef4 owner) {
        this.owner = owner;
    }

    @Override
    public final Object zzb() {
        return (zzbk) this.owner.m;
    }
}
