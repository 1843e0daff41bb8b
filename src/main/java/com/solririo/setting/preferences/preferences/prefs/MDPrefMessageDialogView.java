/*
 * Preference row whose dialog shows up to two messages read from XML. When a font holder is
 * attached, it also starts font loading in the background as the dialog opens. onShow lazily
 * creates one shared looper thread, marks the loader as loading and posts a load request that
 * carries the context and a callback handler for the owning settings screen; onDismiss clears the
 * flag. createDialogView hides each message view whose text is empty.
 */
package com.solririo.setting.preferences.preferences.prefs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import launcher.novel.launcher.app.setting.fragment.SettingLookFeel;
import launcher.novel.launcher.app.v2.R;

import unnamed.FontCallback;
import unnamed.FontChangeListener;
import unnamed.FontLoadRequest;
import unnamed.FontLoader;
import unnamed.MultiTypeHandler;
import kotlin.jvm.functions.Function1;
import unnamed.PrefStyleables;

public class MDPrefMessageDialogView extends MDPrefDialogView implements DialogInterface.OnShowListener {

    // No initial value: initAttributes runs from the base constructor, before field initializers,
    // so an initializer here would overwrite the messages read from the layout.
    public String firstMessage;
    public String secondMessage;
    public TextView firstMessageView, secondMessageView;

    public MDPrefMessageDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MDPrefMessageDialogView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    /**
     * Set from outside. When it is null, onShow and onDismiss do nothing; when it is set, its
     * owner is cast to SettingLookFeel, so it must belong to that screen.
     */
    public FontChangeListener fontHolder = null;


    @Override
    public final void onClick(View v) {
        // Each click opens the dialog through the base showDialog.
        showDialog();
    }


    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (fontHolder != null)
        {
            ((SettingLookFeel) fontHolder.owner).userFonts.loading = false;
        }
    }


    @Override
    public final void onShow(DialogInterface dialog) {
        if (fontHolder != null)
        {
            SettingLookFeel settings = (SettingLookFeel) fontHolder.owner;
            FontLoader fonts = settings.userFonts;

            Context context = settings.requireContext();

            // new Handler(Callback) binds to the looper of the calling thread, so the loader's
            // results come back on the thread that showed the dialog.
            Handler callbackHandler = new Handler(new FontCallback((SettingLookFeel) fontHolder.owner));
            // Locking on the class means two rows showing dialogs at once still create only one
            // HandlerThread. The thread is then kept and reused on later shows.
            synchronized (FontLoader.class) {
                if ((Looper) fonts.looper == null) {
                    HandlerThread thread = new HandlerThread("fonthandler");
                    thread.start();
                    fonts.looper = thread.getLooper();
                }
            }

            // Raised before the request is sent, so the flag is already up when the loader thread
            // starts work.
            fonts.loading = true;
            Looper looper = (Looper) fonts.looper;

            MultiTypeHandler loaderHandler = new MultiTypeHandler(fonts, looper, 5);
            // Message 0 carries the request to the loader thread through the shared looper.
            Message message = loaderHandler.obtainMessage(0);
            FontLoadRequest request = new FontLoadRequest();
            request.context = context;
            request.handler = callbackHandler;
            message.obj = request;
            loaderHandler.sendMessage(message);
        }
    }


    @Override
    public final void initAttributes(AttributeSet attrs) {
        super.initAttributes(attrs);

        // A layout already chosen by XML or by the base class wins; only 0 falls back to the
        // message dialog layout.
        if (layoutRes == 0)
        {
            layoutRes = R.layout.md_dialog_message_view;
        }

        // Only attributes that are present set the messages, so a missing one stays null and its
        // view is hidden later.
        TypedArray a = getContext().obtainStyledAttributes(attrs, PrefStyleables.MESSAGE_DIALOG);
        if (a.hasValue(0))
            firstMessage = a.getString(0);
        if (a.hasValue(1))
            secondMessage = a.getString(1);
        a.recycle();
    }

    @Override
    public final Function1 createDialogView(View rootView) {
        if (rootView != null) {

            firstMessageView = (TextView) rootView.findViewById(R.id.message1);
            secondMessageView = (TextView) rootView.findViewById(R.id.message2);
            if (firstMessageView != null)
            {
                // TextUtils.isEmpty treats null and "" alike, so an unset message collapses its
                // view with GONE instead of leaving blank space.
                if (TextUtils.isEmpty(firstMessage))
                    firstMessageView.setVisibility(View.GONE);
                else
                {
                    firstMessageView.setVisibility(View.VISIBLE);
                    firstMessageView.setText(firstMessage);
                }

            }
            if (secondMessageView != null)
            {
                if (TextUtils.isEmpty(secondMessage))
                    secondMessageView.setVisibility(View.GONE);
                else
                {
                    secondMessageView.setVisibility(View.VISIBLE);
                    secondMessageView.setText(secondMessage);
                }

            }
        }

        // No callback is returned; the views are filled in place.
        return null;
    }




}
