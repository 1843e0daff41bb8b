/*
 * Walks the user through choosing an unlock pattern using numbered UI stages 1 to 6. setStage
 * turns a stage into header, footer, title and button text, enables or disables input, and
 * switches views or schedules a delayed runnable. Pattern events arrive through patternListener.
 * The confirm button in stage 2 returns to stage 1. In stage 6 it writes chosenPattern to default
 * shared preferences as a digit string and finishes. uiStage and chosenPattern are saved in
 * onSaveInstanceState and read back in onCreate before setStage runs.
 */
package com.welrovan.extra.lock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.midelor.ToolbarActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import launcher.novel.launcher.app.v2.R;

import unnamed.LinkClickSpan;
import unnamed.PatternCell;
import unnamed.PostCallback;
import unnamed.ProtoUtil;
import unnamed.WallpaperHelper2;

public class ChooseLockPattern extends ToolbarActivity implements View.OnClickListener {
    public LockPatternView lockPatternView;
    public TextView confirmButton;
    public View backButton;
    public TextView headerView;
    /**
     * Null means no pattern is held. onKeyDown clears it, onCreate restores it, and confirming in
     * stage 6 encodes it.
     */
    public ArrayList chosenPattern = null;
    public TextView footerView;
    public ViewSwitcher viewSwitcher;
    public ImageView headerIcon;
    public TextView titleView;
    public final WallpaperHelper2 patternListener = new WallpaperHelper2(7, this);
    /**
     * Valid values are 1 to 6; any other value makes setStage's switches execute throw null.
     */
    public int uiStage = 1;
    /**
     * Posted 1750 ms after entering two of the stage branches in setStage.
     */
    public final PostCallback hideRunnable = new PostCallback(17, this);

    /**
     * Fixed example cells along the top row and down the right column, which patternToString would
     * render as "12369". It is shown through setPattern in one stage branch.
     */
    public final List defaultPattern;

    {
        ArrayList list = new ArrayList<>();
        list.add(PatternCell.of(0, 0));
        list.add(PatternCell.of(0, 1));
        list.add(PatternCell.of(0, 2));
        list.add(PatternCell.of(1, 2));
        list.add(PatternCell.of(2, 2));
        defaultPattern = Collections.unmodifiableList(list);
    }

    /**
     * Uses 1102 as both the request code and the extra that later decides whether RESULT_OK is
     * set. If the first start throws, it retries with FLAG_ACTIVITY_NEW_TASK.
     */
    public static void launchForResult(Context context) {
        Intent intent = new Intent(context, ChooseLockPattern.class);
        intent.putExtra("extra_requestcode_tag", 1102);
        intent.putExtra("is_from_hide_app_activity", Boolean.FALSE);
        try {
            ((Activity) context).startActivityForResult(intent, 1102);
        } catch (Exception e) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ((Activity) context).startActivityForResult(intent, 1102);
        }
    }

    public final void setStage(int stage) {
        this.uiStage = stage;
        TextView view = headerView;
        // Only stage 3's header is a format string, filled with the number 4.
        if (stage == 3) {
            view.setText(this.getResources().getString(ProtoUtil.stageHeaderText(stage), Integer.valueOf(4)));
        } else {
            view.setText(ProtoUtil.stageHeaderText(stage));
        }
        int b = ProtoUtil.stageFooterText(stage);
        TextView view2 = footerView;
        // A footer id of -1 blanks the footer. The help text becomes one clickable span, and 33 is
        // SPAN_INCLUSIVE_INCLUSIVE. The LinkMovementMethod set in onCreate is what makes the span
        // respond to taps.
        if (b == -1) {
            view2.setText("");
        } else if (b == R.string.lock_pattern_help) {
            LinkClickSpan span = new LinkClickSpan(this, 2);
            String string = this.getString(R.string.lock_pattern_help);
            SpannableStringBuilder builder = new SpannableStringBuilder(string);

            builder.setSpan(span, 0, builder.length(), 33);
            view2.setText(builder);
        } else {
            view2.setText(b);
        }

        int text;
        TextView view3 = titleView;
        // Stage 2 shows the help title and every other valid stage shows the hidden-apps title.
        switch (stage) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
                text = R.string.lock_hidden_apps_titles;
                break;
            case 2:
                text = R.string.lock_help_titles;
                break;
            default:
                throw null;
        }

        view3.setText(text);

        boolean north;
        TextView view4 = this.confirmButton;
        // Only stage 6 relabels the button as confirm.
        switch (stage) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                text = R.string.know;
                break;
            case 6:
                text = R.string.confirm;
                break;
            default:
                throw null;
        }

        view4.setText(text);

        // Drawing is allowed in stages 1, 3, 4 and 5 and blocked in stages 2 and 6.
        switch (stage) {
            case 1:
            case 3:
            case 4:
            case 5:
                north = true;
                break;
            case 2:
            case 6:
                north = false;
                break;
            default:
                throw null;
        }

        LockPatternView view5 = this.lockPatternView;
        if (north) {
            view5.inputEnabled = true;
        } else {
            view5.inputEnabled = false;
        }

        // Display mode resets to 1 on every stage change before any branch below overrides it.
        view5.setDisplayMode(1);
        // Branches on ProtoUtil.ordinal of the stage. Index 0 shows the first switcher child with
        // a cleared, visible pattern. Index 1 shows the second child with the default pattern.
        // Indexes 2 and 4 switch to mode 3 and schedule hideRunnable. Index 3 only clears. Index 5
        // shows the second child, hides the pattern view and sets the success icon.
        int int0 = ProtoUtil.ordinal(this.uiStage);
        if (int0 != 0) {
            if (int0 != 1) {
                Runnable runnable = this.hideRunnable;
                if (int0 != 2) {
                    if (int0 != 3) {
                        if (int0 != 4) {
                            if (int0 != 5) {
                                return;
                            } else {
                                viewSwitcher.setDisplayedChild(1);
                                lockPatternView.setVisibility(View.GONE);

                                headerIcon.setImageResource(R.drawable.ic_set_pattern_success);
                                return;
                            }
                        } else {
                            lockPatternView.setDisplayMode(3);
                            // Removing the pending runnable first keeps repeated stage changes
                            // from queueing it twice.
                            lockPatternView.removeCallbacks(runnable);
                            lockPatternView.postDelayed(runnable, 1750L);
                            return;
                        }
                    } else {
                        lockPatternView.clearPattern();
                        return;
                    }
                } else {
                    lockPatternView.setDisplayMode(3);
                    lockPatternView.removeCallbacks(runnable);
                    lockPatternView.postDelayed(runnable, 1750L);
                    return;
                }
            } else {
                viewSwitcher.setDisplayedChild(1);
                lockPatternView.setPattern(2, defaultPattern);
                return;
            }
        }
        lockPatternView.setVisibility(View.VISIBLE);

        headerIcon.setImageResource(R.drawable.setting_security_and_privacy_white);

        viewSwitcher.setDisplayedChild(0);
        lockPatternView.clearPattern();
    }

    /**
     * Each cell becomes the digit row * 3 + column + 1, in order. Cell (1, 2) gives 6, and an
     * empty list gives "".
     */
    public static String patternToString(List value) {
        String str = "";
        Iterator iterator = value.iterator();
        while (iterator.hasNext()) {
            PatternCell cell = (PatternCell) iterator.next();
            StringBuilder stringBuilder = ProtoUtil.builderOf(str);
            stringBuilder.append((cell.row * 3 + cell.column) + 1);
            str = stringBuilder.toString();
        }
        return str;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back reports result 0 (RESULT_CANCELED) before leaving.
        if (id == R.id.iv_back) {
            setResult(0);
            onBackPressed();
        }
        if (id == R.id.tv_confirm) {
            int uiStage = this.uiStage;
            if (uiStage == 2) {
                this.setStage(1);
            } else if (uiStage == 6) {
                String patternToString = patternToString(this.chosenPattern);
                // commit writes synchronously, so the pattern is stored before finish runs.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("pref_unlock_pattern", patternToString).commit();
                // The tag defaults to 1100 when absent, so RESULT_OK (-1) is set only for launches
                // tagged 1102.
                if (this.getIntent().getIntExtra("extra_requestcode_tag", 1100) == 1102) {
                    this.setResult(-1);
                }
                this.finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_lock_pattern);

        View top = findViewById(R.id.title);
        if (top != null) {
            insetViews.add(top);
        }
        headerIcon = findViewById(R.id.iv_header);
        headerView = findViewById(R.id.headerText);
        titleView = findViewById(R.id.header_title);

        LockPatternView view = findViewById(R.id.lockPattern);
        lockPatternView = view;
        // The listener receives the pattern view's events. Stealth mode and tactile feedback are
        // both turned off.
        view.onPatternListener = patternListener;
        view.inStealthMode = false;
        view.tactileFeedbackEnabled = false;
        footerView = findViewById(R.id.footerText);
        footerView.setMovementMethod(LinkMovementMethod.getInstance());

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        confirmButton = findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(this);
        viewSwitcher = findViewById(R.id.view_switcher);
        Animation in = AnimationUtils.loadAnimation(this, R.anim.anim_view_switcher_in);
        Animation out = AnimationUtils.loadAnimation(this, R.anim.anim_view_switcher_out);
        viewSwitcher.setInAnimation(in);
        viewSwitcher.setOutAnimation(out);
        viewSwitcher.setDisplayedChild(0);

        // The root layout forwards touches that nothing else handles to the pattern view.
        LinearLayoutWithDefaultTouchRecepient ll = (LinearLayoutWithDefaultTouchRecepient) findViewById(R.id.topLayout);
        ll.touchTarget = view;

        // A fresh start begins at stage 1. On recreation, the pattern is decoded before setStage
        // so the restored stage can use it.
        if (savedInstanceState == null) {
            setStage(1);
        } else {
            String pattern = savedInstanceState.getString("chosenPattern");
            if (pattern != null) {
                ArrayList pattern0 = new ArrayList<>();
                byte[] bs = pattern.getBytes();
                for (byte b : bs) {
                    // Each byte is a cell index 0 to 8, written by onSaveInstanceState. For
                    // example, byte 5 gives row 5 / 3 = 1 and column 5 % 3 = 2.
                    pattern0.add(PatternCell.of(b / 3, b % 3));
                }
                this.chosenPattern = pattern0;
            }
            // The saved int indexes the array from ProtoUtil.values(6) to get back the stage.
            setStage(ProtoUtil.values(6)[savedInstanceState.getInt("uiStage")]);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent down) {
        // Back from stage 2 returns to stage 1. Back from stages 4, 5 or 6 discards the chosen
        // pattern and restarts at stage 1. Other cases fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && down.getRepeatCount() == 0 && this.uiStage == 2) {
            this.setStage(1);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int uiStage = this.uiStage;
            if (uiStage == 4 || uiStage == 6 || uiStage == 5) {
                this.chosenPattern = null;
                lockPatternView.clearPattern();
                this.setStage(1);
                return true;
            }
        }
        return super.onKeyDown(keyCode, down);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The stage is stored through ProtoUtil.ordinal, which the restore path reverses with
        // ProtoUtil.values.
        outState.putInt("uiStage", ProtoUtil.ordinal(uiStage));
        ArrayList arrayList = this.chosenPattern;
        if (arrayList != null) {
            int size = arrayList.size();
            byte[] bytes = new byte[size];
            for (int i = 0; i < size; i++) {
                PatternCell cell = (PatternCell) arrayList.get(i);
                // Each cell is packed into one byte as row * 3 + column. This is the encoding
                // onCreate decodes with / 3 and % 3.
                bytes[i] = (byte) (cell.row * 3 + cell.column);
            }
            outState.putString("chosenPattern", new String(bytes));
        }
    }

}
