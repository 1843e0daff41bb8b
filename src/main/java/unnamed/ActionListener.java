package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.welrovan.theme.ThemeLoader;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.ThemeDetailActivity;

import launcher.novel.launcher.app.v2.R;

/**
 * Buttons of the theme detail screen. Kind 0, the like icon: likes or unlikes the theme (kept
 * under its name, with a vote to the vote server). Kind 1, the download button: a downloaded theme
 * opens its preview; a prime theme sends a user who is not prime to the prime screen; any other
 * theme is downloaded.
 */
public final class ActionListener implements View.OnClickListener {
    public final ThemeDetailActivity activity;
    public final int kind;

    public ActionListener(ThemeDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ThemeItem theme = activity.getDataBean();
        if (kind == 0) {
            // This is the stored like count for the theme's name. Likes are kept by name, so two
            // themes with one name share a count.
            int likeNum = ThemeLoader.getLikeNum(activity, theme.likeCount, theme.name);
            // liked is the new state, the opposite of the one stored now.
            boolean liked = !ThemeLoader.isLiked(activity, theme.name);
            if (liked) {
                likeNum++;
                ThemeLoader.voteUp(activity, theme);
            } else {
                likeNum--;
                ThemeLoader.voteDown(activity, theme);
            }
            // Count and state are stored before the views change, so reopening the screen shows
            // the same values.
            ThemeLoader.setLikeNum(activity, likeNum, theme.name);
            ThemeLoader.setLiked(activity, theme.name, liked);
            theme.liked = liked;
            activity.getBinding().likeTv.setText(String.valueOf(likeNum));
            activity.getBinding().likeIvSelect.setImageResource(liked ? R.drawable.ic_love_selected : R.drawable.ic_love);
            return;
        }
        // The downloaded check comes first, so a downloaded prime theme opens its preview even for
        // a user who is not prime.
        if (activity.isDownloaded()) {
            BootStateHelper.startThemePreview(activity, theme);
            activity.finish();
            return;
        }
        if (theme.isPrime && !KKStoreTabHostActivity.isPrimeUser(activity.getApplicationContext())) {
            Intent primeIntent = new Intent("com.welrovan.PrimeActivity");
            // setPackage limits the intent to this app's own activities.
            primeIntent.setPackage(activity.getPackageName());
            // startActivity throws when nothing handles the action. The toast then tells the user
            // the theme is prime only.
            try {
                activity.startActivity(primeIntent);
            } catch (Exception e) {
                Toast.makeText(activity, R.string.theme_prime_only, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        activity.startDownload();
    }
}
