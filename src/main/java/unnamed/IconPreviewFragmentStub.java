package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Receives each new value of a flow; kind 17: another app was chosen in the icon studio: its own
 * icon is shown beside the preview, the app strip marks it and the preview is drawn for it.
 */
public final class IconPreviewFragmentStub implements ResultMapper {
    /**
     * Only kind 17 is handled; any other kind throws on its first value.
     */
    public final int kind;
    public final Object target;

    public IconPreviewFragmentStub(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object transform(Object value, Continuation continuation) {
        switch (this.kind) {
            case 17: {
                MainActivity activity = (MainActivity) this.target;
                AppInfo2 app = (AppInfo2) value;
                // No app chosen yet: nothing changes.
                if (app == null) {
                    return Unit.INSTANCE;
                }
                activity.getBinding().iconPreview.setImageBitmap(app.icon);
                RecyclerView.Adapter strip = activity.getBinding().iconList.getAdapter();
                if (strip != null) {
                    // The whole strip is redrawn so the mark moves from the old choice to the new
                    // one.
                    strip.notifyDataSetChanged();
                }
                activity.refreshIcons();
                // Unit tells the collector that this value is done.
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("IconPreviewFragmentStub kind " + this.kind);
        }
    }
}
