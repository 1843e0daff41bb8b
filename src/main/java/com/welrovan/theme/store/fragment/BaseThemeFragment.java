package com.welrovan.theme.store.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.welrovan.theme.store.SimpleStoreActivity;

/**
 * Fragment base that records, at creation, whether the host activity is SimpleStoreActivity.
 */
public class BaseThemeFragment extends Fragment {
    public boolean inStoreActivity;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Evaluated once in onCreate; later subclass code reads it to choose between the store
        // layout and the full layout.
        inStoreActivity = getActivity() instanceof SimpleStoreActivity;
    }

}
