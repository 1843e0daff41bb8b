/*
 * Runs the icon studio end to end in Robolectric, after TestHost installs the sample apps.
 * openEditor builds MainActivity, and pickOption and redOnRoundRectangle reach into its tab
 * fragments and bottom sheets to change the design. save drives the new-pack dialog. The tests
 * then read the preview bitmap, the files under icon_studio in the external files directory,
 * HomeActivity's list, or the launcher's drawn icons. Each change is followed by
 * TestHost.waitForLoader so background work settles first, and pixel checks count strongly red
 * pixels rather than compare whole images.
 */
package com.galnerel.edit.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.fragment.BackgroundShapeBottomSheetFragment;
import com.galnerel.edit.studio.fragment.BaseFragment;
import com.galnerel.edit.studio.fragment.ColorEditBottomSheetFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.widget.WidgetsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.BootStateHelper;
import unnamed.IconPackManager;
import unnamed.Option;

/**
 * The icon studio as a user meets it: its start lists the saved designs; a design with a new logo
 * colour and background shape previews with them and is saved as a pack on the "Default" base;
 * Apply gives the launcher's icons the design; a pack needs a name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class IconStudioTest {

    @Before
    public void setUp() throws Exception {
        TestHost.installApps();
    }

    @After
    public void tearDown() {
        // themePackageName is static, so without this reset it would keep the pack the apply test
        // set for later tests.
        IconPackManager.themePackageName = "";
        TestHost.flushModel();
    }

    private static File studio(String path) {
        // All studio output sits under icon_studio in the app-specific external files directory.
        // Paths such as configs/<title> and packs/<title> resolve relative to it.
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "icon_studio/" + path);
    }

    /** Starts the editor (on a new design when title is null) and lets it load. */
    private static MainActivity openEditor(String title) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Only a non-null title adds the config extra, the same extra a home-screen row sends, so
        // the editor opens that saved design.
        if (title != null) {
            intent.putExtra("config", title);
        }
        // Granted before the activity is built, so setup already runs with the media permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        MainActivity editor = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Dialogs raised during setup are dropped, so save() later finds only its own naming
        // dialog as the latest one.
        ShadowDialog.reset();
        TestHost.waitForLoader();
        return editor;
    }

    /** The option of one of the editor's tab pages, picked as a tap on it picks it. */
    private static void pickOption(MainActivity editor, int page, String name) throws Exception {
        // fragmentsState holds the editor's tab pages in order. The value is cast to a raw List
        // and each page to BaseFragment, so page 0 is the first tab.
        BaseFragment fragment = (BaseFragment) ((List) editor.fragmentsState.getValue()).get(page);
        for (Option option : fragment.items) {
            if (name.equals(option.name)) {
                // Calls the page's listener directly, as a tap on the item would, then waits for
                // any loading it starts. A name not on the page fails the test.
                fragment.listener.onOptionSelected(option);
                TestHost.waitForLoader();
                return;
            }
        }
        throw new AssertionError("no option " + name);
    }

    private static Fragment sheet(MainActivity editor, String tag) {
        return editor.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The logo turns red and the background a rounded rectangle, through their sheets. */
    private static void redOnRoundRectangle(MainActivity editor) throws Exception {
        pickOption(editor, 0, "Color");
        // The sheet is looked up by the tag shown, and its colour info is edited in place.
        ColorInfo color = ((ColorEditBottomSheetFragment) sheet(editor, "ColorEditBottomSheetFragment")).getColorInfo();
        // What the colour picker writes for the first colour of the list.
        color.setHexCode(new ArrayList<>(Arrays.asList("#ffff0000")));
        // Sent only after the in-place colour edit, so the update reflects the new red before the
        // shape page opens.
        BootStateHelper.sendUpdateIconsBroadcast(editor);
        pickOption(editor, 1, "Shape");
        BackgroundShapeBottomSheetFragment shapes = (BackgroundShapeBottomSheetFragment) sheet(editor, "BackgroundShapeBottomSheetFragment");
        RecyclerView list = shapes.getBinding().shapeList;
        // The shape list is measured and laid out by hand at 4000 by 600 pixels so every shape
        // gets a bound view holder. Without a layout, findViewHolderForAdapterPosition could
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 600);
        // An unknown name gives -1, and the lookup then fails on a null view holder.
        int index = shapes.shapeNames.indexOf("round_rectangle");
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        // The short real sleep lets work handed to other threads begin before the loader is waited
        // on.
        Thread.sleep(150);
        TestHost.waitForLoader();
    }

    /** Saves the design under the title, as the toolbar's "new pack" button and its dialog do. */
    private static void save(MainActivity editor, String title) throws Exception {
        // The seventh toolbar button opens the naming dialog. Its EditText is found by walking the
        // dialog's view tree.
        editor.getBinding().seventhToolButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = WidgetsTest.find(dialog.getWindow().getDecorView(), EditText.class);
        name.setText(title);
        // The positive button saves; an invalid name shows a toast instead, as the last two tests
        // check.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.waitForLoader();
    }

    /** How many pixels of the bitmap are clearly red. */
    private static int redPixels(Bitmap bitmap) {
        // Counts pixels that are nearly opaque and strongly red: alpha and red above 200, green
        // and blue below 60. 0xffff0000 counts, while pink 0xffff8080 (green 128) or a
        // half-transparent red (alpha 128) does not.
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int c = bitmap.getPixel(x, y);
                if (Color.alpha(c) > 200 && Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60) {
                    count++;
                }
            }
        }
        return count;
    }

    private static Bitmap preview(MainActivity editor) {
        // Assumes the preview holds a BitmapDrawable; any other drawable fails the cast.
        return ((BitmapDrawable) editor.getBinding().previewImage.getDrawable()).getBitmap();
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // 720 by 1280 pixels is the 360dp by 640dp qualifier at xhdpi's factor of two, so the
        // picture matches the test's screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The launcher's window is see-through: a dark wallpaper stands behind it.
        canvas.drawColor(Color.DKGRAY);
        root.draw(canvas);
        // Written under target, relative to the working directory, for people to inspect; no test
        // reads it back.
        File png = new File("target/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void startListsTheSavedDesignsAndOpensOne() throws Exception {
        MainActivity editor = openEditor(null);
        // Exactly one saved design, so the home list must show exactly one row.
        save(editor, "Mine");

        Intent start = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        // The home activity must resolve from its intent, so it has to be declared for the package
        // manager.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(start, 0));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
        TestHost.waitForLoader();
        screenshot(home, "studio-home");

        RecyclerView list = home.getBinding().recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Mine", ((TextView) row.findViewById(launcher.novel.launcher.app.v2.R.id.item_name)).getText().toString());
        row.performClick();
        // The row starts the editor with the design's title in the config extra, the same extra
        // openEditor uses.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Mine", opened.getStringExtra("config"));
    }

    @Test
    public void startListsTheSavedDesignsPastABrokenOne() throws Exception {
        MainActivity editor = openEditor(null);
        save(editor, "Mine");
        // Two saves cut short: one file ends mid-way, one is empty.
        studio("configs/Cut").mkdirs();
        // A JSON object cut off mid-way and, below, a zero-length file. The list must skip both
        // and still load.
        kotlin.io.FilesKt.writeText(new File(studio("configs/Cut"), "configs.json"), "{\"title\":\"Cut\",", kotlin.text.Charsets.UTF_8);
        studio("configs/Empty").mkdirs();
        new File(studio("configs/Empty"), "configs.json").createNewFile();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestHost.waitForLoader();
        RecyclerView list = home.getBinding().recyclerView;
        // Only Mine is listed; neither broken folder adds a row or stops the list from loading.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Mine", ((TextView) list.getChildAt(0).findViewById(launcher.novel.launcher.app.v2.R.id.item_name)).getText().toString());
    }

    @Test
    public void designPreviewsItsColourAndShapeAndSavesAPackOnTheDefaultBase() throws Exception {
        MainActivity editor = openEditor(null);
        // A new design starts with an empty icon pack.
        assertEquals("", editor.config.getIconPack());
        // The same sample point is checked before and after: 12% across and a quarter down, e.g.
        // (12, 25) on a 100-pixel preview. It is transparent on the default design.
        int size = preview(editor).getWidth();
        // The default circle leaves the corner region clear.
        assertEquals(0, Color.alpha(preview(editor).getPixel(size * 12 / 100, size / 4)));

        redOnRoundRectangle(editor);
        screenshot(editor, "studio-editor");
        Bitmap shown = preview(editor);
        // More than 50 strongly red pixels show that the colour reached the preview.
        assertTrue(redPixels(shown) > 50);
        // The sample point turns fully opaque once the rounded rectangle is the background.
        assertEquals(255, Color.alpha(shown.getPixel(size * 12 / 100, size / 4)));

        save(editor, "Red Round");
        // The exact toast text, with the title appended, confirms that the save completed.
        assertEquals("已创建 Red Round", ShadowToast.getTextOfLatestToast());
        // A save writes the design's configs.json and preview.png under configs/<title>, and an
        // appfilter.xml under packs/<title>.
        assertTrue(new File(studio("configs/Red Round"), "configs.json").isFile());
        assertTrue(new File(studio("configs/Red Round"), "preview.png").isFile());
        assertTrue(new File(studio("packs/Red Round"), "appfilter.xml").isFile());
    }

    @Test
    public void applyGivesTheLaunchersIconsTheDesign() throws Exception {
        Launcher launcher = TestHost.startLauncher();
        BubbleTextView icon = WidgetsTest.find(launcher.workspace, BubbleTextView.class);
        // Before any pack, the workspace icon has no strongly red pixels, so the later count
        // proves the change.
        assertEquals(0, redPixels(drawn(icon)));
        MainActivity editor = openEditor(null);
        redOnRoundRectangle(editor);
        save(editor, "Red Round");

        // The eighth toolbar button applies the saved pack. Waiting, flushing the model and
        // waiting again lets the launcher reload and redraw its icons.
        editor.getBinding().eighthToolButton.performClick();
        TestHost.waitForLoader();
        TestHost.flushModel();
        TestHost.waitForLoader();

        // The launcher's theme package name is the saved title itself.
        assertEquals("Red Round", IconPackManager.getThemePackageName(launcher));
        // The icon view is looked up again, since the reload may have replaced the one found
        // earlier.
        icon = WidgetsTest.find(launcher.workspace, BubbleTextView.class);
        screenshot(launcher, "studio-applied");
        assertTrue(redPixels(drawn(icon)) > 50);
    }

    @Test
    public void anEmptyTitleSavesNothing() throws Exception {
        MainActivity editor = openEditor(null);
        // Two spaces count as an empty title.
        save(editor, "  ");
        assertEquals("名称无效", ShadowToast.getTextOfLatestToast());
        // Neither the packs folder nor any config folder is created. list() returns null when
        // configs does not exist, hence the two-way check.
        assertFalse(studio("packs").exists());
        String[] configs = studio("configs").list();
        assertTrue(configs == null || configs.length == 0);
    }

    @Test
    public void aTitleOfTwoDotsKeepsTheSavedDesigns() throws Exception {
        MainActivity editor = openEditor(null);
        save(editor, "Mine");
        // A title of two dots would name the parent folder. It is refused, and the earlier
        // design's config and pack files remain.
        save(editor, "..");
        assertEquals("名称无效", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(studio("configs/Mine"), "configs.json").isFile());
        assertTrue(new File(studio("packs/Mine"), "appfilter.xml").isFile());
    }

    private static Bitmap drawn(BubbleTextView icon) {
        // The icon drawable is drawn into a fixed 100 by 100 bitmap, so the counts before and
        // after compare the same size. setBounds changes the bounds of the live view's drawable.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        icon.icon.setBounds(0, 0, 100, 100);
        icon.icon.draw(new Canvas(bitmap));
        return bitmap;
    }
}
