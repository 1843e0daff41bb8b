package unnamed;

import java.util.ArrayList;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.IconSetting.IconLayoutActivity;
import launcher.novel.launcher.app.v2.R;

/**
 * Type 0 handles a boolean option that locks the text colour; any other type applies a picked
 * colour to the preview icons.
 */
public final class IconLayoutChangeListener implements ValueChangeListener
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
            FileUtils.saveBoolean(activity.context, key, (Boolean) value);
            // While the option is on, the text colour control is disabled and its label greyed
            // out.
            if((boolean) value)
            {
               activity.textColorOption.setEnabled(false);
               activity.textColorLabel.setTextColor(activity.getResources().getColor(R.color.setting_text_color_unenable));
            }
            else
            {
               activity.textColorOption.setEnabled(true);
               activity.textColorLabel.setTextColor(activity.defaultTextColor);
            }
            break;
         default:
            // Values for non-zero types must be Integers or the cast throws.
            int color = (int) value;
            FileUtils.saveInt(activity, color, key);
            activity.previewView.setLabelColor(color);
            allAppsIcons = (ArrayList<BubbleTextView>) activity.previewIcons;
             for (final BubbleTextView btv : allAppsIcons) {
                 btv.setTextColor((int) value);
             }
             break;
      }
   }
}
