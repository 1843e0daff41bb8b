/*
 * Chooses once, at construction, which version byte array from StringUtil matches the running SDK
 * level and keeps it in dexBytes, together with the executor, callback and cache directory.
 * openAssetStream opens an asset through its file descriptor. postResult wraps a result code and
 * value in a PostResultTask and hands it to the executor.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

/** picks the profile version bytes for the running sdk and opens profile assets */
public final class ProfileCache {
    public final String name;
    public final byte[] dexBytes;
    public final File cacheDir;
    public final Executor executor;
    public final ProfileCallback callback;

    public boolean loaded = false;
    public ProfileEntry[] entries;
    public byte[] buffer;

    public ProfileCache(AssetManager assets,
                 Executor executor,
                 ProfileCallback callback,
                 String profileSuffix,
                 File cacheDir) {
        this.executor = executor;
        this.callback = callback;
        this.name = profileSuffix;
        this.cacheDir = cacheDir;

        byte[] dexMeta;
        // Levels below N get null and every level from S upward shares VERSION_S; N to R map as
        // the switch shows, with N and N_MR1 sharing one array and P, Q and R sharing another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                dexMeta = StringUtil.VERSION_S;
            } else {
                switch (Build.VERSION.SDK_INT) {
                    case Build.VERSION_CODES.N:
                    case Build.VERSION_CODES.N_MR1:
                        dexMeta = StringUtil.VERSION_N;
                        break;
                    case Build.VERSION_CODES.O:
                        dexMeta = StringUtil.VERSION_O;
                        break;
                    case Build.VERSION_CODES.O_MR1:
                        dexMeta = StringUtil.VERSION_O_MR1;
                        break;
                    case Build.VERSION_CODES.P:
                    case Build.VERSION_CODES.Q:
                    case Build.VERSION_CODES.R:
                        dexMeta = StringUtil.VERSION_P;
                        break;
                    default:
                        dexMeta = null;
                        break;
                }
            }
        } else {
            dexMeta = null;
        }
        this.dexBytes = dexMeta;
    }


    public final FileInputStream openAssetStream(AssetManager manager, String assetName) throws IOException {
        try {
            // openFd throws FileNotFoundException for an asset stored compressed. When the message
            // says so, the callback is told; for any FileNotFoundException null is returned, so
            // callers must check for it, while other IOExceptions still propagate.
            return manager.openFd(assetName).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                callback.onCompressedAsset();
            }
            return null;
        }
    }

    public final void postResult(int resultCode, Serializable arg) {
        PostResultTask task = new PostResultTask(this, resultCode, arg, 1);
        executor.execute(task);
    }
}
