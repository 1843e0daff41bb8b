/*
 * Turns the action number given at construction into what a click on the about page opens. Actions
 * 0, 1 and 2 open HelpActivity screens, 3 and 4 open the launcher's app-store page, and any other
 * number opens the feedback activity. Every branch takes its context from the SettingAbout
 * fragment at the moment of the click. The fragment must therefore be attached, because
 * requireContext and requireActivity throw when it is not.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.feedback_client.MainActivity;

import launcher.novel.launcher.app.setting.HelpActivity;
import launcher.novel.launcher.app.setting.fragment.SettingAbout;

/** Click handler for the entries of the about settings page. */
public final class AboutClickListener implements View.OnClickListener {
    public final SettingAbout about;
    public final int action;

    public AboutClickListener(SettingAbout a, int b) {
        action = b;
        about = a;
    }

    @Override public final void onClick(View view) {
        Context ctxt;
        SettingAbout a = about;
        Intent intent;
        // Cases 0, 1 and 2 differ only in the switch_webview_select extra (205, 206, 203), and
        // cases 3 and 4 do the same thing. The default branch therefore also catches negative or
        // unknown action numbers.
        switch (action) {
        default:
            ctxt = a.requireActivity();
            intent = new Intent("feedback.intent.openactivity");
            intent.setClass(ctxt, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Version name and code are passed to the feedback screen as fixed strings, so they
            // must be edited here when the app version changes.
            intent.putExtra("product_version", "5.8");
            intent.putExtra("product_version_code", "47");
            ctxt.startActivity(intent);
            break;
        case 0:
            ctxt = a.requireContext();
            intent = new Intent(ctxt, HelpActivity.class);
            intent.putExtra("show_or_hide_title", 101);
            intent.putExtra("switch_webview_select", 205);
            ctxt.startActivity(intent);
            break;
        case 1:
            ctxt = a.requireContext();
            intent = new Intent(ctxt, HelpActivity.class);
            intent.putExtra("show_or_hide_title", 101);
            intent.putExtra("switch_webview_select", 206);
            ctxt.startActivity(intent);
            break;
        case 2:
            ctxt = a.requireContext();
            intent = new Intent(ctxt, HelpActivity.class);
            intent.putExtra("show_or_hide_title", 101);
            intent.putExtra("switch_webview_select", 203);
            ctxt.startActivity(intent);
            break;
        case 3:
            FileUtils.openAppStore(a.requireActivity(), "launcher.novel.launcher.app.v2");
            break;
        case 4:
            FileUtils.openAppStore(a.requireActivity(), "launcher.novel.launcher.app.v2");
            break;
        }
    }
}
