// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import android.view.View;
import android.view.WindowManager;

/**
 * Makes the view that the ads SDK's policy validator shows over an ad's web view in its own window.
 */
public interface WindowAdFactory {
    View a(View webView, WindowManager windowManager) throws WebViewUnavailableException;
}
