/*
 * Reacts to two check boxes of the icon editor, picking its behaviour from mode. Mode 0 records
 * whether the edit applies in the drawer. Any other mode sets the reset and alternate-bitmap flags
 * on the activity. When checked, it renders a padded copy of the icon being shown, puts that copy
 * in the preview and keeps it as altBitmap; when unchecked, it puts defaultBitmap back.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.CompoundButton;
import android.widget.ImageView;

import launcher.novel.launcher.app.editIcon.EditInfoActivity;

public final class IconToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Chooses the branch in onCheckedChanged: 0 drives the drawer flag, and every other value is
     * treated as the reset box.
     */
    public final int mode;
    public final EditInfoActivity activity;

    public IconToggleListener(EditInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int mode = this.mode;
        EditInfoActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // Only changes made while the button is in the pressed state, as during a user
                // tap, are recorded; a change arriving while it is not pressed, such as from
                // setChecked, leaves isApplyInDrawer as it was.
                if (button.isPressed()) {
                    activity.isApplyInDrawer = isChecked;
                }
                return;
            }
            default: {
                // The reset box: its state is what the editor's OK sends as the reset.
                activity.isReset = isChecked;
                activity.useAltBitmap = isChecked;
                ImageView iconImage = activity.iconImage;
                if (isChecked) {
                    Drawable drawable = iconImage.getDrawable();
                    // The source bitmap is read from the preview. If the drawable is neither kind,
                    // the currentBitmap stored earlier is used. For a state list, the current
                    // drawable must be a BitmapDrawable or the cast throws.
                    if (drawable instanceof BitmapDrawable) {
                        activity.currentBitmap = ((BitmapDrawable) activity.iconImage.getDrawable()).getBitmap();
                    } else if (drawable instanceof StateListDrawable) {
                        activity.currentBitmap = ((BitmapDrawable) ((StateListDrawable) drawable)
                                .getCurrent()).getBitmap();
                    }

                    Bitmap full = Bitmap.createBitmap(activity.currentBitmap.getWidth(), activity.currentBitmap.getHeight(), activity.currentBitmap.getConfig());
                    final Bitmap bitmap = Bitmap.createBitmap(activity.currentBitmap.getWidth(), activity.currentBitmap.getHeight(),
                            activity.currentBitmap.getConfig());

                    // draws the icon at 80% size, centred on a white background
                    bitmap.eraseColor(Color.WHITE);
                    Paint paintShadow = new Paint();
                    paintShadow.setColor(0xff424242);
                    paintShadow.setAntiAlias(true);

                    final Canvas canvas = new Canvas(bitmap);
                    // Adds anti-aliasing and bitmap filtering to every draw on this canvas, so the
                    // scaled-down icon comes out smoothed.
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    canvas.drawARGB(0, 0, 0, 0);
                    canvas.save();

                    float scale = 0.8f;
                    // The offset is half the width left over after scaling and is used for both
                    // axes: a 100-pixel-wide icon scales to 80, giving (100 - 80) / 2 = 10, so it
                    // covers pixels 10 to 90; otherwise the offset is one pixel.
                    float pad = activity.currentBitmap.getWidth() * scale;
                    if (pad < bitmap.getWidth()) {
                        pad = (int) ((bitmap.getWidth() - pad) / 2.0f);
                    } else {
                        pad = 1;
                    }

                    canvas.translate(pad, pad);
                    canvas.scale(scale, scale);

                    canvas.drawBitmap(activity.currentBitmap, 0.0f, 0.0f, paintShadow);

                    canvas.restore();
                    activity.iconImage.setImageBitmap(bitmap);

                    activity.altBitmap = bitmap;
                    // Detaches the canvas from the finished bitmap, which stays referenced by the
                    // preview and by altBitmap.
                    canvas.setBitmap(null);
                } else {
                    iconImage.setImageBitmap(activity.defaultBitmap);
                }
                return;
            }
        }
    }
}
