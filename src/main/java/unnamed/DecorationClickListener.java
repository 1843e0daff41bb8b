/*
 * Click handler for a decoration bottom sheet that works in two modes, chosen by whether adapter
 * is null. Built from an adapter, it forwards a list tap, by the holder's position, to the
 * adapter's item or add callback. Built from the fragment alone, it switches on type. It opens
 * either an image picker on the "decoration" folder or a color picker seeded with the decoration's
 * current fill. Both pickers are shown through the fragment's child fragment manager.
 */
package unnamed;

import android.view.View;

import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.fragment.ColorSelectFragment;
import com.galnerel.edit.studio.fragment.DecorationBottomSheetFragment;
import com.galnerel.edit.studio.images.ImageSelectFragment;

public final class DecorationClickListener implements android.view.View.OnClickListener {
   public final int type;
   public final DecorationBottomSheetFragment fragment;
   /** The list role: the list of the style's decorations and the tapped entry. */
   public final DecorationAdapter adapter;
   public final DecorationViewHolder holder;

    /**
     * Fragment mode: adapter and holder stay null, so onClick skips the list branch and takes the
     * switch on type.
     */
    public DecorationClickListener(DecorationBottomSheetFragment decorationBottomSheetFragment,int type) {
        this.type = type;
        fragment = decorationBottomSheetFragment;
        this.adapter = null;
        this.holder = null;
    }

    /**
     * A tap in the list of the style's decorations: type 0 on a decoration makes it the one
     * edited, type 1 on the add button adds one.
     */
    public DecorationClickListener(DecorationAdapter adapter, DecorationViewHolder holder, int type) {
        this.type = type;
        this.fragment = adapter.fragment;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter != null) {
            // The position is read at click time rather than bind time, so it follows items that
            // moved after binding. While a layout is pending it can be RecyclerView.NO_POSITION
            // (-1), and that value is passed on unchanged.
            int position = this.holder.getAdapterPosition();
            if (this.type == 0) {
                this.adapter.itemClickListener.invoke(position);
            } else {
                // Any type other than 0 goes to the add callback.
                this.adapter.addClickListener.invoke(position);
            }
            return;
        }
        DecorationBottomSheetFragment decorationBottomSheetFragment = this.fragment;
        switch (this.type) {
            case 0: {
                androidx.fragment.app.FragmentManager manager = decorationBottomSheetFragment.getChildFragmentManager();
                ImageSelectFragment imageSelectFragment = new ImageSelectFragment();
                imageSelectFragment.folderName = "decoration";
                imageSelectFragment.show(manager, "ImageSelectDialog");
                return;
            }
            // Every type other than 0 opens the color picker.
            default: {
                androidx.fragment.app.FragmentManager manager = decorationBottomSheetFragment.getChildFragmentManager();
                ColorInfo colorB = decorationBottomSheetFragment.getDecoration().getFill();

                // A WorkRunner built with code 2 and the fragment becomes the picker's
                // color-change listener.
                WorkRunner clickListener = new WorkRunner(2, decorationBottomSheetFragment);
                // Dereferences the fill, so a null fill throws NullPointerException here, before
                // any dialog is created or shown.
                colorB.getClass();

                ColorSelectFragment colorSelectFragment = new ColorSelectFragment();
                // The picker opens at position 0 with the current fill as its starting color.
                colorSelectFragment.position = 0;
                colorSelectFragment.colorInfo = colorB;
                colorSelectFragment.onColorChangeListener = clickListener;
                colorSelectFragment.show(manager, "ColorSelectFragment");
                return;
            }
        }
    }
}
