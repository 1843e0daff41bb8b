/*
 * Lazily supplies one of several objects built from the owner's Context, chosen by the kind fixed
 * at construction. Kind 0 returns the app's ApplicationInfo and throws NullPointerException when
 * it is null; kinds 5 through 8 also take Schedulers.DEFAULT and throw the same way when it is
 * null. Kind 1 also passes the value from zzv, kind 2 comes from EventRequest, and any kind
 * outside 0 to 8 yields a DefaultContextSource.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.android.gms.ads.internal.zzv;
import java.util.Objects;

public final class ValueFactory implements LazyHolder {
	public final int kind;

	public final ConfigProvider owner;

	public ValueFactory(final ConfigProvider owner, final int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object get() {
		switch (this.kind) {
			case 0: {
				final ApplicationInfo applicationInfo = this.owner.getContext().getApplicationInfo();
				Objects.requireNonNull(applicationInfo);
				return applicationInfo;
			}
			case 1:
				return new ModuleLoader(this.owner.getContext(), zzv.zzv().zzb());
			case 2:
				return EventRequest.getLiteSdkInstance(this.owner.getContext());
			case 3:
				return new ContextValueSource(this.owner.getContext());
			case 4:
				return new ContextInfoProvider(this.owner.getContext());
			case 5: {
				final Context a = this.owner.getContext();
				final Config config = Schedulers.DEFAULT;
				Objects.requireNonNull(config);
				return new AdDataStore(a, config);
			}
			case 6: {
				final Config config2 = Schedulers.DEFAULT;
				Objects.requireNonNull(config2);
				return new ContextConfigSource(this.owner.getContext(), config2);
			}
			case 7: {
				final Context a2 = this.owner.getContext();
				final Config config3 = Schedulers.DEFAULT;
				Objects.requireNonNull(config3);
				return new AdSourceWrapper(a2, config3, 5);
			}
			case 8: {
				final Config config4 = Schedulers.DEFAULT;
				Objects.requireNonNull(config4);
				return new ContextConfigProvider(this.owner.getContext(), config4);
			}
			default:
				return new DefaultContextSource(this.owner.getContext());
		}
	}}
