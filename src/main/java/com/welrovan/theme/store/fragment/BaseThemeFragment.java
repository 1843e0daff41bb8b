package com.welrovan.theme.store.fragment;

import android.os.Bundle;

import androidx.fragment.app.b;

import com.welrovan.theme.store.SimpleStoreActivity;

/**
 * Fragment base that records, at creation, whether the host activity is SimpleStoreActivity.
 */
public class BaseThemeFragment extends b {
    public boolean inStoreActivity;

    @Override
    public void J(Bundle bundle) {
        super.J(bundle);
        // Evaluated once in J; later subclass code reads it to choose between the store layout and
        // the full layout.
        inStoreActivity = q() instanceof SimpleStoreActivity;
    }

}
