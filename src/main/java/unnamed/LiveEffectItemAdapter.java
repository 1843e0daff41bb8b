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

/**
 * Lists effect items. Clicking an RGB light, breath light, picture particle or Newton cradle item
 * opens its settings screen. Any other item is applied to the container at index and marked
 * selected.
 */
public final class LiveEffectItemAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final LiveEffectContainerView containerView;
    public final int index;
    public final ArrayList<LiveEffectItem> effectItems;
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
        appItemViewHolder.iconView.setImageResource(effectItems.get(i).k);
        // A title id of -1 means no title. The text is cleared so a recycled row does not keep an
        // old title.
        if (effectItems.get(i).l != -1) {
            appItemViewHolder.titleView.setText(effectItems.get(i).l);
        } else {
            appItemViewHolder.titleView.setText("");
        }
        // Selection is matched by d() name. TextUtils.equals treats two nulls as equal.
        if (TextUtils.equals(selectedEffectName, effectItems.get(i).d())) {
            appItemViewHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            appItemViewHolder.selectedMark.setVisibility(View.GONE);
        }
        // The bound position is stored as a tag so the shared click listener can find the item.
        appItemViewHolder.itemFrame.setTag(i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate =
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.libe_live_particle_item_vertical, viewGroup, false);
        AppItemViewHolder appItemViewHolder = new AppItemViewHolder(inflate);
        appItemViewHolder.iconView = (ImageView) inflate.findViewById(R.id.iv_item);
        appItemViewHolder.selectedMark = (ImageView) inflate.findViewById(R.id.iv_select);
        appItemViewHolder.titleView = (TextView) inflate.findViewById(R.id.tv_item);
        appItemViewHolder.itemFrame = inflate.findViewById(R.id.fl_item);
        // The adapter itself handles clicks for every row.
        appItemViewHolder.itemFrame.setOnClickListener(this);
        return appItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.fl_item) {
            int intValue = (Integer) view.getTag();
            LiveEffectItem liveEffectItem = effectItems.get(intValue);
            // Nothing happens while T0 is null.
            EffectContainerView effectContainerView = containerView.T0;
            if (effectContainerView != null) {
                ArrayList<LiveEffectItem> arrayList = effectContainerView.q;
                int containerIndex = this.index;
                // u is set to this adapter's index before any branch, even when a settings screen
                // is opened.
                effectContainerView.u = containerIndex;
                if (liveEffectItem instanceof RGBLightItem) {
                    // Passes the first RGBLightItem already in the container, or null if there is
                    // none.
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
                    int rgbLightValue = RGBLightSettingActivity.B0;
                    Intent intent = new Intent(context, RGBLightSettingActivity.class);
                    intent.putExtra("extra_rgb_light_item", rgbLightItem);
                    context.startActivity(intent);
                } else if (liveEffectItem instanceof BreathLightItem) {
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
                    int breathLightValue = BreathLightSettingActivity.j0;
                    Intent intent2 = new Intent(context2, BreathLightSettingActivity.class);
                    // All four settings screens receive their item under the key
                    // "extra_rgb_light_item".
                    intent2.putExtra("extra_rgb_light_item", breathLightItem);
                    context2.startActivity(intent2);
                } else if (liveEffectItem instanceof PictureParticleItem) {
                    // Picture particles and Newton cradles are matched by type and by name m. Both
                    // open PictureEffectSettingActivity with that name.
                    String effectName = liveEffectItem.m;
                    LiveEffectItem pictureParticleItem = null;
                    Iterator<LiveEffectItem> it3 = arrayList.iterator();
                    while (true) {
                        if (it3.hasNext()) {
                            LiveEffectItem next3 = it3.next();
                            if ((next3 instanceof PictureParticleItem) && TextUtils.equals(effectName, next3.m)) {
                                pictureParticleItem = (PictureParticleItem) next3;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    Context context3 = effectContainerView.getContext();
                    ArrayList pictureEffects = PictureEffectSettingActivity.z0;
                    Intent intent3 = new Intent(context3, PictureEffectSettingActivity.class);
                    intent3.putExtra("extra_picture_effect_name", effectName);
                    intent3.putExtra("extra_rgb_light_item", pictureParticleItem);
                    context3.startActivity(intent3);
                } else if (liveEffectItem instanceof NewtonCradleItem) {
                    String cradleName = liveEffectItem.m;
                    LiveEffectItem newtonCradleItem = null;
                    Iterator<LiveEffectItem> it4 = arrayList.iterator();
                    while (true) {
                        if (it4.hasNext()) {
                            LiveEffectItem next4 = it4.next();
                            if ((next4 instanceof NewtonCradleItem) && TextUtils.equals(cradleName, next4.m)) {
                                newtonCradleItem = (NewtonCradleItem) next4;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    Context context4 = effectContainerView.getContext();
                    ArrayList pictureEffects2 = PictureEffectSettingActivity.z0;
                    Intent intent4 = new Intent(context4, PictureEffectSettingActivity.class);
                    intent4.putExtra("extra_picture_effect_name", cradleName);
                    intent4.putExtra("extra_rgb_light_item", newtonCradleItem);
                    context4.startActivity(intent4);
                } else {
                    // Rebinding every row moves the selection mark to the applied item.
                    effectContainerView.a(liveEffectItem, containerIndex);
                    selectedEffectName = liveEffectItem.d();
                    notifyDataSetChanged();
                }
            }
        }
    }
}
