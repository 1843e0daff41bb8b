/*
 * Shows the gesture settings screen, where each row displays the action assigned to one gesture.
 * onCreateView inflates the layout and walks its view tree to give every MDPrefView row a click
 * listener. onResume reads each gesture's stored action code and passes it to updateSummary along
 * with the action-label array. updateSummary turns a code into text. Plain codes index the label
 * array, and codes 7 and 8 look up a stored app string or a shortcut intent. An app listed as
 * hidden is shown with the first label instead. If summarising a row throws, it is summarised
 * again with code 0.
 */
package launcher.novel.launcher.app.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.solririo.setting.preferences.preferences.prefs.MDPrefView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import launcher.novel.launcher.app.v2.R;

import unnamed.ContextUtils;
import unnamed.GestureClickListener;
import unnamed.GestureSettingBinding;
import unnamed.DataBindingUtil;
import unnamed.PreferenceHelper;
import unnamed.ViewDataBinding;
import unnamed.LiveEffectUtils;
import unnamed.FileUtils;

public final class SettingGesture extends SettingsFragment {

    /**
     * Assigned in onCreateView; onResume and onCreateView reach the rows only through getBinding.
     */
    public GestureSettingBinding gestureBinding;

    @Override
    public final void onResume() {
        super.onResume();
        // Labels are indexed by action code. updateSummary reads list[code] for ordinary codes and
        // list[0] as the fallback, so this array must cover every stored code.
        final String[] arr = this.getResources().getStringArray(R.array.pref_gesture_action_entries);
        arr.getClass();

        // Every block below follows one pattern. It reads the row's stored code and summarises it.
        // On any exception it summarises again with code 0, so the row falls back to the first
        // label. A code past the end of arr, for example, throws ArrayIndexOutOfBoundsException.
        int swipeDownAction = ContextUtils.getSwipeDownSetting(this.getActivity());
        try {
            final FragmentActivity activity = this.getActivity();
            activity.getClass();
            final MDPrefView prefSwipeDown = getBinding().swipeDownPref;
            prefSwipeDown.getClass();
            updateSummary(activity, swipeDownAction, prefSwipeDown, arr);
        } catch (Exception e) {
            final FragmentActivity activity = this.getActivity();
            activity.getClass();
            final MDPrefView prefSwipeDown2 = getBinding().swipeDownPref;
            prefSwipeDown2.getClass();
            updateSummary(activity, 0, prefSwipeDown2, arr);
        }

        int swipeUpAction = ContextUtils.getSwipeUpSetting(this.getActivity());
        try {
            final FragmentActivity activity = this.getActivity();
            activity.getClass();
            final MDPrefView prefSwipeUp = getBinding().swipeUpPref;
            prefSwipeUp.getClass();
            updateSummary(activity, swipeUpAction, prefSwipeUp, arr);
        } catch (Exception e2) {
            final FragmentActivity activity = this.getActivity();
            activity.getClass();
            final MDPrefView prefSwipeUp2 = getBinding().swipeUpPref;
            prefSwipeUp2.getClass();
            updateSummary(activity, 0, prefSwipeUp2, arr);
        }

        int doubleTapAction = ContextUtils.getPinchInSetting(this.getActivity());
        try {
            final FragmentActivity activity = this.getActivity();
            activity.getClass();
            final MDPrefView prefDoubleTap = getBinding().doubleTapPref;
            prefDoubleTap.getClass();
            updateSummary(activity, doubleTapAction, prefDoubleTap, arr);
        } catch (Exception e3) {
            final FragmentActivity activity = this.getActivity();
            activity.getClass();
            final MDPrefView prefDoubleTap2 = getBinding().doubleTapPref;
            prefDoubleTap2.getClass();
            updateSummary(activity, 0, prefDoubleTap2, arr);
        }

        int singleTapAction = ContextUtils.getPinchOutSetting(this.getActivity());
        try {
            final FragmentActivity activity = this.getActivity();
            activity.getClass();
            final MDPrefView prefSingleTap = getBinding().singleTapPref;
            prefSingleTap.getClass();
            updateSummary(activity, singleTapAction, prefSingleTap, arr);
        } catch (Exception e4) {
            final FragmentActivity activity = this.getActivity();
            activity.getClass();
            final MDPrefView prefSingleTap2 = getBinding().singleTapPref;
            prefSingleTap2.getClass();
            updateSummary(activity, 0, prefSingleTap2, arr);
        }

        // This code is stored as a string, default "15", and parsed here. The parse sits outside
        // the try, so only failures inside updateSummary reach the code-0 fallback below.
        final int valueDesktopDoubleTap = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this.getActivity()).getString("pref_gesture_desktop_double_tap", "15"));
        try {
            final FragmentActivity activity = this.getActivity();
            activity.getClass();
            final MDPrefView prefDesktopDoubleTap = getBinding().desktopDoubleTapPref;
            prefDesktopDoubleTap.getClass();
            updateSummary(activity, valueDesktopDoubleTap, prefDesktopDoubleTap, arr);
        } catch (Exception e5) {
            final FragmentActivity activity = this.getActivity();
            activity.getClass();
            final MDPrefView prefDesktopDoubleTap2 = getBinding().desktopDoubleTapPref;
            prefDesktopDoubleTap2.getClass();
            updateSummary(activity, 0, prefDesktopDoubleTap2, arr);
        }

        int squeezeAction = ContextUtils.getTwoFingersUpSetting(this.getActivity());
        try {
            final FragmentActivity activity = this.getActivity();
            activity.getClass();
            final MDPrefView prefSqueeze = getBinding().squeezePref;
            prefSqueeze.getClass();
            updateSummary(activity, squeezeAction, prefSqueeze, arr);
        } catch (Exception e6) {
            final FragmentActivity activity = this.getActivity();
            activity.getClass();
            final MDPrefView prefSqueeze2 = getBinding().squeezePref;
            prefSqueeze2.getClass();
            updateSummary(activity, 0, prefSqueeze2, arr);
        }

        int threeFingerSwipeDownAction = ContextUtils.getTwoFingersDownSetting(this.getActivity());
        try {
            final FragmentActivity activity = this.getActivity();
            activity.getClass();
            final MDPrefView prefSwipeDown3F = getBinding().threeFingerSwipeDownPref;
            prefSwipeDown3F.getClass();
            updateSummary(activity, threeFingerSwipeDownAction, prefSwipeDown3F, arr);
        } catch (Exception e7) {
            final FragmentActivity activity = this.getActivity();
            activity.getClass();
            final MDPrefView prefSwipeDown3F2 = getBinding().threeFingerSwipeDownPref;
            prefSwipeDown3F2.getClass();
            updateSummary(activity, 0, prefSwipeDown3F2, arr);
        }

        int threeFingerSwipeUpAction = ContextUtils.getRotateCcwSetting(this.getActivity());
        try {
            final FragmentActivity activity = this.getActivity();
            activity.getClass();
            final MDPrefView prefSwipeUp3F = getBinding().threeFingerSwipeUpPref;
            prefSwipeUp3F.getClass();
            updateSummary(activity, threeFingerSwipeUpAction, prefSwipeUp3F, arr);
        } catch (Exception e8) {
            final FragmentActivity activity = this.getActivity();
            activity.getClass();
            final MDPrefView prefSwipeUp3F2 = getBinding().threeFingerSwipeUpPref;
            prefSwipeUp3F2.getClass();
            updateSummary(activity, 0, prefSwipeUp3F2, arr);
        }

        int fourFingerSwipeDownAction = ContextUtils.getRotateCwSetting(this.getActivity());
        try {
            final FragmentActivity activity = this.getActivity();
            activity.getClass();
            final MDPrefView prefSwipeDown4F = getBinding().fourFingerSwipeDownPref;
            prefSwipeDown4F.getClass();
            updateSummary(activity, fourFingerSwipeDownAction, prefSwipeDown4F, arr);
        } catch (Exception e9) {
            final FragmentActivity activity = this.getActivity();
            activity.getClass();
            final MDPrefView prefSwipeDown4F2 = getBinding().fourFingerSwipeDownPref;
            prefSwipeDown4F2.getClass();
            updateSummary(activity, 0, prefSwipeDown4F2, arr);
        }
    }

    @Override
    public final String getTitle() {
        final String string = this.getResources().getString(R.string.setting_guesture_and_buttons);
        string.getClass();
        return string;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // getClass() is a null check; a null inflater throws NullPointerException before
        // inflation.
        inflater.getClass();

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.settings_layout_gesture, container, false);
        binding.getClass();
        this.gestureBinding = (GestureSettingBinding) binding;

        final View rootView = this.getBinding().getRoot();
        rootView.getClass();
        // Listeners are wired by walking the whole inflated tree, so rows nested inside inner
        // layouts are reached without naming each one.
        this.setClickListeners((ViewGroup) rootView);

        return this.getBinding().getRoot();
    }

    public final GestureSettingBinding getBinding() {
        final GestureSettingBinding gestureBinding = this.gestureBinding;
        if (gestureBinding != null) {
            return gestureBinding;
        }
        // Throws while gestureBinding is null, so it must not be called before onCreateView stores
        // the binding.
        LiveEffectUtils.throwUninitialized("settingGestureBinding");
        throw null;
    }

    public final void setClickListeners(final ViewGroup viewGroup) {
        // The loop runs through i == size, one past the last child. getChildAt returns null for
        // that index, null matches neither instanceof test, and the check at the end stops the
        // loop.
        for (int i = 0, size = viewGroup.getChildCount(), j = size; i <= j; ++i) {
            final View child = viewGroup.getChildAt(i);
            // The MDPrefView test comes first, so a row gets its listener and its own children are
            // not searched further.
            if (child instanceof MDPrefView) {
                final View prefView = child;
                // Every row gets the same listener type with this fragment, code 7 and the row it
                // was set on.
                prefView.setOnClickListener(new GestureClickListener(this, 7, prefView));
            } else if (child instanceof ViewGroup) {
                setClickListeners((ViewGroup) child);
            }
            if (i == size) {
                break;
            }
        }
    }

    /**
     * Sets view's summary from the action code: 7 uses the row's stored app string, 8 uses the
     * stored intent's shortcut name, and any other code indexes list directly.
     */
    public static void updateSummary(final FragmentActivity activity, final int value, final MDPrefView view, final String[] list) {
        String hiddenApps;
        // Hidden apps are read from the "hide_apps_pref_name" store first. The store named by
        // getPrefsName is tried only when that is empty, and if both are empty the hidden list
        // below ends up empty.
        if (TextUtils.isEmpty(hiddenApps = PreferenceHelper.getInstance(activity).getString("hide_apps_pref_name", "pref_hide_apps", ""))) {
            hiddenApps = PreferenceHelper.getInstance(activity).getString(PreferenceHelper.getPrefsName(activity), "pref_hide_apps", "");
        }

        final String specs = hiddenApps;
        specs.getClass();
        final Pattern compile = Pattern.compile(";");
        compile.getClass();

        final String input = specs;
        final Matcher matcher = compile.matcher(input);
        Object list2 = null;
        // Splits on ';' and keeps empty pieces. A string with no ';' yields a one-element list of
        // the whole string, and "a;;b" yields a, an empty piece, and b.
        if (!matcher.find()) {
            list2 = java.util.Collections.singletonList(input.toString());
        } else {
            final ArrayList list3 = new ArrayList(10);
            int i = 0;
            do {
                // Each piece runs from the end of the previous ';' to the start of the current
                // one.
                list3.add(input.subSequence(i, matcher.start()).toString());
                i = matcher.end();
            } while (matcher.find());
            // The text after the last ';' is always added, so "a;b;" gives a, b and an empty last
            // piece.
            list3.add(input.subSequence(i, input.length()).toString());

            list2 = list3;
        }
        // drop trailing empty entries; nothing left gives an empty list
        boolean trimmed = false;
        if (((Collection) list2).isEmpty() == false) {
            final ListIterator listIterator = ((List) list2).listIterator(((List) list2).size());
            while (listIterator.hasPrevious()) {
                if (((CharSequence) listIterator.previous()).length() != 0) {
                    // nextIndex() is the index of the element that previous() just returned, so
                    // adding 1 keeps that element: for a, b and an empty piece, the first two are
                    // kept.
                    list2 = new ArrayList(((List) list2).subList(0, listIterator.nextIndex() + 1));
                    trimmed = true;
                    break;
                }
            }
        }
        // This is also reached when every piece is empty, for example when the stored string is ""
        // (one empty piece), so no hidden app can match.
        if (!trimmed) {
            list2 = java.util.Collections.emptyList();
        }
        final String[] array = (String[]) ((Collection) list2).toArray(new String[0]);
        switch (value) {
            case 7: {
                // The row's app string is stored under the row key plus "_string". If nothing is
                // stored, the switch breaks and the summary is left as it was.
                final String swipeDownString = FileUtils.getString(activity, view.key + "_string", null);
                String[] split;
                if (swipeDownString == null) {
                    split = null;
                } else {
                    // Fields are separated by ';'. Field 0 is compared with the hidden list, and
                    // field 2 is shown as the label: "p;x;Name" shows Name unless p is hidden.
                    split = swipeDownString.split(";");
                }
                if (split != null) {
                    try {
                        // an action pointing at a hidden app shows the first entry instead of its label
                        for (int length = array.length, j = 0; j < length; ++j) {
                            if (TextUtils.equals((CharSequence) array[j], (CharSequence) split[0])) {
                                view.setSummary(list[0]);
                                return;
                            }
                        }
                        // A string with fewer than three fields throws
                        // ArrayIndexOutOfBoundsException here; the catch swallows it and the
                        // summary stays unchanged.
                        view.setSummary(split[2]);
                    } catch (Exception ignored) {
                    }
                    return;
                }
                break;
            }
            case 8: {
                final String intentUri = ContextUtils.getIntentUri(activity, view.key);
                String stringExtra;
                try {
                    // The stored intent URI is parsed with flags 0. A shortcut name saved as an
                    // extra is preferred; a missing extra and a URI that fails to parse both fall
                    // back to list[8].
                    final Intent uri = Intent.parseUri(intentUri, 0);
                    String s;
                    if ((s = uri.getStringExtra("shortcut_extra_name")) == null) {
                        s = list[value];
                    }
                    stringExtra = s;
                } catch (URISyntaxException ex) {
                    stringExtra = list[value];
                }
                view.setSummary(stringExtra);
                return;
            }
            default:
                // A code outside the array bounds throws here; onResume catches that and calls
                // again with 0.
                view.setSummary(list[value]);
        }
    }
}
