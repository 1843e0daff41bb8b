package unnamed;

import java.util.ArrayList;

/**
 * Combines several input results into one WorkResult.
 */
public abstract class InputMerger {
   public static final String TAG = LogUtils.createTag("InputMerger");

   public abstract WorkResult merge(ArrayList inputs);
}
