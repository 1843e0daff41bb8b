package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Content committed by a keyboard, on API 25 and later: the platform's InputContentInfo.
 */
public final class ContentInfoApi25 implements ContentInfo {
    public final InputContentInfo info;

    public ContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
        // Requires API 25, where InputContentInfo was added.
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public Object getExtras() {
        // Extras are the wrapped platform object itself, for handing to platform APIs.
        return info;
    }

    @Override
    public Uri getUri() {
        return info.getContentUri();
    }

    @Override
    public void releasePermissions() {
        // Revokes the temporary URI read grant; reads after this may fail.
        info.releasePermission();
    }

    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public Uri getLinkUri() {
        return info.getLinkUri();
    }
}
