package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import launcher.novel.launcher.app.setting.fragment.SettingLookFeel;
import launcher.novel.launcher.app.v2.R;

/**
 * Shows the progress of the font scan in the "find fonts" dialog, and refreshes the font list of
 * the look and feel page when the scan ends.
 */
public final class FontCallback implements Handler.Callback {
    public final SettingLookFeel page;

    public FontCallback(SettingLookFeel page) {
        this.page = page;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Messages that are not from a font scan, or that arrive after the page's binding is gone,
        // are left unhandled.
        if (!(message.obj instanceof FontLoadRequest) || page.lookFeelBinding == null) {
            return false;
        }
        FontLoadRequest request = (FontLoadRequest) message.obj;
        TextView first = page.getBinding().scanFontPref.firstMessageView;
        TextView second = page.getBinding().scanFontPref.secondMessageView;
        // The codes follow FontLoadRequest.
        switch (message.arg1) {
            case 1:
                // A missing message view drops the update, but the message still counts as
                // handled.
                if (second != null) {
                    second.setText(request.packageName);
                }
                return true;
            case 2:
                if (first != null) {
                    first.setText(page.getResources().getString(R.string.pref_scan_font_found, request.count));
                }
                return true;
            case 3:
                if (second != null) {
                    second.setText(request.completed ? R.string.pref_scan_font_done : R.string.pref_scan_font_stopped);
                }
                // getContext is null once the page is detached. The font list is then not
                // reloaded.
                if (page.getContext() != null) {
                    page.loadFonts();
                }
                return true;
            default:
                return false;
        }
    }
}
