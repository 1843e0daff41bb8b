/*
 * Narrows an ImageRequestManager so that its typed builders are GlideRequestBuilder instances. as
 * creates one from the manager's glide and context. The load and asBitmap overrides call the
 * parent and cast its result, so a parent result of any other type fails with ClassCastException.
 * Request options always reach the parent as AppImageOptions.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;

import java.io.File;

public final class GlideRequestManager extends ImageRequestManager {
    public GlideRequestManager(Glide glide, RequestLifecycle lifecycle, RequestTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final ImageRequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public final ImageRequestBuilder asDrawable() {
        // Calls as directly rather than the parent's asDrawable, so the builder comes straight
        // from the override below.
        return (GlideRequestBuilder) as(Drawable.class);
    }

    @Override
    public final ImageRequestBuilder load(Uri uri) {
        return (GlideRequestBuilder) super.load(uri);
    }

    @Override
    public final ImageRequestBuilder load(File file) {
        return (GlideRequestBuilder) super.load(file);
    }

    @Override
    public final ImageRequestBuilder load(Integer integer) {
        return (GlideRequestBuilder) super.load(integer);
    }

    @Override
    public final ImageRequestBuilder load(Object obj) {
        return (GlideRequestBuilder) super.load(obj);
    }

    @Override
    public final ImageRequestBuilder load(String str) {
        return (GlideRequestBuilder) super.load(str);
    }

    /**
     * Options of another type are first applied onto new AppImageOptions.
     *
     * @param requestOptions request options
     */
    @Override
    public final void setRequestOptions(ImageRequestOptions requestOptions) {
        // Options that are already AppImageOptions pass through as the same object, not a copy.
        if (requestOptions instanceof AppImageOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new AppImageOptions().apply(requestOptions));
        }
    }

    @Override
    public final ImageRequestBuilder as(Class cls) {
        // Every typed builder is made here, and each one is handed this manager along with the
        // shared glide and context.
        return new GlideRequestBuilder(glide, this, cls, context);
    }
}
