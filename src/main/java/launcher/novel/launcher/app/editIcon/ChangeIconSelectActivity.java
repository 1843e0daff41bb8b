/*
 * Lets the user pick an icon for an app and returns the chosen picture to the caller as PNG bytes.
 * onCreate reads the app name, component and package from the launching intent and resolves the
 * package's ApplicationInfo and Resources. It also prepares a ThemeLoader with an XML
 * DocumentBuilder, attaches a MultiTypeAdapter to the list and hands this activity to a
 * DelayedTask on BackgroundExecutor. In onClick, the jump view opens the package's launch activity
 * under the SET_WALLPAPER action. Any other clicked view has its bitmap compressed and set as the
 * result, and the activity then finishes.
 */
package launcher.novel.launcher.app.editIcon;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.welrovan.theme.ThemeLoader;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import launcher.novel.launcher.app.ThemeAppCompatActivity;
import launcher.novel.launcher.app.v2.R;

import unnamed.BackgroundExecutor;
import unnamed.ComponentFilter;
import unnamed.DelayedTask;
import unnamed.MultiTypeAdapter;

public class ChangeIconSelectActivity extends ThemeAppCompatActivity implements View.OnClickListener {

    public ChangeIconSelectActivity() {
        // This is set in the constructor, so the theme resource is in place before any lifecycle
        // method runs.
        themeRes = R.style.ThemeAppcompatCustom;
    }

    @Override
    public final void setStatusBarColor(int statusBarColor) {
        // Ignores the requested colour and always passes black to the superclass.
        super.setStatusBarColor(Color.BLACK);
    }

    @Override
    public final void setTintedView(View view, boolean tintedIconStatusBar) {
        // Always passes false for the tint flag, whatever the caller asks for.
        super.setTintedView(view, false);
    }

    public static final int NONE = 0;
    public MultiTypeAdapter adapter;
    public ArrayList items;
    public ThemeLoader xmlHolder;
    public ComponentName componentName;
    public PackageManager packageManager;
    public Resources packageResources;
    public String packageName;
    public ApplicationInfo appInfo;

    public ListView listView;
    public ImageView iconView;
    public View loadingContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.change_icon_selected_activity);
        listView = (ListView) this.findViewById(R.id.change_icon_listview);
        iconView = (ImageView) this.findViewById(R.id.change_icon_jump);
        loadingContainer = (View) this.findViewById(R.id.loading_container);
        setTitle(getIntent().getStringExtra("app_name"));
        componentName = getIntent().getParcelableExtra("component_name");
        packageName = getIntent().getStringExtra("package_name");
        packageManager = getPackageManager();

        try {
            // If the package is not found, appInfo stays null and the toolbar title update below
            // is skipped, so the title taken from the intent's app_name remains.
            appInfo = packageManager.getApplicationInfo(packageName, 0x00000080);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        xmlHolder = new ThemeLoader();
        try {
            // If the parser can't be configured, the exception is swallowed and documentBuilder is
            // left unset.
            xmlHolder.documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        } catch (ParserConfigurationException e) {
        }

        if (packageResources == null) {
            try {
                // If the package is not found, packageResources stays null.
                packageResources = packageManager.getResourcesForApplication(packageName);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        if (appInfo != null) {
            CharSequence name = packageManager.getApplicationLabel(appInfo);
            // The label from the package manager replaces the intent title only when a toolbar
            // exists.
            if (toolbar != null)
                toolbar.setTitle(name);
        }
        adapter = new MultiTypeAdapter(this, this);
        listView.setAdapter(adapter);
        iconView.setOnClickListener(this);
        // onCreate adds no list items itself; the adapter starts empty until other code fills it.
        BackgroundExecutor.execute(new DelayedTask(9, this));
    }

    @Override
    public final int getColorPrimary() {
        return ComponentFilter.getAttrColor(this, R.attr.colorPrimary);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.change_icon_jump) {
            // getLaunchIntentForPackage returns null for a package with no launcher activity, and
            // the click is then ignored.
            Intent intent = this.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) {
                return;
            }
            // Only the action is replaced; the launch intent keeps its target package and
            // component.
            intent.setAction("android.intent.action.SET_WALLPAPER");
            startActivity(intent);
        } else {
            // Any view other than the jump button must be an ImageView holding a BitmapDrawable,
            // because these casts run before the try block.
            ImageView show_icon = (ImageView) v;
            Bitmap bitmap = ((BitmapDrawable)show_icon.getDrawable()).getBitmap();
            ByteArrayOutputStream out = null;
            try {
                out = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                byte[] result= out.toByteArray();

                Intent intent = new Intent();
                // The caller receives the compressed icon bytes under the package_icon extra.
                intent.putExtra("package_icon",result);

                setResult(RESULT_OK, intent);

            } catch (Exception e) {
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (Exception e) {
                }
                // finish runs in finally, so the activity closes even if compression fails; in
                // that case setResult is never reached.
                finish();
            }
        }

    }
}
