package com.galnerel.edit.studio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnerel.edit.studio.MainActivity;

import launcher.novel.launcher.app.v2.R;

import unnamed.DataBindingUtil;
import unnamed.BootStateHelper;
import unnamed.LibSeekbarContainerBinding;
import unnamed.SeekValueListener;
import unnamed.ViewClickHandler;

/**
 * A compound control with a seek bar, title, icon, value text and action button, configured from
 * XML attributes. The type attribute picks the seek bar's maximum and how the shown value is
 * shifted from the raw progress. A non-zero max attribute replaces that maximum, and an offset
 * attribute other than -1 replaces the shift. Every progress change updates the text, passes the
 * type and raw progress to listener, and sends the update-icons broadcast.
 */
public final class SeekbarContainerView extends ConstraintLayout implements SeekBar.OnSeekBarChangeListener {
   public final LibSeekbarContainerBinding binding;
   /**
    * Only the defaults when no attributes are passed; with attributes, a missing type becomes the
    * empty string, which matches no case below.
    */
   public String type = "angle";
   public String label = "ANGLE";
   public int iconRes;
   /**
    * Zero means no override.
    */
   public int maxOverride;
   /**
    * Minus one means no override, so a shift of exactly -1 cannot be expressed.
    */
   public int offset;
   public int fixedValue;
   /**
    * Set from outside; receives the raw progress, not the shifted value.
    */
   public SeekValueListener listener;

   public SeekbarContainerView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public SeekbarContainerView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.iconRes = R.drawable.ic_angle;
      // Sentinel defaults used when the view is built without attributes.
      this.offset = -1;
      this.fixedValue = -1;
      if (attrs != null) {
         // The numeric indices below are positions in the SeekbarContainerView styleable array;
         // each read supplies the same default as the field initialisers above.
         TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeekbarContainerView, defStyle, 0);
         String attrValue = a.getString(5);
         String text;
         if (attrValue == null) {
            text = "";
         } else {
            text = attrValue;
         }

         this.type = text;
         attrValue = a.getString(3);
         if (attrValue == null) {
            text = "";
         } else {
            text = attrValue;
         }

         this.label = text;
         int resourceId = a.getResourceId(1, R.drawable.ic_angle);
         this.iconRes = resourceId;
         this.maxOverride = a.getInt(2, 0);
         this.offset = a.getInt(4, -1);
         this.fixedValue = a.getInt(0, -1);
         // Recycled once all values are copied out, as TypedArray requires.
         a.recycle();
      }

      LayoutInflater inflater = LayoutInflater.from(context);
      int bindingFlag = LibSeekbarContainerBinding.BINDING_FLAG;
      // Attached to this view, so the layout's children become direct children of this
      // ConstraintLayout.
      LibSeekbarContainerBinding inflated = (LibSeekbarContainerBinding)DataBindingUtil.inflate(inflater, R.layout.lib_seekbar_container, this, true);
      this.binding = inflated;
      AppCompatSeekBar seekBar = inflated.seekBar;
      // This view handles its own seek bar's callbacks.
      seekBar.setOnSeekBarChangeListener(this);
      inflated.titleText.setText(this.label);
      inflated.iconView.setImageResource(this.iconRes);
      // Dispatches on the string's hash and then checks equals, so a hash clash cannot pick the
      // wrong case; an unknown type leaves the seek bar's existing maximum.
      switch (this.type.hashCode()) {
         case -1267206133:
            if (this.type.equals("opacity")) {
               // Opacity runs 0 to 255.
               seekBar.setMax(255);
            }
            break;
         case -1112434481:
            if (this.type.equals("vertical_dist")) {
               // Both distance types span 0 to 32, shown as -16 to 16 by onProgressChanged.
               seekBar.setMax(32);
            }
            break;
         case -1068263542:
            if (this.type.equals("move_x")) {
               seekBar.setMax(200);
            }
            break;
         case -1068263541:
            if (this.type.equals("move_y")) {
               seekBar.setMax(200);
            }
            break;
         case -938578798:
            if (this.type.equals("radius")) {
               seekBar.setMax(200);
            }
            break;
         case 92960979:
            if (this.type.equals("angle")) {
               // Angle spans 0 to 360, shown as -180 to 180.
               seekBar.setMax(360);
            }
            break;
         case 109250890:
            if (this.type.equals("scale")) {
               seekBar.setMax(100);
            }
            break;
         case 113126854:
            if (this.type.equals("width")) {
               seekBar.setMax(100);
            }
            break;
         case 1381039771:
            if (this.type.equals("position_1")) {
               seekBar.setMax(200);
            }
            break;
         case 1381039772:
            if (this.type.equals("position_2")) {
               seekBar.setMax(200);
            }
            break;
         case 2052883914:
            if (this.type.equals("horizon_dist")) {
               seekBar.setMax(32);
            }
      }

      // Applied after the type's maximum, so it wins; for example, angle with an override of 90
      // gives 0 to 90, still shown from -180.
      int customMax = this.maxOverride;
      if (customMax != 0) {
         seekBar.setMax(customMax);
      }

      // Click handling for the action button is bound to this view.
      inflated.actionButton.setOnClickListener(new ViewClickHandler(20, this));
   }

   @Override
   public final void onFinishInflate() {
      super.onFinishInflate();
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      int value;
      // Displayed value is the progress shifted so that the range is centered where needed
      switch (this.type.hashCode()) {
         // Uses the same hash-then-equals dispatch as the constructor; an unmatched type leaves
         // the text as it was.
         case -1267206133:
            if (this.type.equals("opacity")) {
               this.binding.valueText.setText(String.valueOf(progress));
            }
            break;
         case -1112434481:
            if (this.type.equals("vertical_dist")) {
               this.binding.valueText.setText(String.valueOf(progress - 16));
            }
            break;
         case -1068263542:
            if (this.type.equals("move_x")) {
               // Moves and positions run to 200, so the shown range is -50 to 150.
               this.binding.valueText.setText(String.valueOf(progress - 50));
            }
            break;
         case -1068263541:
            if (this.type.equals("move_y")) {
               this.binding.valueText.setText(String.valueOf(progress - 50));
            }
            break;
         case -938578798:
            if (this.type.equals("radius")) {
               this.binding.valueText.setText(String.valueOf(progress));
            }
            break;
         case 92960979:
            if (this.type.equals("angle")) {
               this.binding.valueText.setText(String.valueOf(progress - 180));
            }
            break;
         case 109250890:
            if (this.type.equals("scale")) {
               this.binding.valueText.setText(String.valueOf(progress));
            }
            break;
         case 113126854:
            if (this.type.equals("width")) {
               this.binding.valueText.setText(String.valueOf(progress));
            }
            break;
         case 1381039771:
            if (this.type.equals("position_1")) {
               this.binding.valueText.setText(String.valueOf(progress - 50));
            }
            break;
         case 1381039772:
            if (this.type.equals("position_2")) {
               this.binding.valueText.setText(String.valueOf(progress - 50));
            }
            break;
         case 2052883914:
            if (this.type.equals("horizon_dist")) {
               this.binding.valueText.setText(String.valueOf(progress - 16));
            }
      }

      // Replaces any text set above; with offset 10, progress 25 shows 15.
      if (this.offset != -1) {
         value = progress - this.offset;
         this.binding.valueText.setText(String.valueOf(value));
      }

      SeekValueListener valueListener = this.listener;
      if (valueListener != null) {
         // fromUser is not checked, so changes made from code also notify the listener and
         // broadcast.
         valueListener.onSeekValueChanged(this.type, progress);
      }

      int stateFlag = MainActivity.NO_FLAG;
      Context context = this.getContext();
      // Sent on every progress step, not only when tracking stops.
      BootStateHelper.sendUpdateIconsBroadcast(context);
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
   }
}
