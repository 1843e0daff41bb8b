// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, obfuscated name as the app
// calls it), which no registry here serves. Ads never load in this build.
package com.google.android.gms.ads.internal.client;

import android.os.IInterface;
import android.os.RemoteException;

import unnamed.ParcelableArgTwo;

/**
 * The info interface of a bundled lite ads SDK: its adapter creator and its version.
 */
public interface zzcy extends IInterface {
    ParcelableArgTwo getAdapterCreator() throws RemoteException;

    zzfd getLiteSdkVersion() throws RemoteException;
}
