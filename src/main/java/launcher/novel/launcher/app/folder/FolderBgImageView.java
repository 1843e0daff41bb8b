/*
 * An ImageView for a folder background that takes the background-bounds callback but leaves its
 * own drawing and layout unchanged.
 */
package launcher.novel.launcher.app.folder;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import launcher.novel.launcher.app.BackgroundBoundsAware;

public class FolderBgImageView extends ImageView implements BackgroundBoundsAware {

  /**
   * Shorter constructors fill in null attributes and a zero style attribute, then chain to the
   * three-argument form.
   */
  public FolderBgImageView(Context context) {
    this(context, null);
  }

  public FolderBgImageView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FolderBgImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Final with an empty body, so incoming bounds are ignored and subclasses cannot override this.
   */
  @Override
  public final void setBackgroundBounds(Rect bounds) {
  }
}
