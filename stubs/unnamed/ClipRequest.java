// Stand-in for the composer of com.daasuu.mp4compose (Mp4Composer-android, renamed in this code),
// which no registry here serves: the settings of one clip job, which TaskRunnable2 kind 14 runs.
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.daasuu.mp4compose.FillModeCustomItem;

import java.util.concurrent.ExecutorService;

/**
 * One video clip job: the input (path, or content uri read through the resolver), the output
 * path, the range of the input to keep (in ms), the output size, filters, bitrate (negative:
 * worked out from the size), frame rate, fill mode (0 unset, 1 fit, 2 crop, 3 custom), the
 * listener told of progress, failure and completion, and the executor it runs on.
 */
public final class ClipRequest {
    public Context context;
    public ContentResolver contentResolver;
    public String inputPath;
    public Uri inputUri;
    public String outputPath;
    public long startMillSec;
    public long endMillSec;
    public Resolution outputResolution;
    public DefaultFilter filter;
    public FilterList filterList;
    public int bitrate = -1;
    public int frameRate = 30;
    public int fillMode;
    public FillModeCustomItem fillModeItem;
    public Object outputOptions;
    public WallpaperHelper2 listener;
    public ExecutorService executor;

    public ClipRequest(String inputPath, String outputPath) {
        this.inputPath = inputPath;
        this.outputPath = outputPath;
    }
}
