/*
 * Orders items for a chooser list, with kind picking the rule. Kind 0 puts apps found in the
 * activity's selectedApps list first. It then orders by trimmed title, where titles not starting
 * with a Latin letter are converted to a sort key first. Remaining ties are ordered by component
 * name. Any other kind passes both items to the IntKeyHolder held in delegate.
 */
package unnamed;

import android.content.ComponentName;

import com.welrovan.extra.chose.ChooseActivity;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.regex.Pattern;

public final class ChooseItemComparator implements Comparator {
    /**
     * Must be a ChooseActivity when kind is 0 and an IntKeyHolder otherwise, or the cast in
     * compare throws ClassCastException.
     */
    public final Object delegate;
    public final int kind;

    public ChooseItemComparator(
            int i, Object delegate) {
        this.kind = i;
        this.delegate = delegate;
    }

    @Override
    public final int compare(
            Object thisObj,
            Object thatObj) {
        switch (this.kind) {
            case 0:
            {
                ChooseActivity chooseActivity2 = (ChooseActivity) this.delegate;
                AppInfo2 appInfo2 = (AppInfo2) thisObj;
                AppInfo2 appInfo22 = (AppInfo2) thatObj;
                int i = 0;
                // A null item on either side makes the pair compare equal before any lookup.
                if (appInfo2 == null) {
                    return i;
                }
                ComponentName obj = appInfo2.componentName;
                if (appInfo22 == null) {
                    return i;
                }
                ComponentName componentName = appInfo22.componentName;
                Collator instance = Collator.getInstance();
                int intValue = 0;
                boolean contains = false;
                ArrayList selectedApps = chooseActivity2.selectedApps;
                // Selection only counts when the list is non-empty. intValue flags the first item
                // and contains flags the second, each looked up by component name with indexOf.
                if (selectedApps != null && !selectedApps.isEmpty()) {
                    if (chooseActivity2.selectedApps.indexOf(obj) > -1) {
                        intValue = 1;
                    } else {
                        intValue = 0;
                    }
                    if (chooseActivity2.selectedApps.indexOf(componentName) > -1) {
                        contains = true;
                    }
                }
                // Selected apps are sorted ahead of the others
                if (intValue != 0 && !contains) {
                    // For example, first selected and second not gives -1, and the reverse gives
                    // 1. Both or neither selected fall through to the title comparison.
                    i = -1;
                } else if (contains && intValue == 0) {
                    i = 1;
                } else {
                    // Trim leading and trailing characters up to and including the space
                    String obj2 = appInfo2.title;
                    String obj3;
                    if (obj2 != null) {
                        int start = 0;
                        int end = obj2.length() - 1;
                        boolean startFound = false;
                        // start moves forward past blank characters, then end moves backward,
                        // where blank means compareInts against 32 returns zero or less. For "
                        // Maps " start stops at 2 and end at 5, giving "Maps". An all-blank title
                        // pushes start past end and yields an empty string.
                        while (start <= end) {
                            boolean blank = LiveEffectUtils.compareInts(
                                    obj2.charAt(startFound ? end : start), 32) <= 0;
                            if (!startFound) {
                                if (!blank) {
                                    startFound = true;
                                } else {
                                    start++;
                                }
                                continue;
                            }
                            if (!blank) {
                                break;
                            }
                            end--;
                        }
                        obj3 = obj2.subSequence(start, end + 1).toString();
                    } else {
                        obj3 = "";
                    }
                    if (obj3.length() == 0) {
                        obj3 = "";
                    } else {
                        // Only the first character is tested, so "9Lives" goes through the
                        // converter and "Zoom2" does not.
                        Pattern compile = Pattern.compile("[a-zA-Z]+");
                        // Titles not starting with a Latin letter are converted before comparing
                        if (!compile.matcher(obj3.substring(0, 1)).matches()) {
                            obj3 = SortKeyConverter.getInstance().convert(obj3);
                        }
                    }
                    // The second title gets the same trimming and conversion, and obj4 stays empty
                    // unless the result is non-empty.
                    obj2 = appInfo22.title;
                    String obj4 = "";
                    String obj5;
                    if (obj2 != null) {
                        int start = 0;
                        int end = obj2.length() - 1;
                        boolean startFound = false;
                        while (start <= end) {
                            boolean blank = LiveEffectUtils.compareInts(
                                    obj2.charAt(startFound ? end : start), 32) <= 0;
                            if (!startFound) {
                                if (!blank) {
                                    startFound = true;
                                } else {
                                    start++;
                                }
                                continue;
                            }
                            if (!blank) {
                                break;
                            }
                            end--;
                        }
                        obj5 = obj2.subSequence(start, end + 1).toString();
                    } else {
                        obj5 = "";
                    }
                    if (obj5.length() != 0) {
                        Pattern compile = Pattern.compile("[a-zA-Z]+");
                        if (!compile.matcher(obj5.substring(0, 1)).matches()) {
                            obj5 = SortKeyConverter.getInstance().convert(obj5);
                        }
                        obj4 = obj5;
                    }
                    // The default-locale collator compares the prepared keys. Equal keys fall back
                    // to ComponentName order.
                    i = instance.compare(obj3, obj4);
                    if (i == 0) {
                        i = obj.compareTo(componentName);
                    }
                }
                return i;
            }
            default:
                // The invoke result must be a Number, and its int value becomes the comparison
                // result.
                return ((Number) ((IntKeyHolder) this.delegate).invoke(
                        thisObj,
                        thatObj)).intValue();
        }
    }
}
