/*
 * Edits a launcher item's title and icon, and reports the result by broadcast. onCreate reads the
 * icon id, bitmaps, title and component from the launching intent. It fills the preview and the
 * name field, and fills a four-column grid from templateResIds. A new icon arrives through
 * onActivityResult, either as an encoded byte array (applyIconBytes) or as a picked image
 * (loadIconBitmap); both set currentBitmap and defaultBitmap and clear useAltBitmap. applyTemplate
 * masks a base bitmap with a template shape and shows the result only in the preview; the OK
 * button reads that preview back and broadcasts it with the trimmed title and flags to this app's
 * own package, then finishes.
 */
package launcher.novel.launcher.app.editIcon;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import launcher.novel.launcher.app.ThemeAppCompatWallpaperActivity;
import launcher.novel.launcher.app.v2.R;

import unnamed.CallbackAdapter2;
import unnamed.IconCache;
import unnamed.LauncherConstants;
import unnamed.IconTextAdapter;
import unnamed.ThemeInfo;
import unnamed.IconToggleListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import unnamed.SortItemClickListener;
import unnamed.IconTemplateAdapter;
import unnamed.ActionModeCallback;
import unnamed.BitmapUtils2;
import unnamed.DensityUtils;

/**
 * Serves as its own click, editor-action and focus listener; onCreate attaches it to both buttons
 * and to the name field.
 */
public final class EditInfoActivity extends ThemeAppCompatWallpaperActivity
        implements View.OnClickListener, TextView.OnEditorActionListener, View.OnFocusChangeListener {

    public static final int STATE_NONE = 0;
    /**
     * Request codes handled in onActivityResult: 16 carries an image as a URI or a bitmap extra,
     * and 17 carries a byte array under package_icon.
     */
    private static final int STATE_PHOTO_PICKED = 16;
    private static final int STATE_ICON_PICKED = 17;
    /**
     * mode holds this value when a component name was passed, and 1 when none was; onClick skips
     * the broadcast only in mode 1 with reset checked.
     */
    private static final int MODE_ICON_PACKAGE = 0;

    public EditText iconNameEdit;
    public ImageView iconImage;
    public Button cancelButton;
    public Button okButton;
    public CheckBox applyInDrawerCheckBox;
    public CheckBox resetCheckBox;
    public RecyclerView templateList;

    public IconTemplateAdapter templateAdapter;

    /**
     * Read from the icon_id extra with -1 as the fallback, and echoed back unchanged in the result
     * broadcast.
     */
    public long iconId;
    /**
     * Unmasked base for the preview. applyTemplate overwrites it with altBitmap or defaultBitmap
     * before each mask, so templates never stack on an earlier template's output.
     */
    public Bitmap currentBitmap;
    /**
     * applyTemplate starts from this bitmap instead of defaultBitmap while useAltBitmap is true;
     * every new icon load sets useAltBitmap back to false.
     */
    public Bitmap altBitmap;
    public int mode;
    public String iconTitle;
    /**
     * Decides whether the apply-in-drawer checkbox is shown.
     */
    public boolean launcherState;
    public ComponentName componentName;
    public boolean isApplyInDrawer;
    public boolean isReset;
    public boolean useAltBitmap;
    public Bitmap originBitmap;
    public Intent.ShortcutIconResource iconResource;
    /**
     * Baseline that templates mask: first the incoming icon_bitmap, then each newly loaded image.
     */
    public Bitmap defaultBitmap;

    /**
     * Raw list of Integer drawable ids in grid order. applyTemplate indexes it by adapter
     * position, so valid positions run 0 to 15 for the 16 entries added in onCreate.
     */
    public final ArrayList templateResIds = new ArrayList();

    public InputMethodManager inputMethodManager;
    /** Image picker for the last template entry; launched with the MIME type "image/*". */
    public ActivityResultLauncher<String> pickImageLauncher;

    /**
     * File path that loadIconBitmap writes to and reads back; it must be set before that method
     * runs.
     */
    public String iconPath;

    /**
     * Column count for the template grid's layout manager.
     */
    public final int spanCount = 4;
    public final int[] presetColors = {
            -2664618,
            -12954431,
            -8223502,
            -10968978,
            -25342,
            -2659506,
            -5719222,
            -8953887,
            -10968978,
            -10968978
    };
    /**
     * Installed as the name field's custom selection action-mode callback.
     */
    public final ActionModeCallback selectionCallback = new ActionModeCallback(0);

    public EditInfoActivity() {
        // Set in the constructor, so themeResId is already in place when onCreate runs.
        themeResId = R.style.ThemeAppcompatWallpaper;
    }

    @Override
    public final void applyOrientation(int requestedOrientation) {
        // Ignores the requested orientation and always forwards -1 to the superclass.
        super.applyOrientation(-1);
    }

    @Override
    public final void setViewSelected(View view, boolean selected) {
        // Always forwards false, whatever selection state the caller asked for.
        super.setViewSelected(view, false);
    }

    /**
     * Takes an icon from one of three sources, checked in this order: a bitmap passed in, a
     * content URI, or the file already at iconPath. On success it replaces both currentBitmap and
     * defaultBitmap, shows the result, clears useAltBitmap and unchecks reset. If every source
     * fails, it only shows the invalid-file toast and keeps the old icon.
     */
    public final void loadIconBitmap(Uri dataUri, Bitmap iconBitmap) {
        Bitmap bitmap = null;

        // A ready bitmap is saved to iconPath as PNG and used as it is, without the icon
        // normalisation the URI branch applies. If the file can't be recreated, bitmap stays null
        // and the toast appears; a failed PNG write is ignored and the bitmap is still used.
        if (iconBitmap != null) {
            File file;
            try {
                file = new File(this.iconPath);
                if (file.exists()) file.delete();
                file.createNewFile();
            } catch (Exception e) {
                file = null;
            }
            if (file != null) {
                try {
                    iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
                } catch (Exception e) {
                }
                bitmap = iconBitmap;
            }
        } else if (dataUri != null) {
            // Target edge for the fallback decode only; the direct decode of the copied file keeps
            // the source's full size.
            int iconSize = (int) getResources().getDimension(R.dimen.app_icon_size);
            try {
                File file = new File(this.iconPath);
                if (file.exists()) file.delete();
                file.createNewFile();
                // Copies the URI's content to iconPath in 4096-byte chunks until read returns 0 or
                // less, then decodes from that copy.
                InputStream input = getContentResolver().openInputStream(dataUri);
                OutputStream output = new FileOutputStream(file);
                byte[] buf = new byte[4096];
                while (true) {
                    int count = input.read(buf);
                    if (count <= 0) break;
                    output.write(buf, 0, count);
                }
                output.flush();
                output.close();
                bitmap = BitmapFactory.decodeFile(this.iconPath);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Fallback when the copy or the decode failed: it treats the URI's path as a local
            // file path and subsamples it to no less than the app icon size.
            if (bitmap == null) {
                try {
                    bitmap = decodeScaledBitmap(iconSize, iconSize, dataUri.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A bitmap from either URI route passes through BitmapUtils2.createIconBitmap before
            // it is used.
            if (bitmap != null) {
                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                bitmap = BitmapUtils2.createIconBitmap(drawable, this);
            }
        } else {
            // With neither a bitmap nor a URI, it reuses whatever image is already stored at
            // iconPath. Decode errors, including running out of memory, just leave bitmap null.
            String value = this.iconPath;
            try {
                bitmap = BitmapFactory.decodeFile(value);
            } catch (OutOfMemoryError e) {
            } catch (Exception e) {
            }
        }

        if (bitmap == null) {
            Toast.makeText(this, R.string.invalid_file, Toast.LENGTH_SHORT).show();
        } else {
            this.currentBitmap = bitmap;
            // defaultBitmap moves along too, so later templates mask the new image rather than the
            // original icon.
            this.defaultBitmap = this.currentBitmap;
            iconImage.setImageBitmap(this.currentBitmap);
            this.useAltBitmap = false;
            CheckBox reset = resetCheckBox;
            // Only the checkbox is unchecked here; the isReset field itself is not assigned in
            // this method.
            if (reset.isChecked()) reset.setChecked(false);
        }
    }

    /**
     * Decodes an encoded image from the package_icon extra and installs it the same way
     * loadIconBitmap does. A null array throws on its length, and onActivityResult swallows that
     * exception.
     */
    public final void applyIconBytes(byte[] iconBytes) {
        Bitmap decoded = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
        this.currentBitmap = decoded;
        this.defaultBitmap = decoded;
        iconImage.setImageBitmap(this.currentBitmap);
        this.useAltBitmap = false;
        CheckBox reset = resetCheckBox;
        if (reset.isChecked()) reset.setChecked(false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of -1 is handled. For any other code, and for request codes other
        // than 16 and 17, nothing changes here, and the call still reaches the superclass.
        if (resultCode == -1) {
            switch (requestCode) {
                case STATE_ICON_PICKED:
                    if (data != null) {
                        // A missing extra gives null here; applyIconBytes then throws, and the
                        // catch leaves the current icon in place.
                        byte[] iconData = data.getByteArrayExtra("package_icon");
                        try {
                            applyIconBytes(iconData);
                        } catch (Exception e) {
                        }
                    }
                    break;
                case STATE_PHOTO_PICKED:
                    if (data != null) {
                        Uri uri = data.getData();
                        try {
                            // getExtras() may be null when the picker returns only a URI; then
                            // only the URI is loaded.
                            Bundle extras = data.getExtras();
                            Object extra = extras != null ? extras.get("data") : null;
                            // A Bitmap under the data extra takes priority in loadIconBitmap; the
                            // URI is used only when that extra is absent or is not a Bitmap.
                            loadIconBitmap(uri, extra instanceof Bitmap ? (Bitmap) extra : null);
                        } catch (Exception e) {
                        }
                    }
                    break;
                case STATE_NONE:
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Cancel only finishes; no result is broadcast.
        if (view.getId() == R.id.edit_cancel) {
            finish();
        } else if (view.getId() == R.id.edit_ok) {
            // With no component name (mode 1) and reset set, the activity closes without sending
            // anything.
            if (this.mode == 1 && isReset) {
                finish();
                return;
            }

            Intent resultIntent = new Intent();
            resultIntent.putExtra("icon_id", iconId);

            String titleStr = iconNameEdit.getText().toString();
            int len = titleStr.length() - 1;
            int start = 0;
            int end = 0;

            Bitmap selectedBitmap = null;

            // Trim leading and trailing characters up to and including space
            while (start <= len) {
                // end works as a phase flag: 0 while scanning from the front, 1 once a non-space
                // is found and scanning moves to the back. For "  Mail \t", start stops at 2, len
                // drops from 7 to 5, and the title sent is "Mail". An empty or all-space title
                // ends with start past len and yields an empty string.
                int code = titleStr.charAt(end == 0 ? start : len);
                boolean isWhitespace = code <= 32;
                if (end == 0) {
                    if (!isWhitespace) end = 1;
                    else start++;
                } else {
                    if (!isWhitespace) break;
                    len--;
                }
            }

            resultIntent.putExtra("icon_title", titleStr.subSequence(start, len + 1).toString());

            iconExtra:
            {
                // On reset, the original bitmap from the launching intent is sent when there is
                // one (the receiver clears the stored custom icon); otherwise the preview's bitmap
                // is sent as usual.
                if (isReset && originBitmap != null) {
                    resultIntent.putExtra("icon_bitmap", originBitmap);
                    break iconExtra;
                }

                // The preview is read back rather than currentBitmap, because applyTemplate puts
                // its masked result only into the ImageView; this way the shape the user sees is
                // what gets sent.
                Drawable drawable = iconImage.getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    selectedBitmap = ((BitmapDrawable) drawable).getBitmap();
                } else if (drawable instanceof StateListDrawable) {
                    drawable = ((StateListDrawable) drawable).getCurrent();
                    selectedBitmap = ((BitmapDrawable) drawable).getBitmap();
                }

                resultIntent.putExtra("icon_bitmap", selectedBitmap);
            }
            // component_name is null here when the launching intent carried none (mode 1).
            resultIntent.putExtra("component_name", componentName);
            resultIntent.putExtra("isApplyInDrawer", isApplyInDrawer);
            resultIntent.putExtra("isReset", isReset);
            // The action belongs to this app, and setPackage limits delivery to receivers in this
            // package.
            resultIntent.setAction("launcher.novel.launcher.app.v2_editinfo_action");
            resultIntent.setFlags(268435456);
            resultIntent.setPackage(getPackageName());
            // finish follows the broadcast directly, so the screen closes whether or not any
            // receiver handles it.
            sendBroadcast(resultIntent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(32);

        // The picked image URI goes to CallbackAdapter2 kind 5, which sets iconPath and starts the
        // cropper whose result arrives under request code 16.
        final CallbackAdapter2 pickedCallback = new CallbackAdapter2(5, this);
        // Registered inside onCreate, because ActivityResult registration must happen before the
        // activity is started; registering later throws.
        this.pickImageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                uri -> pickedCallback.onPicked(uri));

        setContentView(R.layout.edit_info_act);

        View editName = findViewById(R.id.edit_icon_name);
        this.iconNameEdit = (EditText) editName;

        View infoIcon = findViewById(R.id.info_icon);
        this.iconImage = (ImageView) infoIcon;

        View editCancel = findViewById(R.id.edit_cancel);
        this.cancelButton = (Button) editCancel;

        View editOk = findViewById(R.id.edit_ok);
        this.okButton = (Button) editOk;

        View checkbox = findViewById(R.id.checkbox);
        this.applyInDrawerCheckBox = (CheckBox) checkbox;

        View checkbox2 = findViewById(R.id.checkbox2);
        this.resetCheckBox = (CheckBox) checkbox2;

        View templateListView = findViewById(R.id.template_list);
        this.templateList = (RecyclerView) templateListView;

        RecyclerView recyclerView = this.templateList;
        // Template cells are laid out spanCount (4) per row, so the 16 entries fill four rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, this.spanCount));

        View bottomView = findViewById(R.id.bottom);
        // The bottom view is optional in the layout; when it is present, it is added to the
        // superclass's insetViews list.
        if (bottomView != null) {
            insetViews.add(bottomView);
        }

        Object inputService = getSystemService(Context.INPUT_METHOD_SERVICE);
        this.inputMethodManager = (InputMethodManager) inputService;

        // Every extra is optional: a missing icon_id gives -1, and missing bitmaps, title or
        // component give null.
        Intent intent = getIntent();
        this.iconId = intent.getLongExtra("icon_id", -1L);
        this.currentBitmap = (Bitmap) intent.getParcelableExtra("icon_bitmap");
        this.originBitmap = (Bitmap) intent.getParcelableExtra("origin_bitmap");
        this.iconTitle = intent.getStringExtra("icon_title");
        this.componentName = (ComponentName) intent.getParcelableExtra("component_name");

        PackageManager pm = getPackageManager();
        try {
            // The label lookup result is discarded; it is skipped when no component name was
            // passed.
            if (componentName != null) {
                ApplicationInfo appInfo = pm.getApplicationInfo(componentName.getPackageName(), 128);
                pm.getApplicationLabel(appInfo).toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        this.launcherState = intent.getBooleanExtra("launcher_state", false);
        this.iconResource = (Intent.ShortcutIconResource) intent.getParcelableExtra("icon_resource");

        // The incoming icon becomes both the first preview and the baseline that templates mask.
        this.defaultBitmap = this.currentBitmap;
        this.iconImage.setImageBitmap(this.currentBitmap);

        // A missing component name selects mode 1, which onClick checks together with isReset.
        this.mode = this.componentName == null ? 1 : MODE_ICON_PACKAGE;

        this.iconNameEdit.setText(this.iconTitle);

        // Outside the launcher state the drawer checkbox is hidden, and the reset checkbox gets
        // fresh layout params with a right margin of 0.
        if (!this.launcherState) {
            this.applyInDrawerCheckBox.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            params.rightMargin = 0;
            this.resetCheckBox.setLayoutParams(params);
        } else {
            this.applyInDrawerCheckBox.setVisibility(View.VISIBLE);
        }

        // Order matters: applyTemplate maps an adapter position straight to an index in this list,
        // so inserting an entry shifts every later template.
        this.templateResIds.add(Integer.valueOf(R.drawable.template_0));
        this.templateResIds.add(Integer.valueOf(R.drawable.template_1));
        this.templateResIds.add(Integer.valueOf(R.drawable.template_2));
        this.templateResIds.add(Integer.valueOf(R.drawable.template_3));
        this.templateResIds.add(Integer.valueOf(R.drawable.edit_icon_teardrop));
        this.templateResIds.add(Integer.valueOf(R.drawable.edit_icon_squircle));
        this.templateResIds.add(Integer.valueOf(R.drawable.edit_icon_4_star));
        this.templateResIds.add(Integer.valueOf(R.drawable.edit_icon_5_star));
        this.templateResIds.add(Integer.valueOf(R.drawable.edit_icon_6_star));
        this.templateResIds.add(Integer.valueOf(R.drawable.edit_icon_10_star));
        this.templateResIds.add(Integer.valueOf(R.drawable.template_6));
        this.templateResIds.add(Integer.valueOf(R.drawable.edit_icon_egg));
        this.templateResIds.add(Integer.valueOf(R.drawable.edit_icon_left));
        this.templateResIds.add(Integer.valueOf(R.drawable.edit_icon_petal));
        this.templateResIds.add(Integer.valueOf(R.drawable.icon_pack));
        this.templateResIds.add(Integer.valueOf(R.drawable.select_pic));

        // templateResIds is fully filled before the adapter is created and attached to the grid.
        this.templateAdapter = new IconTemplateAdapter(this);

        RecyclerView recyclerView2 = this.templateList;
        recyclerView2.setAdapter(this.templateAdapter);


        // Each toggle listener receives the activity and an index: 0 for the drawer box and 1 for
        // reset.
        this.applyInDrawerCheckBox.setOnCheckedChangeListener(new IconToggleListener(this, 0));
        this.cancelButton.setOnClickListener(this);
        this.okButton.setOnClickListener(this);
        this.resetCheckBox.setOnCheckedChangeListener(new IconToggleListener(this, 1));
        this.iconNameEdit.setOnFocusChangeListener(this);
        // On focus, the whole name is selected so typing replaces it, and onFocusChange raises the
        // soft keyboard.
        this.iconNameEdit.setSelectAllOnFocus(true);
        this.iconNameEdit.setOnEditorActionListener(this);
        this.iconNameEdit.setCustomSelectionActionModeCallback(this.selectionCallback);

        EditText nameEdit = this.iconNameEdit;
        // ORs extra flags into the input type set by the layout instead of replacing it, so the
        // layout's base type is kept.
        nameEdit.setInputType(nameEdit.getInputType() | 0x82000);

        this.iconNameEdit.setFocusableInTouchMode(true);
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Handles only editor action 6: it hides the keyboard and consumes the event. Other
        // actions return false so default handling runs.
        if (actionId == 6) {
            InputMethodManager manager = this.inputMethodManager;
            EditText edit = this.iconNameEdit;
            manager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
            return true;
        }
        return false;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            InputMethodManager manager = this.inputMethodManager;
            // Only gaining focus toggles the keyboard; losing focus does nothing here.
            manager.toggleSoftInput(0, 2);
        }
    }

    /**
     * Masks a base bitmap with the template at position and shows the result in the preview only,
     * so currentBitmap ends as the unmasked base. The base is altBitmap while useAltBitmap is set
     * and defaultBitmap otherwise, so several templates picked in a row each start from the same
     * image.
     */
    public static final void applyTemplate(EditInfoActivity activity, int position) {
        if (activity.useAltBitmap) {
            activity.currentBitmap = activity.altBitmap;
        } else {
            activity.currentBitmap = activity.defaultBitmap;
        }

        Resources res = activity.getResources();
        Object templateObj = activity.templateResIds.get(position);
        // Templates may be any size, because the template is stretched to the base bitmap's bounds
        // below.
        Bitmap templateBitmap = BitmapFactory.decodeResource(res, ((Integer) templateObj).intValue());

        float[] scaleData = DensityUtils.computeIconScale(366, activity.currentBitmap);
        // The icon is drawn at scaleData[1] when computeIconScale's first value is positive, and
        // at 1.2 otherwise.
        float scale = scaleData[0] > 0.0f ? scaleData[1] : 1.2f;

        Bitmap background = activity.currentBitmap;

        // destRect covers the base bitmap's full size and is reused for the icon bounds, the
        // template bounds and the scale pivot.
        Rect destRect = new Rect(0, 0, background.getWidth(), background.getHeight());
        BitmapDrawable bgDrawable = new BitmapDrawable(activity.getResources(), activity.currentBitmap);
        bgDrawable.setBounds(destRect);

        background = activity.currentBitmap;
        // An ARGB_8888 bitmap keeps an alpha channel, which the DST_IN mask needs in order to cut
        // pixels away.
        Bitmap canvasBitmap = Bitmap.createBitmap(background.getWidth(), background.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(Objects.requireNonNull(canvasBitmap));
        canvas.save();
        // Scales around the centre. For a 192x192 base at scale 1.2, the pivot is (96, 96) and the
        // icon spans about 230 px, so roughly 19 px per side falls outside the canvas and is cut
        // off.
        canvas.scale(scale, scale, destRect.width() / 2, destRect.height() / 2);
        bgDrawable.draw(canvas);
        canvas.restore();

        // Mask the scaled icon with the template shape
        BitmapDrawable templateDrawable = new BitmapDrawable(activity.getResources(), templateBitmap);
        templateDrawable.setBounds(destRect);
        Paint paint = templateDrawable.getPaint();
        // DST_IN keeps the already drawn icon only where the template has alpha, multiplied by
        // that alpha, so the template's outline becomes the icon's edge.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        templateDrawable.draw(canvas);

        IconCache cache = IconCache.obtain(activity);
        Resources iconRes = activity.getResources();
        BitmapDrawable finalDrawable = new BitmapDrawable(iconRes, canvasBitmap);

        // The masked bitmap goes through IconCache.createIconBitmap with the scale that
        // LauncherConstants returns for it, and cache.recycle() is called right after.
        Bitmap outputBitmap = cache.createIconBitmap(finalDrawable,
                LauncherConstants.getInstance(activity).getScale(finalDrawable, null, null, null));

        cache.recycle();
        ImageView preview = activity.iconImage;
        preview.setImageBitmap(outputBitmap);
    }

    /**
     * Collects installed icon themes from five queries, each with its own intent action or
     * category, and lists them in a dialog. Every result of the first query is added; a result
     * from a later query is added only when containsPackage finds no earlier entry for its
     * package. So a pack that answers several queries appears once, while duplicates inside the
     * first query remain.
     */
    public static final void showThemePicker(EditInfoActivity activity) {
        Object layoutInflaterService = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LayoutInflater inflater = (LayoutInflater) layoutInflaterService;
        PackageManager pm = activity.getPackageManager();
        // The capacity of 5 only sizes the backing array; the list grows when more themes are
        // found.
        ArrayList themes = new ArrayList(5);
        activity.getResources();

        List resolvedList = pm.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0);
        int size = resolvedList.size();
        for (int i = 0; i < size; i++) {
            Object resolved = resolvedList.get(i);
            ResolveInfo resolveInfo = (ResolveInfo) resolved;
            ThemeInfo info = new ThemeInfo(resolveInfo.loadIcon(pm),
                    resolveInfo.loadLabel(pm).toString(),
                    resolveInfo.activityInfo.packageName);
            themes.add(info);
        }

        List altList = pm.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0);
        for (int i = 0; i < altList.size(); i++) {
            Object resolved = altList.get(i);
            ResolveInfo resolveInfo = (ResolveInfo) resolved;
            ThemeInfo info = new ThemeInfo(resolveInfo.loadIcon(pm),
                    resolveInfo.loadLabel(pm).toString(),
                    resolveInfo.activityInfo.packageName);
            if (!containsPackage(themes, info)) {
                themes.add(info);
            }
        }

        List oppExtList = pm.queryIntentActivities(new Intent("com.oplus.launcher.themes"), 0);
        for (int i = 0; i < oppExtList.size(); i++) {
            Object resolved = oppExtList.get(i);
            ResolveInfo resolveInfo = (ResolveInfo) resolved;
            ThemeInfo info = new ThemeInfo(resolveInfo.loadIcon(pm),
                    resolveInfo.loadLabel(pm).toString(),
                    resolveInfo.activityInfo.packageName);
            if (!containsPackage(themes, info)) {
                themes.add(info);
            }
        }

        // The last two queries match the MAIN action plus a category, rather than a custom action.
        Intent oppIntent = new Intent("android.intent.action.MAIN");
        oppIntent.addCategory("com.fede.launcher.THEME_ICONPACK");
        List oppList = pm.queryIntentActivities(oppIntent, 0);
        for (int i = 0; i < oppList.size(); i++) {
            Object resolved = oppList.get(i);
            ResolveInfo resolveInfo = (ResolveInfo) resolved;
            ThemeInfo info = new ThemeInfo(resolveInfo.loadIcon(pm),
                    resolveInfo.loadLabel(pm).toString(),
                    resolveInfo.activityInfo.packageName);
            if (!containsPackage(themes, info)) {
                themes.add(info);
            }
        }

        Intent aviateIntent = new Intent("android.intent.action.MAIN");
        aviateIntent.addCategory("com.anddoes.launcher.THEME");
        List aviateList = pm.queryIntentActivities(aviateIntent, 0);
        for (int idx = 0; idx < aviateList.size(); idx++) {
            Object resolved = aviateList.get(idx);
            ResolveInfo resolveInfo = (ResolveInfo) resolved;
            ThemeInfo info = new ThemeInfo(resolveInfo.loadIcon(pm),
                    resolveInfo.loadLabel(pm).toString(),
                    resolveInfo.activityInfo.packageName);
            if (!containsPackage(themes, info)) {
                themes.add(info);
            }
        }

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.Theme_Material3_DayNight_Dialog);

        IconTextAdapter adapter = new IconTextAdapter(builder.getContext(), R.layout.icon_text_item, themes);
        adapter.layoutResId = R.layout.icon_text_item;

        builder.setTitle(R.string.pref_icon_theme_title);
        builder.setAdapter(adapter, null);

        // Corners are rounded only when the builder's background is a MaterialShapeDrawable. The
        // radius is 28 dp converted with the system density, for example 77 px at density 2.75.
        android.graphics.drawable.Drawable bg = builder.getBackground();
        if (bg instanceof MaterialShapeDrawable) {
            Resources sysRes = Resources.getSystem();
            float density = sysRes.getDisplayMetrics().density;
            int radius = (int) (density * 28.0f);
            ((MaterialShapeDrawable) bg).setCornerSize(radius);
        }

        AlertDialog dialog = builder.create();
        // The list view only exists once the dialog is shown, so the click listener is set after
        // show(); it replaces the builder's (null) listener.
        dialog.show();
        AdapterView listView = dialog.getListView();
        if (listView != null) {
            // The listener receives the same themes list the adapter displays, together with the
            // dialog and the activity.
            listView.setOnItemClickListener(new SortItemClickListener(dialog, activity, themes));
        }
    }

    /**
     * Decodes the file at path with the largest power-of-two subsampling that keeps the image at
     * least reqWidth x reqHeight; null when the file cannot be decoded.
     */
    public static Bitmap decodeScaledBitmap(int reqWidth, int reqHeight, String path) {
        // The first decode reads only the bounds. For a 1000x800 file and a 192x192 request,
        // sampleSize grows 1, 2, 4 and stops because 1000/8 = 125 is below 192, so the image
        // decodes at about 250x200.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // When the bounds can't be read, sampleSize stays 1 and the full decode still runs,
        // returning null for a file it cannot decode.
        if (options.outWidth > 0 && options.outHeight > 0) {
            while (options.outWidth / (sampleSize * 2) >= reqWidth
                    && options.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /** True when themes already holds an entry for info's package. */
    public static boolean containsPackage(ArrayList themes, ThemeInfo info) {
        // Linear scan that compares package names only; label and icon are ignored, so two
        // activities of one pack count as the same entry.
        for (Object o : themes) {
            if (((ThemeInfo) o).packageName.equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }
}
