/*
 * One click listener serving several toolbar buttons, with the mode picking the action: 0 and 1
 * zoom the preview, 2 moves the selection to the next item with an edited icon, 3 opens the icon
 * preview dialog, 4 and 5 reload icons, 6 opens the save dialog, and any other mode broadcasts an
 * apply request. All state it reads and changes lives on the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.preview.IconPreviewFragment;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class MainToolbarClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainToolbarClickListener(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = MainActivity.NO_FLAG;
                // Zooms out by 0.1 and clamps at 0.5; for example 0.55 drops to 0.45 and is raised
                // to 0.5, so the label reads "50%".
                float scaleX = this.activity.getBinding().previewView.getScaleX() - 0.1f;
                if (scaleX < 0.5f) {
                    scaleX = 0.5f;
                }
                // Rounding hides float drift, so 1.0 minus 0.1 shows as "90%".
                this.activity.getBinding().zoomLabel.setText(Math.round(100.0f * scaleX) + "%");
                // Both axes get the same value, so the zoom stays uniform, animating over 200 ms
                // from the current scale.
                this.activity.getBinding().previewView.animate().scaleX(scaleX).scaleY(scaleX).setDuration(200L).start();
                return;
            case 1:
                int i2 = MainActivity.NO_FLAG;
                float scaleX2 = this.activity.getBinding().previewView.getScaleX() + 0.1f;
                // Zooms in by 0.1 and clamps at 2.0; for example 1.95 becomes 2.05, is cut to 2.0
                // and shows "200%".
                if (scaleX2 > 2.0f) {
                    scaleX2 = 2.0f;
                }
                this.activity.getBinding().zoomLabel.setText(Math.round(100.0f * scaleX2) + "%");
                this.activity.getBinding().previewView.animate().scaleX(scaleX2).scaleY(scaleX2).setDuration(200L).start();
                return;
            case 2:
                MutableStateFlow packs = this.activity.packsState;
                MutableStateFlow selected = this.activity.loadedState;
                StateFlow packsFlow = this.activity.packsFlow;
                // Does nothing when there are no packs, or when pendingMode already reaches the
                // item count or 5.
                if (((Collection) packs.getValue()).isEmpty() || this.activity.pendingMode >= ((List) packsFlow.getValue()).size() || this.activity.pendingMode >= 5) {
                    return;
                }
                List list = (List) packsFlow.getValue();
                Object value = selected.getValue();
                list.getClass();
                // indexOf gives -1 when the current selection is not in the list, for example
                // null, so the sublist below starts at 0 and the whole list is searched.
                int indexOf = list.indexOf(value);
                // Only items after the current selection are searched.
                Iterable subList = ((List) packsFlow.getValue()).subList(indexOf + 1, ((List) packsFlow.getValue()).size());
                Object obj = null;
                Iterator it = subList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    AppInfo2 appInfo2 = (AppInfo2) next;
                    // An item matches when its component string is a key of the settings icon map,
                    // where the apps with an edited icon are kept (AppInfo2 holds only the app's
                    // own icon bitmap).
                    if (((SettingsModel) this.activity.getSettings().getValue()).getIconMap().containsKey(appInfo2.componentName.toString())) {
                        obj = next;
                        break;
                    }
                }
                // Stays null when no later item matches, which sends control to the wrap-around
                // branch.
                selected.setValue(obj);
                if (selected.getValue() != null) {
                    int i3 = this.activity.pendingMode + 1;
                    MainActivity mainActivity = this.activity;
                    mainActivity.pendingMode = i3;
                    // pendingMode counts successful forward steps and resets to 0 on reaching 5 or
                    // the item count.
                    if (i3 >= 5 || i3 >= list.size()) {
                        mainActivity.pendingMode = 0;
                        return;
                    }
                    return;
                }
                // nothing further in the list: wrap around to the first matching item
                this.activity.pendingMode = 0;
                // If no item in the whole list matches, the selection is left null.
                Iterator it2 = ((List) packsFlow.getValue()).iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object next2 = it2.next();
                    AppInfo2 appInfo22 = (AppInfo2) next2;
                    if (((SettingsModel) this.activity.getSettings().getValue()).getIconMap().containsKey(appInfo22.componentName.toString())) {
                        obj = next2;
                        break;
                    }
                }
                selected.setValue(obj);
                return;
            case 3:
                int i4 = MainActivity.NO_FLAG;
                FragmentManager fragmentHost = this.activity.getSupportFragmentManager();
                fragmentHost.getClass();
                // Kinds 0 and 1 of the same callback class serve as the dialog's icon source and
                // its filter.
                PreviewCallback previewCallback = new PreviewCallback(this.activity, 0);
                PreviewCallback filterCallback = new PreviewCallback(this.activity, 1);
                IconPreviewFragment iconPreviewFragment = new IconPreviewFragment();
                iconPreviewFragment.iconSource = previewCallback;
                iconPreviewFragment.iconFilter = filterCallback;
                // Shown under the tag "icon_preview" in the activity's fragment manager.
                iconPreviewFragment.show(fragmentHost, "icon_preview");
                return;
            case 4:
                int i5 = MainActivity.NO_FLAG;
                this.activity.reloadIcons(false);
                return;
            case 5:
                int i6 = MainActivity.NO_FLAG;
                this.activity.reloadIcons(true);
                return;
            case 6:
                int i7 = MainActivity.NO_FLAG;
                // Opens the save dialog with a fixed title.
                this.activity.showSaveDialog("\u65b0\u5efa IconPack");
                return;
            default:
                // While the activity's saving flag is set, only a long toast is shown and no
                // broadcast is sent.
                if (this.activity.saving) {
                    Toast.makeText(this.activity, "\u9700\u8981\u5148\u65b0\u5efaIconPack", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent("apply_icon_pack");
                // setPackage limits delivery to receivers in this app's own package.
                intent.setPackage(this.activity.getApplication().getPackageName());
                IconConfig iconConfig = (IconConfig) this.activity.configState.getValue();
                // The extra is null when no icon config is loaded.
                intent.putExtra("extra_icon_pack", iconConfig != null ? iconConfig.getTitle() : null);
                this.activity.sendBroadcast(intent);
                return;
        }
    }
}
