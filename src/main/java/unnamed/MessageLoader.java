package unnamed;

import android.os.Message;

import com.example.feedback_client.MainActivity;

/**
 * Reads the feedback screen's stored conversation (the "messages" entry of its "cache"
 * preferences) off the main thread into the screen, then tells its handler (message 300), which
 * shows it.
 */
public final class MessageLoader extends Thread {
    public static final String KEY_MESSAGES = "messages";
    public final MainActivity activity;

    public MessageLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Gives an empty string when nothing is stored yet; mode 0 opens the preferences
        // privately.
        this.activity.unusedText = this.activity.getSharedPreferences("cache", 0).getString(KEY_MESSAGES, "");
        Message message = new Message();
        message.what = 300;
        // The field is written before the send, so the handler sees it when message 300 arrives.
        this.activity.handler.sendMessage(message);
    }
}
