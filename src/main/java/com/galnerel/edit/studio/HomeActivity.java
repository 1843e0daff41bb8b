/*
 * Shows the saved icon configurations. onCreate sets up the list with an adapter for the configs
 * folder. A worker thread then reads each subfolder's configs.json with Gson and hands the parsed
 * list back on the main thread through showConfigs. The list stays empty until that hand-off runs,
 * and a missing folder or a broken file only makes it shorter.
 */
package com.galnerel.edit.studio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnerel.edit.studio.bean.IconConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.util.ArrayList;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import launcher.novel.launcher.app.v2.R;

import unnamed.ActivityHomeBinding;
import unnamed.StudioConfigAdapter;
import unnamed.UiCallbackDispatcher;

/**
 * The icon studio's list of saved icon configurations; its dialogs load wallpapers within its
 * lifecycle.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * Set in onCreate once the layout is inflated; null before that.
     */
    public ActivityHomeBinding binding;

    public final ActivityHomeBinding getBinding() {
        return binding;
    }

    /**
     * Lists the icon packs saved under icon_studio/configs (each folder holds its configs.json and
     * preview.png), read off the main thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(this).inflate(R.layout.activity_home, null);
        setContentView(root);
        binding = new ActivityHomeBinding(root);
        // Null when shared storage is not available, so the app's internal files folder is used
        // instead.
        File filesDir = getExternalFilesDir(null);
        final File configsDir = new File(filesDir != null ? filesDir : getFilesDir(), "icon_studio/configs");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new StudioConfigAdapter(configsDir));
        // Created on the main thread and captured by the worker, which calls it only through
        // runOnUiThread.
        final UiCallbackDispatcher showConfigs = new UiCallbackDispatcher(1, this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<IconConfig> configs = new ArrayList<>();
                // Null when the folder does not exist yet or cannot be read; an empty list is
                // still delivered then. The folders come in whatever order the file system
                // returns.
                File[] dirs = configsDir.listFiles();
                if (dirs != null) {
                    Gson gson = new Gson();
                    for (File dir : dirs) {
                        File json = new File(dir, "configs.json");
                        // Folders without a configs.json, and plain files lying in the configs
                        // folder, are passed over.
                        if (json.isFile()) {
                            try {
                                IconConfig config = gson.fromJson(FilesKt.readText(json, Charsets.UTF_8), IconConfig.class);
                                // An empty file parses as null; it is skipped like a broken one.
                                if (config != null) {
                                    configs.add(config);
                                }
                            } catch (JsonParseException e) {
                                // Skip a config that cannot be parsed and list the rest.
                            }
                        }
                    }
                }
                // The list is handed back on the main thread, since the views may only be touched
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showConfigs.invoke(configs);
                    }
                });
            }
        }, "HomeActivityConfigs").start();
    }
}
