/*
 * Drives the icon editor end to end on a running launcher: an icon is long-pressed, the popup's
 * edit entry is tapped, and the editor is built from the intent the launcher started. The editor's
 * label field, template list, reset box and OK button are then used like a user would. openEditor,
 * row and settle are shared by the test: row reads the stored favorites row directly, so checks
 * see what was saved and not only what is drawn, and settle lets pending work finish before any
 * check. The launcher is restarted between the edit and the reset, so the stored change must
 * survive a reload.
 */
package launcher.novel.launcher.app.editIcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.Gestures;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.FavoritesTable;

/**
 * The icon editor, reached from the long-press popup: a new label and picture for a desktop
 * item, stored in the launcher database, and the reset to the app's own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class EditInfoActivityTest {

    /** Long-presses the icon, taps "Edit" in its popup; the editor started. */
    static EditInfoActivity openEditor(Launcher launcher, String title) throws InterruptedException {
        // The desktop is drawn as bound, so the icon is where the finger goes.
        TestHost.drawFrame(launcher);
        BubbleTextView icon = Gestures.findText(launcher.workspace, BubbleTextView.class, title);
        float[] at = Gestures.center(icon);
        Gestures.longPress(launcher, at[0], at[1]);
        Gestures.touch(launcher, MotionEvent.ACTION_UP, at[0], at[1]);
        // The popup needs this time on the main looper to open before its entries can be found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Draining the queue of started activities makes the getNextStartedActivity call below
        // return the intent started by the edit tap, not an older one.
        while (shadowOf(launcher).getNextStartedActivity() != null) {
            // activities started before (the welcome screen's quick setup) are set aside
        }
        Gestures.tap(launcher, Gestures.findText(launcher.dragLayer, TextView.class, launcher.getString(R.string.edit_shortcut)));
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // The editor is built from the launcher's own intent, so it gets the extras that name the
        // item being edited.
        EditInfoActivity editor = Robolectric.buildActivity(EditInfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return editor;
    }

    /** title and whether the row has its own icon. */
    static String row(Launcher launcher, long id) {
        // Pending model writes are flushed first; otherwise the query could read the row as it was
        // before the edit.
        TestHost.flushModel();
        Cursor c = launcher.getContentResolver().query(FavoritesTable.getContentUri(id), new String[]{"title", "icon"},
                null, null, null);
        try {
            // For example, title "Chat" with a stored icon gives "Chat+icon", "Messages" with a
            // null icon gives "Messages", and a missing row gives null.
            return c.moveToFirst() ? c.getString(0) + (c.isNull(1) ? "" : "+icon") : null;
        } finally {
            c.close();
        }
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            // The real sleep gives other threads time to work, and idling the main looper then
            // runs whatever they posted back; five rounds allow several such hand-offs.
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    @Test
    public void editLabelAndPictureThenReset() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        unnamed.CellItem messages = (unnamed.CellItem) Gestures.findText(launcher.workspace, BubbleTextView.class, "Messages").getTag();
        long id = messages.id;
        // The bitmap from before any edit is kept, so the reset can be checked against it pixel by
        // pixel.
        android.graphics.Bitmap original = messages.iconBitmap;

        EditInfoActivity editor = openEditor(launcher, "Messages");
        assertEquals("Messages", editor.iconNameEdit.getText().toString());
        editor.iconNameEdit.setText("Chat");
        // The second shape of the template list.
        editor.templateList.measure(View.MeasureSpec.makeMeasureSpec(680, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        // The list is given a fixed size and laid out, so that its children exist and
        // getChildAt(1) returns one that can be clicked.
        editor.templateList.layout(0, 0, 680, editor.templateList.getMeasuredHeight());
        editor.templateList.getChildAt(1).performClick();
        Gestures.tap(editor, editor.okButton);
        settle();

        // "+icon" shows that the icon column was written along with the new title.
        assertEquals("Chat+icon", row(launcher, id));
        assertNotNull(Gestures.findText(launcher.workspace, BubbleTextView.class, "Chat"));

        launcher.finish();
        // A fresh home activity loads the desktop again from the database, so the label found here
        // comes from storage.
        launcher = (Launcher) TestHost.startHome().get();
        assertNotNull(Gestures.findText(launcher.workspace, BubbleTextView.class, "Chat"));

        // Reset gives the item its app's own picture back; the label is the one in the field.
        editor = openEditor(launcher, "Chat");
        editor.iconNameEdit.setText("Messages");
        Gestures.tap(editor, editor.resetCheckBox);
        assertTrue(editor.resetCheckBox.isChecked());
        Gestures.tap(editor, editor.okButton);
        settle();
        // No "+icon" suffix here means the reset left the icon column null.
        assertEquals("Messages", row(launcher, id));
        BubbleTextView reset = Gestures.findText(launcher.workspace, BubbleTextView.class, "Messages");
        assertTrue(((unnamed.CellItem) reset.getTag()).iconBitmap.sameAs(original));
    }
}
