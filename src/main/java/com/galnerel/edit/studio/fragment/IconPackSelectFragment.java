/*
 * Shows a dialog that lists the icon packs a user can choose. onCreateView sets up a vertical
 * list. It then reads a document tree URI saved in shared preferences, checks that the tree still
 * answers a query, and looks in its iconpack folder for zip files. The list always starts with a
 * Default entry, followed by any zips found. onCreateDialog gives the dialog a filled background
 * with rounded corners.
 */
package com.galnerel.edit.studio.fragment;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.io.File;
import java.util.ArrayList;

import unnamed.ArrayUtils;
import unnamed.CloseUtils;
import unnamed.CollectionUtils;
import unnamed.DataBindingUtil;
import unnamed.IconPackAdapter;
import unnamed.LibIconpackSelectLayoutBinding;
import unnamed.ListUtils;
import unnamed.LiveEffectUtils;
import unnamed.StringPrefixUtils;
import unnamed.StringUtils;
import unnamed.UiCallbackDispatcher;
import unnamed.ViewDataBinding;
import unnamed.ComponentFilter;

public final class IconPackSelectFragment extends DialogFragment {
    public LibIconpackSelectLayoutBinding binding;
    public UiCallbackDispatcher pickerCallback;
    public IconPackAdapter adapter;
    /**
     * Absolute path of an icon_studio folder under the public Pictures directory.
     */
    public final String iconStudioDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "icon_studio").getAbsolutePath();
    /**
     * A file-backed entry named Default that heads every list submitted below.
     */
    public final DocumentFile defaultPack = DocumentFile.fromFile(new File("Default"));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, launcher.novel.launcher.app.v2.R.layout.lib_iconpack_select_layout, container, false);
        this.binding = (LibIconpackSelectLayoutBinding) inflated;
        // The adapter's callback is a dispatcher given this fragment.
        this.adapter = new IconPackAdapter(new UiCallbackDispatcher(2, this));
        LibIconpackSelectLayoutBinding layoutBinding = this.binding;
        if (layoutBinding == null) {
            LiveEffectUtils.throwUninitialized("binding");
            throw null;
        }
        // Orientation 1 is vertical.
        layoutBinding.iconPackList.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        LibIconpackSelectLayoutBinding listBinding = this.binding;
        if (listBinding == null) {
            LiveEffectUtils.throwUninitialized("binding");
            throw null;
        }
        RecyclerView recyclerView = listBinding.iconPackList;
        IconPackAdapter packAdapter = this.adapter;
        if (packAdapter == null) {
            LiveEffectUtils.throwUninitialized("adapter");
            throw null;
        }
        recyclerView.setAdapter(packAdapter);
        new File(StringUtils.concat(this.iconStudioDir, "/iconpack/"));
        Context context = requireContext();
        // Mode 0 is private; an empty string stands for a tree that was never picked.
        SharedPreferences prefs = context.getSharedPreferences("app_prefs", 0);
        String string = prefs.getString("icon_studio_dir_uri", "");
        DocumentFile tree;
        if (string.length() > 0) {
            Uri uri = Uri.parse(string);
            // Turns the saved tree URI into the URI of the tree's root document.
            tree = DocumentFile.fromTreeUri(context, DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri)));
        } else {
            tree = null;
        }
        // The picked tree counts as present only if querying its document returns a row
        boolean exists = false;
        if (tree != null) {
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = null;
            try {
                cursor = contentResolver.query(tree.getUri(), new String[]{"document_id"}, null, null, null);
                // If query returns null, the NullPointerException here is caught and the tree
                // counts as absent; any failure logs a warning.
                exists = cursor.getCount() > 0;
            } catch (Exception e) {
                Log.w("DocumentFile", "Failed query: " + e);
                exists = false;
            } finally {
                // The cursor is closed on success and on failure alike.
                CloseUtils.closeQuietly(cursor);
            }
        }
        DocumentFile defaultNode = this.defaultPack;
        if (exists) {
            DocumentFile[] files = tree.listFiles();
            int length = files.length;
            DocumentFile iconPackDir = null;
            // Takes the first child named exactly iconpack; if there is none, only Default is
            // listed.
            for (int i = 0; i < length; i++) {
                DocumentFile candidate = files[i];
                if ("iconpack".equals(candidate.getName())) {
                    iconPackDir = candidate;
                    break;
                }
            }
            DocumentFile[] packFiles = iconPackDir != null ? iconPackDir.listFiles() : null;
            ArrayList arrayList = null;
            if (packFiles != null) {
                ArrayList zipFiles = new ArrayList();
                for (DocumentFile packFile : packFiles) {
                    String name = packFile.getName();
                    // Files whose name is null or does not end in .zip are skipped.
                    if (name != null && StringPrefixUtils.endsWith(name, ".zip", false)) {
                        zipFiles.add(packFile);
                    }
                }
                // Copies the zips into a list sized to their count.
                arrayList = new ArrayList(ListUtils.collectionSizeOrDefault(zipFiles));
                for (DocumentFile zipFile : (ArrayList<DocumentFile>) zipFiles) {
                    arrayList.add(zipFile);
                }
            }
            ListAdapter listAdapter = this.adapter;
            if (arrayList != null) {
                if (listAdapter == null) {
                    LiveEffectUtils.throwUninitialized("adapter");
                    throw null;
                }
                // Default comes first, e.g. two zips give a list of three entries.
                listAdapter.submitList(CollectionUtils.plus(ArrayUtils.arrayListOf(new DocumentFile[]{defaultNode}), arrayList));
            } else {
                if (listAdapter == null) {
                    LiveEffectUtils.throwUninitialized("adapter");
                    throw null;
                }
                listAdapter.submitList(ArrayUtils.arrayListOf(new DocumentFile[]{defaultNode}));
            }
        } else {
            ListAdapter listAdapter = this.adapter;
            if (listAdapter != null) {
                listAdapter.submitList(ArrayUtils.arrayListOf(new DocumentFile[]{defaultNode}));
            } else {
                LiveEffectUtils.throwUninitialized("adapter");
                throw null;
            }
        }
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding != null) {
            return rootBinding.root;
        }
        LiveEffectUtils.throwUninitialized("binding");
        throw null;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
        // A 24 dp corner radius converted with the system density, e.g. density 2.0 gives 48
        // pixels.
        shapeDrawable.setCornerSize((int) (24.0f * Resources.getSystem().getDisplayMetrics().density));
        Paint.Style style = Paint.Style.FILL;
        shapeDrawable.setPaintStyle(style);
        // The fill colour comes from the theme's colorSurfaceBright attribute in this context.
        shapeDrawable.setTint(ComponentFilter.getAttrColor(requireContext(), launcher.novel.launcher.app.v2.R.attr.colorSurfaceBright));
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(shapeDrawable);
        return dialog;
    }
}
