package unnamed;

import android.view.View;

import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.fragment.ColorSelectFragment;
import com.galnerel.edit.studio.fragment.DecorationBottomSheetFragment;
import com.galnerel.edit.studio.images.ImageSelectFragment;

public final class DecorationClickListener implements android.view.View.OnClickListener {
   public final int type;
   public final DecorationBottomSheetFragment fragment;

    public DecorationClickListener(DecorationBottomSheetFragment decorationBottomSheetFragment,int type) {
        this.type = type;
        fragment = decorationBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        DecorationBottomSheetFragment decorationBottomSheetFragment = this.fragment;
        switch (this.type) {
            case 0: {
                androidx.fragment.app.d manager = decorationBottomSheetFragment.v();
                ImageSelectFragment imageSelectFragment = new ImageSelectFragment();
                imageSelectFragment.source = "decoration";
                imageSelectFragment.h0(manager, "ImageSelectDialog");
                return;
            }
            default: {
                androidx.fragment.app.d manager = decorationBottomSheetFragment.v();
                ColorInfo colorB = decorationBottomSheetFragment.getDecoration().getFill();

                ColorChangeCallback clickListener = new ColorChangeCallback(2, decorationBottomSheetFragment);
                colorB.getClass();

                ColorSelectFragment colorSelectFragment = new ColorSelectFragment();
                colorSelectFragment.position = 0;
                colorSelectFragment.colorInfo = colorB;
                colorSelectFragment.onColorChangeListener = clickListener;
                colorSelectFragment.h0(manager, "ColorSelectFragment");
                return;
            }
        }
    }
}
