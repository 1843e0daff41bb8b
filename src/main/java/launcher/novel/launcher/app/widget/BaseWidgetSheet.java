/*
 * A slide-in sheet base that handles clicks and long presses on its widget cells and acts as the
 * drag source for them. A click shows a short toast saying how to add a widget, replacing any
 * toast still showing; a long press on a WidgetCell whose preview has a bitmap starts a drag from
 * the preview's place in the drag layer and then closes the sheet. A scrim tinted with the
 * extracted primary color follows the slide progress, and subclasses supply the sheet type that
 * both logging paths report.
 */
package launcher.novel.launcher.app.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TtsSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.ColorUtils;

import launcher.novel.launcher.app.DragSource;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.dragndrop.DragOptions;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.views.AbstractSlideInView;
import launcher.novel.launcher.app.views.BaseDragLayer;

import unnamed.ColorAlphaAnimator;
import unnamed.ColorChangeTarget;
import unnamed.DragSession;
import unnamed.DropInfo;
import unnamed.Interpolators;
import unnamed.ActionEvents;
import unnamed.ItemInfo;
import unnamed.ProtoMessageInts;
import unnamed.Activity2;

/**
 * An abstract slide-in sheet that shows widgets.
 */
abstract class BaseWidgetSheet extends AbstractSlideInView
        implements View.OnClickListener, View.OnLongClickListener, DragSource {

    public Toast toast;
    /**
     * Tinted with the extracted primary color at the alpha read from resources, and also stored on
     * the view under the view_scrim tag.
     */
    public final ColorAlphaAnimator scrim;

    public BaseWidgetSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ColorChangeTarget colorTarget = ColorChangeTarget.getInstance(getContext());
        int alpha = getResources().getInteger(R.integer.extracted_color_gradient_alpha);
        ColorAlphaAnimator scrim = new ColorAlphaAnimator(this, ColorUtils.setAlphaComponent(colorTarget.primaryColor, alpha),
            Interpolators.linearInterpolator);
        setTag(R.id.view_scrim, scrim);
        this.scrim = scrim;
    }

    /**
     * The sheet type written into field 7 by both logCommandAction and fillInLogContainerData.
     */
    public abstract int getSheetType();

    @Override
    public final void onClick(final View view) {
        // Cancels a toast left from an earlier click, so repeated clicks never stack toasts.
        if (toast != null) {
            toast.cancel();
        }
        CharSequence shortcutsMessage = getContext().getText(R.string.long_press_widget_to_add);
        String shortcutsDescription = getContext().getString(R.string.long_accessible_way_to_add);
        // Attach the spoken description to the whole message
        SpannableString message = new SpannableString(shortcutsMessage);
        message.setSpan(new TtsSpan.TextBuilder(shortcutsDescription).build(), 0, message.length(),
            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public final void onCloseComplete() {
        super.onCloseComplete();
        launcher.getSystemUiController().updateUiState(2, 0);
    }

    @Override
    public final void onSlideProgress(float progress) {
        super.onSlideProgress(progress);
        // Reads slideProgress after super.onSlideProgress has run and inverts it: slideProgress 0
        // gives scrim progress 1, and 1 gives 0.
        scrim.setProgress(1f - slideProgress);
    }

    /**
     * Returns false only when the launcher is not valid or the preview has no bitmap; a long press
     * on any view that is not a WidgetCell is still consumed, with no drag.
     */
    @Override
    public final boolean onLongClick(final View view) {
        Launcher launcher = this.launcher;
        if (!Activity2.isValid(launcher)) return false;

        if (view instanceof WidgetCell) {
            WidgetCell widgetCell = (WidgetCell) view;
            WidgetImageView iv = widgetCell.widgetImage;
            if (iv.bitmap == null) {
                // Return early if no bitmap is present.
                return false;
            }

            BaseDragLayer dragLayer = launcher.dragLayer;
            int[] loc = new int[] { 0, 0 };
            // The preview's position in drag-layer coordinates, handed to startDrag as the origin
            // point.
            dragLayer.getLocationInDragLayer(iv, loc, false);

            DragSession item = new DragSession(widgetCell);

            // The preview is prepared before its bounds are read and rounded to whole pixels for
            // the drag.
            iv.prepareForDrag();

            Rect bounds = new Rect();
            iv.bounds.round(bounds);

            item.startDrag(
                bounds,
                iv.bitmap.getWidth(),
                iv.getWidth(),
                new Point(loc[0], loc[1]),
                this,
                new DragOptions());
            // Closing comes after startDrag, so the drag is already running when the sheet goes
            // away.
            close(true);
        }
        return true;
    }

    @Override
    public final void logCommandAction(int type) {
        // Container type 5 plus this sheet's type in field 7, the same pair fillInLogContainerData
        // writes.
        ProtoMessageInts msg = ActionEvents.newContainerTarget(5);
        msg.field7 = getSheetType();
        launcher.getUserEventDispatcher().logActionCommand(type, msg);
    }

    @Override
    public void onDropCompleted(View view, DropInfo libInfo, boolean b) {}

    public void fillInLogContainerData(View view, ItemInfo info, ProtoMessageInts src, ProtoMessageInts dest) {
        // Only dest is filled; view, info and src are not read.
        dest.field6 = 5;
        dest.field7 = getSheetType();
    }
}
