/*
 * A single network callback whose mode decides what its payload does. Mode 0 keeps a
 * NetworkMonitor's id set and transport map up to date and asks each registered weather activity
 * to run an update on its UI thread. Mode 1 stores the latest capabilities in a holder under a
 * class lock, mode 2 sets an NsdHelper's availability flag, and mode 3 marks a ConnectivityMonitor
 * as connected or not. In onAvailable and onCapabilitiesChanged, modes without a case fall back to
 * the superclass; in onLost, any mode other than 0 to 2 is treated as a ConnectivityMonitor.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.util.Log;

import com.weather.widget.WidgetWeatherActivity;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public final int mode;

    public final Object payload;

    public NetworkStateCallback(int mode, Object obj) {
        super();
        this.mode = mode;
        this.payload = obj;
    }

    public NetworkStateCallback(NsdHelper nsdHelper) {
        super();
        this.mode = 2;
        // Fixes mode 2; requireNonNull rejects a null helper at construction instead of at the
        // first callback.
        Objects.requireNonNull(nsdHelper);
        this.payload = nsdHelper;
    }

    @Override
    public void onAvailable(Network network) {
        switch (mode) {
            case 0:
                super.onAvailable(network);
                NetworkMonitor tqVar = (NetworkMonitor) payload;
                ArrayList arrayList = (ArrayList) tqVar.listeners;
                HashMap hashMap = (HashMap) tqVar.networkTypes;
                ((HashSet) tqVar.networkIds).add(network.toString());
                NetworkInfo networkInfo = ((ConnectivityManager) tqVar.connectivityManager).getNetworkInfo(network);
                NetworkCapabilities networkCapabilities = ((ConnectivityManager) tqVar.connectivityManager).getNetworkCapabilities(network);
                // A network whose info or capabilities are null is recorded by id only, with no
                // transport type.
                if (networkInfo != null && networkCapabilities != null) {
                    try {
                        // Transport 0 is cellular and 1 is wifi; a network with both is recorded
                        // as mobile because cellular is tested first.
                        if (networkCapabilities.hasTransport(0)) {
                            hashMap.put(network.toString(), "mobile");
                        } else if (networkCapabilities.hasTransport(1)) {
                            hashMap.put(network.toString(), "wifi");
                        }
                        boolean hasCellularNetwork = networkCapabilities.hasTransport(0);
                        boolean hasWifi = networkCapabilities.hasTransport(1);
                        Log.i("NetworkSubCompat", "onAvailable " + network + " cellular:" + hasCellularNetwork + " wifi:" + hasWifi);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Null entries are skipped, and no activity is notified while
                // AdIdHelper.isConnected() returns false.
                for (int i = 0; i < arrayList.size(); i++) {
                    WidgetWeatherActivity blurLoopActivity = (WidgetWeatherActivity) arrayList.get(i);
                    if (blurLoopActivity != null && AdIdHelper.isConnected()) {
                        blurLoopActivity.runOnUiThread(new ActivityRunnable(blurLoopActivity, 1));
                    }
                }
                return;
            case 2:
                ((NsdHelper) payload).networkAvailable.set(true);
                return;
            case 3:
                ConnectivityMonitor.setConnected((ConnectivityMonitor) payload, true);
                return;
            default:
                super.onAvailable(network);
                return;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (mode) {
            case 1:
                // Locks on the holder class rather than the instance, so this write and the
                // clearing in onLost are serialized through the same lock.
                synchronized (NetworkCapabilitiesHolder.class) {
                    ((NetworkCapabilitiesHolder) payload).capabilities = networkCapabilities;
                    return;
                }
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (mode) {
            case 0: {
                NetworkMonitor menu = (NetworkMonitor) payload;
                ArrayList activityList = (ArrayList) menu.listeners;
                super.onLost(network);
                // Only the type entry is removed; listeners are then notified exactly as they are
                // when a network becomes available.
                try {
                    NetworkInfo networkInfo5 = ((ConnectivityManager) menu.connectivityManager).getNetworkInfo(network);
                    ((HashMap) menu.networkTypes).remove(network.toString());
                    Log.i("NetworkSubCompat", "onLost " + network + " " + networkInfo5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (int a = 0; a < activityList.size(); a++) {
                    WidgetWeatherActivity activity = (WidgetWeatherActivity) activityList.get(a);
                    if (activity != null && AdIdHelper.isConnected()) {
                        activity.runOnUiThread(new ActivityRunnable(activity, 1));
                    }
                }
                return;
            }
            case 1: {
                synchronized (NetworkCapabilitiesHolder.class) {
                    ((NetworkCapabilitiesHolder) payload).capabilities = null;
                    return;
                }
            }
            case 2: {
                ((NsdHelper) payload).networkAvailable.set(false);
                return;
            }
            default: {
                // Mode 3 and any unknown mode cast payload to ConnectivityMonitor here, so a
                // payload of another type throws ClassCastException.
                ConnectivityMonitor.setConnected((ConnectivityMonitor) payload, false);
                return;
            }
        }
    }
}
