/*
 * Holds the options for one notification in public fields and turns them into a platform
 * Notification. build() wraps this builder in a NotificationBuilderState, lets an attached style
 * bind to that state, builds through the platform builder the state exposes, and then records the
 * style's title in the extras under the compat template key. setStyle links the style back to this
 * builder, and setLargeIcon shrinks large bitmaps on older releases before storing them.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

/**
 * Collects the options of a notification and builds the {@link Notification} from them.
 */
public final class NotificationBuilder {

    /** Maximum length of CharSequences kept by {@link #limitLength(CharSequence)}. */
    private static final int MAX_CHARSEQUENCE_LENGTH = 5120;
    public int color;
    public PendingIntent contentIntent;
    public CharSequence contentText;
    public CharSequence contentTitle;

    public Bundle extras;

    public String channelId;
    public IconCompat largeIcon;
    public boolean localOnly = false;

    public final ArrayList actions = new ArrayList<>();

    public final Notification notification;
    public final Context context;
    public final ArrayList invisibleActions = new ArrayList<>();
    public final boolean showWhen = true;

    public final ArrayList extenders;
    public final boolean visible;
    public final ArrayList people = new ArrayList<>();
    public DrawableController style;

    /**
     * Sets the when field to {@link System#currentTimeMillis()} and the audio stream to
     * {@link Notification#STREAM_DEFAULT}.
     */
    @SuppressWarnings("deprecation")
    public NotificationBuilder(Context context, String channelId) {
        notification = new Notification();
        this.context = context;
        this.channelId = channelId;

        // when is taken at construction time, so a notification built later still carries the
        // moment this builder was made unless the field is changed.
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = Notification.STREAM_DEFAULT;

        color = 0;

        extenders = new ArrayList<>();
        visible = true;
    }

    /**
     * Truncates a CharSequence to a reasonable maximum length.
     */
    public static CharSequence limitLength(CharSequence charSequence) {
        // Null passes straight through; a 6000-character title comes back as its first 5120
        // characters, and anything of 5120 or fewer is returned unchanged.
        if (charSequence == null) return charSequence;
        if (charSequence.length() > MAX_CHARSEQUENCE_LENGTH) {
            return charSequence.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return charSequence;
    }

    /**
     * Applies the collected options and returns the built {@link Notification}.
     */
    public Notification build() {
        NotificationBuilderState state = new NotificationBuilderState(this);
        final DrawableController temp = ((NotificationBuilder) state.builder).style;
        if (temp != null) {
            temp.bind(state);
        }
        final Notification.Builder compatBuilder = (Notification.Builder) state.compatBuilder;
        final Notification meConversationNotification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            meConversationNotification = compatBuilder.build();
        } else {
            // Older platforms take the extras from the builder before building.
            compatBuilder.setExtras((Bundle) state.extras);
            meConversationNotification = compatBuilder.build();
        }
        if (temp != null) {
            final String contentView = temp.getTitle();
            Bundle bundle = meConversationNotification.extras;
            // The template name is stored only when the built notification has an extras bundle;
            // otherwise it is dropped.
            if (bundle != null) {
                bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", contentView);
            }
        }
        return meConversationNotification;
    }

    /**
     * Set the large icon that is shown in the ticker and notification.
     */
    public void setLargeIcon(Bitmap icon) {
        int maxWidth, maxHeight;
        // Scaling applies only below API 27 (O_MR1); on newer releases the bitmap is wrapped
        // unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            final Resources resources = context.getResources();
            maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);

            if (icon.getWidth() > maxWidth || icon.getHeight() > maxHeight) {
                // ratio is the smaller of the two shrink factors, which keeps the aspect ratio,
                // and Math.max(1, ...) prevents division by zero for an empty side. Example:
                // limits of 64 by 64 and a 128 by 96 icon give min(0.5, 0.667) = 0.5, so the icon
                // becomes 64 by 48.
                double ratio = Math.min(maxWidth / (double) Math.max(1, icon.getWidth()),
                        maxHeight / (double) Math.max(1, icon.getHeight()));

                // Rounding up keeps each scaled side at least one pixel.
                icon = Bitmap.createScaledBitmap(icon, (int) Math.ceil(icon.getWidth() * ratio),
                        (int) Math.ceil(icon.getHeight() * ratio), true);
            }

        }
        largeIcon = IconCompat.createWithBitmap(icon);
    }

    /**
     * Add a rich notification style to be applied at build time.
     */
    public void setStyle(final DrawableController style) {
        // Setting the same style again returns at once, which also ends the recursive call below:
        // after linking, the second call sees this.style == style and stops.
        if (this.style != style) {
            this.style = style;
            // style must not be null here, since its state field is read; the style's state is
            // pointed back at this builder.
            if (this.style.state != this) {
                this.style.state = this;
                setStyle(this.style);
            }
        }
    }
}
