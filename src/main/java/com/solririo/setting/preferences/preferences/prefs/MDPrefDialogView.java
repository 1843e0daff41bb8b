/*
 * Base for preference rows that open a Material alert dialog when tapped and save a value on
 * confirm. initAttributes reads the title and layout from XML and registers the click handler.
 * showDialog builds, themes and shows the dialog, then calls createDialogView to get a function
 * that reads the value back from the inflated layout. When the dialog is dismissed with a positive
 * result, that function is invoked and its result is set and saved under key. dialog is then
 * cleared so the row can open again.
 */
package com.solririo.setting.preferences.preferences.prefs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.shape.MaterialShapeDrawable;

import launcher.novel.launcher.app.v2.R;

import unnamed.DialogButtonListener;
import kotlin.jvm.functions.Function1;
import unnamed.PrefStyleables;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public abstract class MDPrefDialogView extends MDPrefView implements View.OnClickListener, DialogInterface.OnDismissListener {

    public String title;
    public int layoutRes;
    public String positiveText;
    public String negativeText;

    public DialogInterface dialog;
    /**
     * onDismiss compares this with BUTTON_POSITIVE; any other value means nothing is saved.
     */
    public int dialogResult = DialogInterface.BUTTON_NEGATIVE;

    /**
     * Set from createDialogView each time the dialog is shown, and null when no value reader was
     * created.
     */
    public Function1 valueProvider;

    public MDPrefDialogView(Context context, AttributeSet set) {
        super(context, set);
    }

    public MDPrefDialogView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
    }

    @Override
    public void onClick(View v) {
        // Avoid multiple dialogs
        if (dialog != null) {
            return;
        }
        showDialog();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A null valueProvider skips saving even on a positive result, for example when
        // createDialogView returned null.
        if (dialogResult == DialogInterface.BUTTON_POSITIVE && valueProvider != null) {
            setValue(valueProvider.invoke(null));
            saveValue(value, key);
        }
        // Cleared last, which lets onClick open a new dialog.
        this.dialog = null;
    }

    @Override
    public void initAttributes(AttributeSet set) {
        super.initAttributes(set);

        TypedArray ta = getContext().obtainStyledAttributes(set, DIALOG_ATTRS);
        if (ta != null) {
            ta.getIndexCount();
            if (ta.hasValue(0)) {
                title = ta.getString(0);
            }
            if (ta.hasValue(1)) {
                layoutRes = ta.getResourceId(1, 0);
            }
            // The button labels always come from done and cancel when the array exists, so the
            // platform fallbacks below apply only if those strings are empty.
            positiveText = getResources().getString(R.string.done);
            negativeText = getResources().getString(R.string.cancel);
            ta.recycle();
        }
        // Without a dialogTitle attribute, the row's own title is used.
        if (TextUtils.isEmpty(title)) {
            title = super.title;
        }
        if (TextUtils.isEmpty(positiveText)) {
            positiveText = getResources().getString(android.R.string.ok);
        }
        if (TextUtils.isEmpty(negativeText)) {
            negativeText = getResources().getString(android.R.string.cancel);
        }
        setOnClickListener(this);
    }

    public abstract Function1 createDialogView(View view);

    public DialogInterface showDialog() {
        // Each opening starts negative, so a result confirmed in an earlier opening is not reused.
        dialogResult = DialogInterface.BUTTON_NEGATIVE;
        // Non-positive values, including the -1 default when the theme attribute is missing, fall
        // back to the MaterialComponents dialog theme.
        int theme = getContext().getTheme().obtainStyledAttributes(PrefStyleables.DIALOG_THEME).getInt(2, -1);
        if (theme <= 0) {
            theme = R.style.Theme_MaterialComponents_DayNight_Dialog_Alert;
        }

        MaterialAlertDialogBuilder md = new MaterialAlertDialogBuilder(getContext(), theme);

        if (title != null) md.setTitle(title);

        if (!TextUtils.isEmpty(negativeText)) {
            md.setNegativeButton(negativeText, new DialogButtonListener(this, 0));
        }

        if (!TextUtils.isEmpty(positiveText)) {
            md.setPositiveButton(positiveText, new DialogButtonListener(this, 1));
        }

        View dialogView = null;
        if (!TextUtils.isEmpty(null)) {
            md.setMessage(null);
        } else if (layoutRes > 0) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflated against this view to get layout parameters but not attached to it; the
            // dialog holds it as its content.
            dialogView = inflater.inflate(layoutRes, this, false);
            md.setView(dialogView);
        }

        Drawable backgroundDrawable = md.getBackground();
        if (backgroundDrawable instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) backgroundDrawable).setCornerSize(getResources().getDimension(R.dimen.round_corner_20));
        }
        Dialog dialog = md.create();
        this.dialog = dialog;
        dialog.setOnDismissListener(this);
        // Subclasses that implement OnShowListener get the show callback without any extra wiring.
        if (this instanceof DialogInterface.OnShowListener) {
            dialog.setOnShowListener((DialogInterface.OnShowListener) this);
        }
        dialog.show();
        // createDialogView runs after show and receives the inflated view, or null when layoutRes
        // is 0.
        valueProvider = createDialogView(dialogView);
        return dialog;
    }

    public static final int[] DIALOG_ATTRS = new int[]{
            android.R.attr.dialogTitle,
            R.attr.dialogLayout
    };
}
