/*
 * Ad command handler registered under code 23 and the name "storePicture", which keeps the
 * response's activity context.
 */
package unnamed;

import android.app.Activity;

import java.util.Map;

public final class StorePictureTask extends AdCommandHandler {
    public final Activity activity;

    public StorePictureTask(AdResponse square, Map map) {
        super(square, 23, "storePicture");
        activity = square.getActivityContext();
    }
}
