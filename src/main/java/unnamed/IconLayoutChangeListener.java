package unnamed;

import java.util.ArrayList;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.IconSetting.IconLayoutActivity;
import launcher.novel.launcher.app.v2.R;

/**
 * Type 0 handles the "match desktop size" option, which locks the icon scale; any other type applies a picked
 * colour to the preview icons.
 */
public final class IconLayoutChangeListener implements OnValueChangedListener
{
   public final int type;
   public final IconLayoutActivity activity;

   public IconLayoutChangeListener(final IconLayoutActivity activity, int type)
   {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onValueChanged(Object value, final String key)
   {
      int kind = type;
      final IconLayoutActivity activity = this.activity;
      ArrayList<BubbleTextView> allAppsIcons;

      switch(kind)
      {
         case 0:
            FileUtils.putBoolean(activity.appContext, key, (Boolean) value);
            // While the option (match the desktop size) is on, the icon scale seek bar is
            // disabled and its hint greyed out, as onCreate sets them.
            if((boolean) value)
            {
               activity.scaleSeekBar.setEnabled(false);
               activity.iconSizeHint.setTextColor(activity.getResources().getColor(R.color.setting_text_color_unenable));
            }
            else
            {
               activity.scaleSeekBar.setEnabled(true);
               activity.iconSizeHint.setTextColor(activity.defaultTextColor);
            }
            break;
         default:
            // Values for non-zero types must be Integers or the cast throws.
            int color = (int) value;
            FileUtils.putInt(activity, color, key);
            activity.labelColor.setColor(color);
            allAppsIcons = (ArrayList<BubbleTextView>) activity.previewViews;
             for (final BubbleTextView btv : allAppsIcons) {
                 btv.setTextColor((int) value);
             }
             break;
      }
   }
}
