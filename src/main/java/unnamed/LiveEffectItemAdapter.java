/*
 * Shows a list of LiveEffectItem entries, each with its image and title, and puts a badge on the
 * entry whose name equals selectedEffectName. Each row's clickable frame carries its position as a
 * tag and shares this adapter as its click listener, so onClick can look the item up again. A
 * click on a light, picture-particle or Newton-cradle entry opens the matching settings activity
 * with an item taken from the container's own effects list. Any other entry is applied to the
 * container under this adapter's index and becomes the selected one, and then all rows are rebound
 * so the badge moves.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortadex.LiveEffectItem;
import com.tortadex.PictureEffectSettingActivity;
import com.tortadex.edit.EffectContainerView;
import com.tortadex.edit.LiveEffectContainerView;
import com.tortadex.newtoncradle.NewtonCradleItem;
import com.tortadex.particle.PictureParticleItem;
import com.tortadex.rgbLight.BreathLightItem;
import com.tortadex.rgbLight.BreathLightSettingActivity;
import com.tortadex.rgbLight.RGBLightItem;
import com.tortadex.rgbLight.RGBLightSettingActivity;

import java.util.ArrayList;
import java.util.Iterator;

import launcher.novel.launcher.app.v2.R;

public final class LiveEffectItemAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final LiveEffectContainerView containerView;
    /**
     * Identifies this adapter's list to the container. It is stored as the container's
     * selectedIndex and passed to applyItem.
     */
    public final int index;
    public final ArrayList<LiveEffectItem> effectItems;
    /**
     * Null until an entry is applied in onClick. The settings-screen branches never change it.
     */
    public String selectedEffectName;

    public LiveEffectItemAdapter(LiveEffectContainerView liveEffectContainerView, ArrayList<LiveEffectItem> arrayList,
                                 int i) {
        containerView = liveEffectContainerView;
        effectItems = arrayList;
        index = i;
    }

    @Override
    public final int getItemCount() {
        return effectItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppItemViewHolder appItemViewHolder = (AppItemViewHolder) viewHolder;
        appItemViewHolder.appIcon.setImageResource(effectItems.get(i).imageRes);
        // A title of -1 marks an item with no string resource, and it is shown as empty text.
        if (effectItems.get(i).title != -1) {
            appItemViewHolder.titleText.setText(effectItems.get(i).title);
        } else {
            appItemViewHolder.titleText.setText("");
        }
        // Selection is matched by name. TextUtils.equals treats two nulls as equal.
        if (TextUtils.equals(selectedEffectName, effectItems.get(i).getName())) {
            appItemViewHolder.badgeIcon.setVisibility(View.VISIBLE);
        } else {
            appItemViewHolder.badgeIcon.setVisibility(View.GONE);
        }
        // The position tag is read back in onClick. It is refreshed only on rebind, so the list
        // must be rebound after items move.
        appItemViewHolder.checkedOverlay.setTag(i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false leaves attaching the row to the RecyclerView.
        View inflate =
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.libe_live_particle_item_vertical, viewGroup, false);
        AppItemViewHolder appItemViewHolder = new AppItemViewHolder(inflate);
        appItemViewHolder.appIcon = (ImageView) inflate.findViewById(R.id.iv_item);
        appItemViewHolder.badgeIcon = (ImageView) inflate.findViewById(R.id.iv_select);
        appItemViewHolder.titleText = (TextView) inflate.findViewById(R.id.tv_item);
        appItemViewHolder.checkedOverlay = inflate.findViewById(R.id.fl_item);
        // Every row shares this adapter as its click listener. Rows are told apart by their tag,
        // not by separate listeners.
        appItemViewHolder.checkedOverlay.setOnClickListener(this);
        return appItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.fl_item) {
            // Example: a click on the third row reads tag 2 and loads effectItems.get(2).
            int intValue = (Integer) view.getTag();
            LiveEffectItem liveEffectItem = effectItems.get(intValue);
            // Nothing happens while the container is null.
            EffectContainerView effectContainerView = containerView.container;
            if (effectContainerView != null) {
                ArrayList<LiveEffectItem> arrayList = effectContainerView.effects;
                int containerIndex = this.index;
                // selectedIndex is set to this adapter's index before any branch, even when a settings screen
                // is opened.
                effectContainerView.selectedIndex = containerIndex;
                if (liveEffectItem instanceof RGBLightItem) {
                    // The item sent to the settings screen is the first RGBLightItem in the
                    // container's effects, not the clicked entry. If the container has none it
                    // stays null, and the null is still put into the intent.
                    LiveEffectItem rgbLightItem = null;
                    Iterator<LiveEffectItem> it = arrayList.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            LiveEffectItem next = it.next();
                            if (next instanceof RGBLightItem) {
                                rgbLightItem = (RGBLightItem) next;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    Context context = effectContainerView.getContext();
                    int rgbLightValue = RGBLightSettingActivity.classInit;
                    Intent intent = new Intent(context, RGBLightSettingActivity.class);
                    // This extra key is the one that every settings branch below uses, whatever
                    // the item type.
                    intent.putExtra("extra_rgb_light_item", rgbLightItem);
                    context.startActivity(intent);
                } else if (liveEffectItem instanceof BreathLightItem) {
                    // Same search as the RGB branch, for the first BreathLightItem in the
                    // container's effects.
                    LiveEffectItem breathLightItem = null;
                    Iterator<LiveEffectItem> it2 = arrayList.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            LiveEffectItem next2 = it2.next();
                            if (next2 instanceof BreathLightItem) {
                                breathLightItem = (BreathLightItem) next2;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    Context context2 = effectContainerView.getContext();
                    int breathLightValue = BreathLightSettingActivity.classInit;
                    Intent intent2 = new Intent(context2, BreathLightSettingActivity.class);
                    intent2.putExtra("extra_rgb_light_item", breathLightItem);
                    context2.startActivity(intent2);
                } else if (liveEffectItem instanceof PictureParticleItem) {
                    // Picture particles and Newton cradles are matched by type and by name. Both
                    // open PictureEffectSettingActivity with that name.
                    String effectName = liveEffectItem.name;
                    LiveEffectItem pictureParticleItem = null;
                    Iterator<LiveEffectItem> it3 = arrayList.iterator();
                    while (true) {
                        if (it3.hasNext()) {
                            LiveEffectItem next3 = it3.next();
                            if ((next3 instanceof PictureParticleItem) && TextUtils.equals(effectName, next3.name)) {
                                pictureParticleItem = (PictureParticleItem) next3;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    Context context3 = effectContainerView.getContext();
                    ArrayList pictureEffects = PictureEffectSettingActivity.pictureEffects;
                    Intent intent3 = new Intent(context3, PictureEffectSettingActivity.class);
                    // The clicked name goes into the intent even when no container item matches
                    // and the item extra is null.
                    intent3.putExtra("extra_picture_effect_name", effectName);
                    intent3.putExtra("extra_rgb_light_item", pictureParticleItem);
                    context3.startActivity(intent3);
                } else if (liveEffectItem instanceof NewtonCradleItem) {
                    // Same lookup as the picture-particle branch, keyed on NewtonCradleItem
                    // instead.
                    String cradleName = liveEffectItem.name;
                    LiveEffectItem newtonCradleItem = null;
                    Iterator<LiveEffectItem> it4 = arrayList.iterator();
                    while (true) {
                        if (it4.hasNext()) {
                            LiveEffectItem next4 = it4.next();
                            if ((next4 instanceof NewtonCradleItem) && TextUtils.equals(cradleName, next4.name)) {
                                newtonCradleItem = (NewtonCradleItem) next4;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    Context context4 = effectContainerView.getContext();
                    ArrayList pictureEffects2 = PictureEffectSettingActivity.pictureEffects;
                    Intent intent4 = new Intent(context4, PictureEffectSettingActivity.class);
                    intent4.putExtra("extra_picture_effect_name", cradleName);
                    intent4.putExtra("extra_rgb_light_item", newtonCradleItem);
                    context4.startActivity(intent4);
                } else {
                    // Only this branch applies the item and changes selectedEffectName. The
                    // settings branches above leave both untouched.
                    effectContainerView.applyItem(liveEffectItem, containerIndex);
                    selectedEffectName = liveEffectItem.getName();
                    // A full rebind is needed because the badge leaves the old row and appears on
                    // the new one, so both rows must update.
                    notifyDataSetChanged();
                }
            }
        }
    }
}
