package com.welrovan.theme.store.progress;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.LibraryGlideModule;
import com.lib.request.Request;

import java.io.InputStream;

/**
 * Subclasses cannot override registerComponents because it is final, so every subclass shares this
 * registration.
 */
public class ThemeLibGlideModule extends LibraryGlideModule {

    // Routes image loads by address through the app's OkHttp client
    @Override
    public final void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // The client comes from Request.createClient, so its cache and timeouts apply to every
        // load routed here.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(Request.Companion.createClient(context)));
    }
}
