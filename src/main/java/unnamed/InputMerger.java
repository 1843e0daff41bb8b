package unnamed;

import androidx.work.Data;

import java.util.ArrayList;

/**
 * Combines several input results into one Data.
 */
public abstract class InputMerger {
   public static final String TAG = LogUtils.createTag("InputMerger");

   public abstract Data merge(ArrayList inputs);
}
