package com.gallery.imageselector;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import unnamed.ImageFolder;
import unnamed.ImageListAdapter;
import unnamed.PreviewAdapter;

/**
 * The image selector: the pictures of the device by folder, the ones picked so far (with their
 * crop items) and the limit on how many may be picked. Only the members the launcher's handlers
 * use are here; no screen of the launcher starts it.
 */
public class ImageSelectorActivity extends AppCompatActivity {
    /** The pictures picked, in order. */
    public static ArrayList selectedImages = new ArrayList();
    /** The results handed back, in the same order as selectedImages. */
    public static ArrayList resultList = new ArrayList();

    public ArrayList folders;
    public ImageFolder currentFolder;
    public ArrayList imageList;
    public final ArrayList cropItems = new ArrayList();
    public final ArrayList checkedImages = new ArrayList();
    public TextView titleText;
    public RecyclerView recyclerView;
    public ImageListAdapter imageAdapter;
    public PreviewAdapter previewAdapter;
    public RecyclerView.Adapter folderAdapter;
    /**
     * Posts to the main thread, where views and adapters may be touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int maxCount;
    public int cropPosition;
    public int cropWidth;
    public int cropHeight;

    /** Shows the folder list again after the folders changed. */
    public static void refreshFolderView(ImageSelectorActivity activity) {
        // Static, with the activity passed in, and null-checked, so it can be called before the
        // folder list exists.
        if (activity.folderAdapter != null) {
            activity.folderAdapter.notifyDataSetChanged();
        }
    }

    /** Makes the folder the current one: its pictures are shown from the top. */
    public void selectFolder(ImageFolder folder) {
        // A null folder leaves the current folder and the list unchanged.
        if (folder == null) {
            return;
        }
        currentFolder = folder;
        // Shares the folder's list rather than copying it, so changes to folder.images show up in
        // imageList.
        imageList = folder.images;
        if (imageAdapter != null) {
            imageAdapter.refresh(folder.images);
        }
        if (recyclerView != null) {
            // Scrolls back to the top, since the new list may be shorter than the old scroll
            // position.
            recyclerView.scrollToPosition(0);
        }
    }

    /** Shows how many pictures are picked, out of the most that may be. */
    public void updateCount(int count) {
        if (titleText != null) {
            // For example, 3 pictures picked with a limit of 9 fills the string's two numbers with
            // 3 and 9. Nothing is shown until titleText is set.
            titleText.setText(getString(R.string.image_select_text, count, maxCount));
        }
    }
}
