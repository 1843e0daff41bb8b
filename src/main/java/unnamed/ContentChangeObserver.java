/*
 * Reacts to content changes in one of two modes fixed by the constructor. Kind 0 posts a
 * TaskDispatcher to the handler it was given. Kind 1 recomputes audio capabilities from the
 * ContentPublisher's context, attributes and device and publishes the result. The three Object
 * fields hold different types for each kind, so they must be read the way the constructor that set
 * kind stored them.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import androidx.media3.exoplayer.audio.AudioCapabilities;

public final class ContentChangeObserver extends ContentObserver {
    public final int kind;
    public final Object owner;
    public final Object contextOrResolver;
    public final Object handlerOrUri;

    public ContentChangeObserver(NotificationBadgeManager host, Context context, Handler handler) {
        super(handler);
        this.kind = 0;
        this.owner = host;
        this.contextOrResolver = context;
        this.handlerOrUri = handler;
    }

    @Override
    public final void onChange(boolean selfChange) {
        switch (this.kind) {
            case 0:
                ((Handler) this.handlerOrUri).post(new TaskDispatcher(0, this));
                return;
            default:
                ContentPublisher contentPublisher = (ContentPublisher) this.owner;
                contentPublisher.publish(AudioCapabilities.getCapabilities(contentPublisher.context, contentPublisher.attributes, contentPublisher.device));
                return;
        }
    }

    public ContentChangeObserver(ContentPublisher contentPublisher, Handler handler, ContentResolver contentResolver, Uri uri) {
        super(handler);
        this.kind = 1;
        this.owner = contentPublisher;
        this.contextOrResolver = contentResolver;
        this.handlerOrUri = uri;
    }
}
