package com.welrovan.theme.store.progress;

import android.content.Context;

import androidx.annotation.NonNull;

import glidemodule.BaseGlideModule;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import network.HttpClientFactory;

import java.io.InputStream;

/**
 * Subclasses cannot override registerComponents because it is final, so every subclass shares this
 * registration.
 */
public class ThemeLibGlideModule extends BaseGlideModule {

    // Routes InputStream loads through the shared OkHttp client
    @Override
    public final void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // The client comes from HttpClientFactory, so its settings apply to every load routed
        // here.
        registry.append(InputStream.class, new OkHttpUrlLoader.Factory(HttpClientFactory.getClient()));
    }
}
