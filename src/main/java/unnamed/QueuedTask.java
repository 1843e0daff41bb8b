package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * The target one frame of an animated GIF is loaded into, to be shown at its time
 * (DispatchHandler kind 0).
 */
public abstract class QueuedTask extends CustomTarget<Bitmap> {
}
