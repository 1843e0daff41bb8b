package launcher.novel.launcher.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class ProbeTStart {
    @Test
    public void probe() throws Exception {
        TestHost.installApps();
        Launcher l = TestHost.startLauncher();
        ViewGroup page = (ViewGroup) ((ViewGroup) l.workspace.getChildAt(0)).getChildAt(0);
        BubbleTextView b = (BubbleTextView) page.getChildAt(0);
        android.text.Layout lay = b.getLayout();
        System.out.println("layout=" + lay + " w=" + (lay == null ? -1 : lay.getWidth()) + " h=" + (lay==null?-1:lay.getHeight())
            + " compTop=" + b.getCompoundPaddingTop() + " compBottom=" + b.getCompoundPaddingBottom() + " extTop=" + b.getExtendedPaddingTop()
            + " scrollY=" + b.getScrollY() + " gravity=" + b.getGravity() + " w=" + b.getWidth() + " h=" + b.getHeight()
            + " maxLines=" + b.getMaxLines() + " typeface=" + b.getTypeface() + " layerType=" + b.getLayerType());
        Bitmap bm = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
        bm.eraseColor(0xff808080);
        b.draw(new Canvas(bm));
        new java.io.File("target").mkdirs();
        try (FileOutputStream o = new FileOutputStream("target/icon.png")) { bm.compress(Bitmap.CompressFormat.PNG, 100, o); }
        View root = l.getWindow().getDecorView();
        Bitmap r = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(r));
        try (FileOutputStream o = new FileOutputStream("target/root.png")) { r.compress(Bitmap.CompressFormat.PNG, 100, o); }
        for (View v = b; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            System.out.println(v.getClass().getSimpleName() + " alpha=" + v.getAlpha() + " vis=" + v.getVisibility() + " clip=" + (v instanceof ViewGroup ? ((ViewGroup) v).getClipChildren() : "") + " scale=" + v.getScaleX() + " ty=" + v.getTranslationY());
        }
    }
}
