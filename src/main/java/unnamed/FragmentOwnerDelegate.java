/*
 * Acts as lifecycle, view-model-store and saved-state owner on behalf of a fragment. The lifecycle
 * registry and saved-state controller are created lazily by ensureInitialized, which each owner
 * getter calls first, so the first getter call also runs the supplied initRunnable once. The
 * factory getter e returns the fragment's own factory when it differs from the fragment's e0;
 * otherwise it builds and caches an x32 from the application, the fragment and its arguments. The
 * method f builds a keyed map from the same pieces.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FragmentOwnerDelegate implements qo0, w32, bt2 {

    public final androidx.fragment.app.b fragment;
    public zs2 defaultFactory;
    /**
     * Stays null until ensureInitialized runs; its being null is the only sign that initialization
     * is still pending.
     */
    public x41 lifecycleRegistry = null;
    public ConnectionHolder savedStateController = null;
    public final DelayedTask initRunnable;
    public final at2 viewModelStore;

    public FragmentOwnerDelegate(androidx.fragment.app.b fragment, at2 viewModelStore, DelayedTask delayedTask) {
        this.fragment = fragment;
        this.viewModelStore = viewModelStore;
        this.initRunnable = delayedTask;
    }

    /**
     * Uses lifecycleRegistry without calling ensureInitialized, so one of the owner getters must
     * have run first.
     */
    public final void addObserver(j41 event) {
        this.lifecycleRegistry.e(event);
    }

    @Override
    public final zs2 e() {
        Application application;
        androidx.fragment.app.b fragment2 = this.fragment;
        zs2 defaultViewModelFactory = fragment2.e();
        // A factory that differs from e0 is cached and returned, replacing any earlier cached one.
        if (!defaultViewModelFactory.equals(fragment2.e0)) {
            this.defaultFactory = defaultViewModelFactory;
            return defaultViewModelFactory;
        }
        if (this.defaultFactory == null) {
            Context applicationContext = fragment2.Y().getApplicationContext();
            // Unwraps ContextWrapper layers until it reaches an Application; a context that is not
            // a wrapper ends the search with null.
            while (true) {
                if (applicationContext instanceof ContextWrapper) {
                    if (applicationContext instanceof Application) {
                        application = (Application) applicationContext;
                        break;
                    }
                    applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
                } else {
                    application = null;
                    break;
                }
            }
            // Built once and reused; later calls skip this while defaultFactory is set.
            this.defaultFactory = new x32(application, fragment2, fragment2.q);
        }
        return this.defaultFactory;
    }

    @Override
    public final LinkedMapWrapper f() {
        Application application = null;
        androidx.fragment.app.b fragment2 = this.fragment;
        Context applicationContext = fragment2.Y().getApplicationContext();
        while (true) {
            boolean instanceOf = applicationContext instanceof ContextWrapper;
            if (instanceOf) {
                if (applicationContext instanceof Application) {
                    application = (Application) applicationContext;
                    break;
                }
                applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
            } else {
                break;
            }
        }
        LinkedMapWrapper linkedMapWrapper = new LinkedMapWrapper();
        Map linkedHashMap = (LinkedHashMap) linkedMapWrapper.map;
        // The application entry is added only if one was found; the owner and this delegate are
        // always added, and the arguments only when non-null.
        if (application != null) {
            linkedHashMap.put(ys2.e, application);
        }
        linkedHashMap.put(FileUtils.OWNER_KEY, fragment2);
        linkedHashMap.put(FileUtils.STORE_OWNER_KEY, this);
        Bundle retrieved2 = fragment2.q;
        if (retrieved2 != null) {
            linkedHashMap.put(FileUtils.ARGS_KEY, retrieved2);
        }
        return linkedMapWrapper;
    }

    @Override
    public final at2 g() {
        this.ensureInitialized();
        return this.viewModelStore;
    }

    @Override
    public final m41 getLifecycle() {
        this.ensureInitialized();
        return this.lifecycleRegistry;
    }

    @Override
    public final v32 i() {
        this.ensureInitialized();
        return (v32) this.savedStateController.registry;
    }

    public final void ensureInitialized() {
        if (this.lifecycleRegistry == null) {
            // The registry is assigned before attach and initRunnable run, so a getter called from
            // within them sees it as non-null and does not initialize again.
            this.lifecycleRegistry = new x41(this);
            ConnectionHolder controller = new ConnectionHolder(this);
            this.savedStateController = controller;
            controller.attach();
            this.initRunnable.run();
        }
    }
}
