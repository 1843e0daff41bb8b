/*
 * Chooses a TLS socket adapter on Android and hands per-socket TLS setup and protocol lookup to
 * it. The constructor builds an ordered list of candidates: an Android10TlsAdapter first on
 * Android at SDK 29 or above, then deferred standard, Conscrypt and BouncyCastle adapters. It
 * keeps only the candidates that report support. configureTls and selectProtocol each scan that
 * list in order and delegate to the first adapter whose matchesSocket accepts the socket. Trust
 * chain cleaning prefers the platform's X509TrustManagerExtensions and falls back to a cleaner
 * built on a trust root index, and cleartext checks go to NetworkSecurityPolicy.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidTlsPlatform extends TlsPlatform {
    /**
     * True only on Android at SDK 29 or above, and worked out once when the class loads.
     */
    public static final boolean isSupported;
    /**
     * Holds the adapters that reported support at construction, in priority order, so an earlier
     * adapter wins when several match one socket.
     */
    public final ArrayList providers;

    static {
        boolean m = false;
        if (PlatformChecks.isAndroid()) {
            if (Build.VERSION.SDK_INT >= 29) m = true;
        }
        isSupported = m;
    }

    public AndroidTlsPlatform() {
        boolean m = PlatformChecks.isAndroid();
        SocketTlsAdapter adapter = null;
        // Off Android or below SDK 29 the adapter stays null, and listOfNotNull drops it, so the
        // list then starts with the standard adapter.
        if (m && Build.VERSION.SDK_INT >= 29) {
            adapter = new Android10TlsAdapter();
        }

        SocketTlsAdapter[] candidates = new SocketTlsAdapter[]{adapter, new DeferredTlsAdapter(StandardTlsAdapter.FACTORY), new DeferredTlsAdapter(ConscryptTlsAdapter.FACTORY), new DeferredTlsAdapter(BouncyCastleTlsAdapter.FACTORY)};
        List candidateList = ArrayUtils.listOfNotNull(candidates);
        ArrayList supported = new ArrayList();
        Iterator iterator = candidateList.iterator();

        // isSupported is asked once for each candidate here, not once per socket.
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((SocketTlsAdapter) next).isSupported()) {
                supported.add(next);
            }
        }

        this.providers = supported;
    }

    @Override
    public final TrustChainCleaner buildTrustChainCleaner(X509TrustManager trustManager) {
        Object cleaner = null;

        X509TrustManagerExtensions extensions;
        try {
            // X509TrustManagerExtensions throws IllegalArgumentException for a trust manager it
            // cannot wrap, and that case falls through to the root-index cleaner below.
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
            extensions = null;
        }

        if (extensions != null) {
            cleaner = new AndroidTrustChainCleaner(trustManager, extensions);
        }

        Object result;
        if (cleaner != null) {
            result = cleaner;
        } else {
            result = new BasicTrustChainCleaner(buildTrustRootIndex(trustManager));
        }

        return (TrustChainCleaner) result;
    }

    @Override
    public final void configureTls(SSLSocket sslSocket, String str, List protocols) throws IOException, NoSuchMethodException {
        // getClass forces a NullPointerException on a null protocol list before any adapter is
        // looked up.
        protocols.getClass();
        Iterator it = providers.iterator();
        Object obj = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((SocketTlsAdapter) next).matchesSocket(sslSocket)) {
                obj = next;
                break;
            }
        }
        SocketTlsAdapter provider = (SocketTlsAdapter) obj;
        // A socket that no adapter recognises is left unconfigured, and no error is raised.
        if (provider != null)
            provider.configureTls(sslSocket, str, protocols);
    }

    @Override
    public final String selectProtocol(SSLSocket socket) throws NoSuchMethodException {
        Iterator iterator = this.providers.iterator();

        Object next;
        boolean matches;
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }

            next = iterator.next();
            matches = ((SocketTlsAdapter) next).matchesSocket(socket);
        } while (!matches);

        // Returns null when no adapter matches; otherwise the answer comes from the matching
        // adapter.
        return next != null ? ((SocketTlsAdapter) next).getSelectedProtocol(socket) : null;
    }

    @Override
    public final boolean isCleartextTrafficPermitted2(String hostname) {
        // getClass turns a null hostname into a NullPointerException here, before the policy is
        // asked.
        hostname.getClass();
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
