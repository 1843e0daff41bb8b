/*
 * Robolectric tests for icon editing. openEditor long-presses a desktop icon, taps Edit in its
 * popup and builds the EditInfoActivity from the intent the launcher started. row then reads that
 * item's title and icon from the launcher database. settle mixes real sleeps with main-looper time
 * so work on other threads and the main thread both finish. Two further tests check the icon
 * picker's row recycling and how ThemeLoader reads an app filter from a pack's raw resource.
 */
package launcher.novel.launcher.app.editIcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import com.welrovan.theme.ThemeLoader;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.Gestures;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        // The popup opens from a long press at the icon's centre, found by its text in the
        // workspace.
        BubbleTextView icon = Gestures.findText(launcher.workspace, BubbleTextView.class, title);
        float[] at = Gestures.center(icon);
        Gestures.longPress(launcher, at[0], at[1]);
        Gestures.touch(launcher, MotionEvent.ACTION_UP, at[0], at[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // getNextStartedActivity removes each intent it returns, so the only intent left to read
        // afterwards is the editor's, started by the Edit tap.
        while (shadowOf(launcher).getNextStartedActivity() != null) {
            // activities started before (the welcome screen's quick setup) are set aside
        }
        // The popup is added to the drag layer, so its Edit entry is searched for there, by its
        // label string.
        Gestures.tap(launcher, Gestures.findText(launcher.dragLayer, TextView.class, launcher.getString(R.string.edit_shortcut)));
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        EditInfoActivity editor = Robolectric.buildActivity(EditInfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return editor;
    }

    /** title and whether the row has its own icon. */
    static String row(Launcher launcher, long id) {
        // Pending model writes are flushed first, so the query sees the latest save.
        TestHost.flushModel();
        Cursor c = launcher.getContentResolver().query(FavoritesTable.getContentUri(id), new String[]{"title", "icon"},
                null, null, null);
        try {
            // Returns null when no row exists, the title alone when the icon column is null, and
            // the title with "+icon" otherwise. For example, "Chat+icon" after a custom picture,
            // or "Messages" after a reset.
            return c.moveToFirst() ? c.getString(0) + (c.isNull(1) ? "" : "+icon") : null;
        } finally {
            // Closed in finally, so a failure while reading does not leave the cursor open.
            c.close();
        }
    }

    static void settle() throws InterruptedException {
        // Five rounds give 200 ms of real sleep and 1.5 s of main-looper time. The sleeps let
        // other threads run, while idleFor only runs main-looper tasks.
        for (int i = 0; i < 5; i++) {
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
        // Kept so that after the reset the restored picture can be compared pixel by pixel.
        android.graphics.Bitmap original = messages.iconBitmap;

        EditInfoActivity editor = openEditor(launcher, "Messages");
        assertEquals("Messages", editor.iconNameEdit.getText().toString());
        editor.iconNameEdit.setText("Chat");
        // The second shape of the template list.
        editor.templateList.measure(View.MeasureSpec.makeMeasureSpec(680, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        // Measuring and laying out the list at 680 px wide makes it create its child views, so
        // child 1 exists to click.
        editor.templateList.layout(0, 0, 680, editor.templateList.getMeasuredHeight());
        editor.templateList.getChildAt(1).performClick();
        Gestures.tap(editor, editor.okButton);
        settle();

        assertEquals("Chat+icon", row(launcher, id));
        assertNotNull(Gestures.findText(launcher.workspace, BubbleTextView.class, "Chat"));

        // Finishing and starting HOME again shows the new label was stored, not only updated in
        // the views.
        launcher.finish();
        launcher = (Launcher) TestHost.startHome().get();
        assertNotNull(Gestures.findText(launcher.workspace, BubbleTextView.class, "Chat"));

        // Reset gives the item its app's own picture back; the label is the one in the field.
        editor = openEditor(launcher, "Chat");
        editor.iconNameEdit.setText("Messages");
        Gestures.tap(editor, editor.resetCheckBox);
        assertTrue(editor.resetCheckBox.isChecked());
        Gestures.tap(editor, editor.okButton);
        settle();
        assertEquals("Messages", row(launcher, id));
        BubbleTextView reset = Gestures.findText(launcher.workspace, BubbleTextView.class, "Messages");
        // sameAs compares size, config and pixels, so the reset must restore the exact original
        // picture.
        assertTrue(((unnamed.CellItem) reset.getTag()).iconBitmap.sameAs(original));
    }

    /**
     * The icon picker's list recycles any row for any other: the pack's picture of the app (first
     * row) comes back as a row of icons, and a row of icons as a shorter one, whose empty cell
     * takes no tap.
     */
    @Test
    public void iconPickerRecyclesItsRowsAsIconRows() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeIconSelectActivity.class)
                .putExtra("package_name", "launcher.novel.launcher.app.v2")
                .putExtra("app_name", "Icons")
                .putExtra("component_name", new ComponentName("com.android.camera", "com.android.camera.Camera"));
        ChangeIconSelectActivity picker = Robolectric.buildActivity(ChangeIconSelectActivity.class, intent).setup().get();
        settle();
        ArrayList<ArrayList<String>> rows = new ArrayList<>();
        rows.add(new ArrayList<>(Arrays.asList("image")));
        rows.add(new ArrayList<>(Arrays.asList("ic_iconpack_preload", "ic_iconpack_preload")));
        rows.add(new ArrayList<>(Arrays.asList("ic_iconpack_preload")));
        // Replaces the loaded rows with three known ones: a single "image" row, a row of two
        // icons, and a row of one.
        picker.adapter.items = rows;

        View picture = picker.adapter.getView(0, null, picker.listView);
        assertTrue(picture instanceof ImageView);
        // The ImageView is offered as the recycled view but cannot show icons, so a new icon row
        // is created.
        View row = picker.adapter.getView(1, picture, picker.listView);
        assertTrue(row instanceof IconSingleListItemView);
        assertEquals(1, ((IconSingleListItemView) row).iconSource.position);

        View shorter = picker.adapter.getView(2, row, picker.listView);
        // An icon row is reused for another icon row and updated in place, so the same view comes
        // back with the new position.
        assertSame(row, shorter);
        assertEquals(2, ((IconSingleListItemView) shorter).iconSource.position);
        View emptyCell = ((android.view.ViewGroup) ((IconSingleListItemView) shorter).content.getChildAt(1)).getChildAt(0);
        // Row 2 has a single icon, so the second cell stays empty and must not react to taps.
        assertFalse(emptyCell.hasOnClickListeners());
    }

    /** An icon pack that ships its app filter as res/raw/appfilter.xml and not as an asset. */
    @Test
    public void iconPackAppFilterIsReadFromItsRawResource() throws Exception {
        final Resources own = RuntimeEnvironment.getApplication().getResources();
        // Uses the app's own assets and configuration, changing only how the appfilter resource is
        // looked up and read.
        final Resources packResources = new Resources(own.getAssets(), own.getDisplayMetrics(), own.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String packageName) {
                // A nonzero id for raw/appfilter and 0 for anything else; 0 is Android's "not
                // found", so only the raw lookup succeeds.
                return "raw".equals(type) && "appfilter".equals(name) ? 0x7f990001 : 0;
            }

            @Override
            public InputStream openRawResource(int id) {
                // Ignores the id and returns one item that maps the drawable name camera to a
                // component string.
                return new ByteArrayInputStream(("<resources><item component=\"ComponentInfo{com.android.camera/com.android.camera.Camera}\""
                        + " drawable=\"camera\"/></resources>").getBytes());
            }
        };
        // The loader's fields are set directly, with themeContext returning the resources above in
        // place of the pack's.
        ThemeLoader loader = new ThemeLoader();
        loader.documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        loader.hostContext = RuntimeEnvironment.getApplication();
        loader.themePackage = "com.example.iconpack";
        loader.themeContext = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Resources getResources() {
                return packResources;
            }
        };

        loader.loadAppFilter("appfilter");

        // The map goes from drawable name to component string, so the entry read from the raw
        // resource is found under "camera".
        assertEquals("ComponentInfo{com.android.camera/com.android.camera.Camera}", loader.drawableToComponent.get("camera"));
    }
}
