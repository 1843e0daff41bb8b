/*
 * Orders objects in one of several ways chosen by kind, with delegate holding what that ordering
 * needs: a preferred source string, a button toggle group, a map of per-item counts, a label
 * comparator, a response cache or a ranker. compare casts both arguments and the delegate to the
 * types of its kind, so mixing kinds throws ClassCastException.
 */
package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.text.Collator;
import java.util.Comparator;
import java.util.HashMap;

import launcher.novel.launcher.app.LauncherApplication;
import launcher.novel.launcher.app.v2.R;

public final class SortComparator implements Comparator {
    public final int kind;
    public Object delegate;

    /**
     * Equal titles compare as 0 first; otherwise an item titled with the app's own name sorts
     * before every other title, and the rest go to the label comparator.
     */
    public int compareByName(Item first, Item second) {
        ItemInfo firstInfo = first.info;
        String firstTitle = firstInfo.title.toString();
        ItemInfo secondInfo = second.info;
        if (TextUtils.equals(firstTitle, secondInfo.title.toString())) {
            return 0;
        } else {
            String appName = LauncherApplication.appContext.getString(R.string.app_name);
            if (TextUtils.equals(firstInfo.title.toString(), appName)) {
                return -1;
            } else if (TextUtils.equals(secondInfo.title.toString(), appName)) {
                return 1;
            } else {
                // The one-argument constructor sets this for kind 3; the two-argument constructor
                // must be given one.
                LabelComparator labelComparator = (LabelComparator) this.delegate;
                return labelComparator.compareLabels(firstInfo.title.toString(), secondInfo.title.toString());
            }
        }
    }

    public SortComparator(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object first, Object second) {
        int kind = this.kind;
        // Starts at 1, which kinds 0 and 2 return when the second argument should sort first.
        int result = 1;
        switch (kind) {
            case 0: {
                AdBean3 firstBean = (AdBean3) first;
                AdBean3 secondBean = (AdBean3) second;
                // Only the preferred source moves ahead; any other pair of unequal sources compares
                // as 0, so their relative order is left to the sort.
                if (TextUtils.equals(firstBean.source, secondBean.source)) {
                    result = 0;
                } else if (TextUtils.equals(firstBean.source, (String) ((EventLogger) this.delegate).listener)) {
                    // With preferred source "x", the pair ("x", "y") gives -1, ("y", "x") leaves
                    // the result at 1, and ("y", "z") gives 0.
                    result = -1;
                } else if (!TextUtils.equals(secondBean.source, (String) ((EventLogger) this.delegate).listener)) {
                    result = 0;
                }

                return result;
            }
            case 1: {
                MaterialButton firstButton = (MaterialButton) first;
                MaterialButton secondButton = (MaterialButton) second;
                ViewGroup group = (MaterialButtonToggleGroup) this.delegate;
                // Ties on the checked flag fall back to pressed state, then to child index, so buttons
                // that match on both flags keep their layout order.
                int order = Boolean.valueOf(firstButton.isChecked()).compareTo(Boolean.valueOf(secondButton.isChecked()));
                if (order == 0) {
                    order = Boolean.valueOf(firstButton.isPressed()).compareTo(Boolean.valueOf(secondButton.isPressed()));
                    if (order == 0) {
                        order = Integer.valueOf(group.indexOfChild(firstButton))
                                .compareTo(Integer.valueOf(group.indexOfChild(secondButton)));
                    }
                }

                return order;
            }
            case 2: {
                ItemInfo firstInfo = (ItemInfo) first;
                ItemInfo secondInfo = (ItemInfo) second;
                // Null items or null titles compare as empty strings, and items missing from the
                // map, or a null map, count as 0.
                Integer zero = 0;
                String secondTitle = "";
                CharSequence title;
                String firstTitle;
                if (firstInfo != null && (title = firstInfo.title) != null) {
                    firstTitle = title.toString();
                } else {
                    firstTitle = "";
                }
                if (secondInfo != null) {
                    CharSequence title1 = secondInfo.title;
                    if (title1 != null) {
                        secondTitle = title1.toString();
                    }
                }
                HashMap counts = (HashMap) this.delegate;
                Object firstCountValue;
                if (counts == null || (firstCountValue = counts.get(firstInfo)) == null) {
                    firstCountValue = zero;
                }
                int firstCount = (Integer) firstCountValue;
                Integer secondCountValue = zero;
                HashMap counts1 = (HashMap) this.delegate;
                if (counts1 != null) {
                    Integer storedCount = (Integer) counts1.get(secondInfo);
                    if (storedCount != null) {
                        secondCountValue = storedCount;
                    }
                }
                int secondCount = secondCountValue;
                // Higher counts come first and equal counts fall back to locale-aware title order;
                // counts 3 and 1 give -1, while 1 and 3 leave the result at 1.
                if (firstCount > secondCount) {
                    result = -1;
                } else if (secondCount <= firstCount) {
                    result = Collator.getInstance().compare(firstTitle, secondTitle);
                }
                return result;
            }
            case 3:
                return this.compareByName((Item) first, (Item) second);
            case 4: {
                QueuedItem firstItem = (QueuedItem) first;
                QueuedItem secondItem = (QueuedItem) second;
                ResponseCache cache = (ResponseCache) this.delegate;
                // Responses that are not ScoredResponse, including a null lookup, score 0.0.
                zzea response = cache.lookup(secondItem.key);
                double secondScore;
                if (response instanceof ScoredResponse) {
                    secondScore = ((ScoredResponse) response).score;
                } else {
                    secondScore = 0.0;
                }

                response = cache.lookup(firstItem.key);
                double firstScore;
                if (response instanceof ScoredResponse) {
                    firstScore = ((ScoredResponse) response).score;
                } else {
                    firstScore = 0.0;
                }

                // The arguments are swapped so higher scores sort first, and equal scores keep
                // ascending sequence order; scores 0.5 and 0.9 give 1.
                int order = Double.compare(secondScore, firstScore);
                return order == 0 ? Long.compare(firstItem.sequence, secondItem.sequence) : order;
            }
            default: {
                PriorityRanker ranker = (PriorityRanker) this.delegate;
                // Subtracting ranks sorts higher ranks first; ranks 2 and 5 give 5 - 2 = 3,
                // placing the second object ahead.
                return ranker.rank(second) - ranker.rank(first);
            }
        }
    }

    public SortComparator(final int kind) {
        this.kind = kind;
        // Only kind 3 gets a default delegate here; every other kind is left with a null delegate.
        switch (kind) {
            case 3:
                this.delegate = new LabelComparator();
                return;
            default:
                return;
        }
    }
}
