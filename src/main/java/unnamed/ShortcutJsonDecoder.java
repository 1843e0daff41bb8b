package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.UserHandle;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URISyntaxException;

import launcher.novel.launcher.app.compat.UserManagerCompat;

/**
 * One entry of the install queue as stored: a JSON object with the launch intent
 * ("intent.launch", as a URI), the user's serial number ("userHandle") and the type flags.
 */
public class ShortcutJsonDecoder extends JSONObject {
    public final Intent launchIntent;
    public final UserHandle user;

    public ShortcutJsonDecoder(Context context, String encoded) throws JSONException, URISyntaxException {
        super(encoded);
        // getString throws JSONException when "intent.launch" is absent, and a malformed URI
        // throws URISyntaxException.
        launchIntent = Intent.parseUri(getString("intent.launch"), 0);
        // An entry without a serial number belongs to the current user.
        user = has("userHandle")
                ? UserManagerCompat.getInstance(context).getUserForSerialNumber(getLong("userHandle"))
                : android.os.Process.myUserHandle();
        // A serial number that maps to no user makes the whole entry fail, as bad JSON would.
        if (user == null) {
            throw new JSONException("Invalid user");
        }
    }
}
