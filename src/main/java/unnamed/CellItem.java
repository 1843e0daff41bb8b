package unnamed;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * An app or shortcut placed on the desktop, the dock or in a folder: the intent it starts, its
 * icon and its status flags.
 */
public class CellItem extends ItemInfo {
    /** status: the icon is a placeholder of an app being restored or installed. */
    public static final int FLAG_RESTORED_ICON = 1;
    /**
     * Status bit 2, tested like FLAG_RESTORED_ICON with hasStatusFlag.
     */
    public static final int FLAG_AUTOINSTALL_ICON = 2;
    /** runtimeStatusFlags: the app cannot start now (safe mode, not available, suspended, ...). */
    public static final int FLAG_DISABLED_MASK = 0x3F;

    public Intent intent;
    public Bitmap iconBitmap;
    /** Install state flags, tested with hasStatusFlag. */
    public int status;
    /** Runtime flags (disabled, suspended, ...), tested with hasFlag. */
    public int runtimeStatusFlags;

    public CellItem() {
        this.itemType = ITEM_TYPE_SHORTCUT;
    }

    public CellItem(CellItem info) {
        super(info);
        // The intent is copied so changing one item's intent leaves the other alone; the bitmap is
        // shared.
        this.intent = info.intent == null ? null : new Intent(info.intent);
        this.iconBitmap = info.iconBitmap;
        this.status = info.status;
        this.runtimeStatusFlags = info.runtimeStatusFlags;
    }

    /** A shortcut to the app described by info. */
    public CellItem(AppInfo info) {
        super(info);
        this.title = info.title == null ? null : info.title.toString();
        this.intent = new Intent(info.intent);
        this.iconBitmap = info.iconBitmap;
        // The app's flags become the runtime flags; status stays 0.
        this.runtimeStatusFlags = info.flags;
        this.itemType = ITEM_TYPE_APPLICATION;
    }

    @Override
    public Intent getIntent() {
        return this.intent;
    }

    public boolean hasFlag(int flag) {
        return (this.runtimeStatusFlags & flag) != 0;
    }

    public boolean isDisabled() {
        // True when any of the low six runtime bits is set; 0x40 alone does not disable.
        return (this.runtimeStatusFlags & FLAG_DISABLED_MASK) != 0;
    }

    public boolean hasStatusFlag(int flag) {
        return (this.status & flag) != 0;
    }

    @Override
    public ComponentName getTargetComponent() {
        return super.getTargetComponent();
    }

    @Override
    public void onAddToDatabase(Context context, ContentValues values) {
        super.onAddToDatabase(context, values);
        values.put("title", this.title == null ? null : this.title.toString());
        values.put("intent", this.intent == null ? null : this.intent.toUri(0));
        // The "restored" column holds the whole status bit set.
        values.put("restored", this.status);
        // Only a shortcut keeps its own picture; an app's icon comes from the icon cache.
        if (this.itemType == ITEM_TYPE_SHORTCUT && this.iconBitmap != null) {
            values.put("icon", flattenBitmap(this.iconBitmap));
        }
    }

    /** PNG bytes of the bitmap, or null when it cannot be written. */
    public static byte[] flattenBitmap(Bitmap bitmap) {
        // Sized for four bytes per pixel, e.g. 40000 for 100 by 100; a null bitmap throws here,
        // outside the try.
        ByteArrayOutputStream out = new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight() * 4);
        try {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
