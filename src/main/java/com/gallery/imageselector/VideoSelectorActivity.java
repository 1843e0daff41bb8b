package com.gallery.imageselector;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * The video selector: the videos of the device, the ones picked and the limit on how many may be
 * picked; picked videos go back to the caller. Only the members the launcher's handlers use are
 * here; the launcher's own selector, CustomVideoSelectorActivity, extends it.
 */
public class VideoSelectorActivity extends AppCompatActivity {
    /** The extra that holds the uris of the picked videos. */
    public static final String SELECT_RESULT = "select_result";
    /** The videos picked, in order. */
    public static ArrayList selectedVideos = new ArrayList();

    public ArrayList videos;
    public ArrayList videoList;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int maxCount;

    /** Hands the picked videos (their uris) back to the caller and closes. */
    public void onVideosSelected(ArrayList uris) {
        Intent data = new Intent();
        // The caller reads the uris back under SELECT_RESULT as a Parcelable list, so the list
        // must hold Parcelables.
        data.putParcelableArrayListExtra(SELECT_RESULT, uris);
        setResult(RESULT_OK, data);
        // The result is set before finish, so the caller receives it.
        finish();
    }
}
