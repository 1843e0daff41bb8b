package com.example.feedback_client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.example.feedback_client.localserver.LocalHelpdeskServer;

import launcher.novel.launcher.app.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.RecordInfo;

/**
 * The feedback screen as settings › About opens it, against the local help desk: an issue and a
 * suggestion are sent, an empty text or no type is refused, and the help desk's reply shows in
 * the conversation.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-port-xhdpi")
public class FeedbackTest {
    private LocalHelpdeskServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl carries the one chosen.
        server = LocalHelpdeskServer.start(0);
        // Unlike apply, commit has written the URL before it returns, so the screen reads the
        // local server.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(HelpdeskServer.PREF_SERVER_URL, server.baseUrl).commit();
    }

    @After
    public void stopServer() {
        // Frees the port and the server's thread for the next test.
        server.stop();
    }

    /** The main looper runs until the condition holds (the sends run on their own threads). */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 200 tries of 25 ms, about 5 s. It returns without failing, so the assertions
        // after it decide.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A last idle delivers what the final background step posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void send(MainActivity feedback, int type, String text) throws InterruptedException {
        // A type of 0 leaves both buttons unchecked, which tests the refusal.
        if (type != 0) {
            feedback.typeGroup.check(type);
        }
        feedback.messageInput.setText(text);
        feedback.submitButton.performClick();
        // Runs the main-thread part of the click; the send itself finishes on another thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendsIssueAndSuggestionAndShowsTheReply() throws Exception {
        Intent open = new Intent("feedback.intent.openactivity").setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("product_version", "5.8").putExtra("product_version_code", "47");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, open).setup();
        MainActivity feedback = controller.get();

        send(feedback, 0, "The dock is empty");
        assertEquals("Choose from Issue and Suggestion", ShadowToast.getTextOfLatestToast());
        send(feedback, R.id.feedback_issue_rb, "");
        assertEquals("Please input text", ShadowToast.getTextOfLatestToast());
        // The refused sends reach no server.
        assertEquals(0, server.feedback.size());

        send(feedback, R.id.feedback_issue_rb, "The dock is empty");
        // Each send is waited for before the next, so the server holds them in send order.
        waitFor(() -> feedback.messages.size() == 1);
        send(feedback, R.id.feedback_suggestion_rb, "Add a weather widget");
        waitFor(() -> feedback.messages.size() == 2);
        assertEquals(2, server.feedback.size());
        assertTrue(server.feedback.get(0).contains("\"feedback_type\":\"issue\""));
        assertTrue(server.feedback.get(1).contains("\"feedback_type\":\"suggestion\""));
        // the version is the package's own, as the manifest declares it
        assertTrue(server.feedback.get(0).contains("\"product_version\":\"5.8\",\"product_version_code\":\"47\""));
        assertEquals(feedback.getString(R.string.feedback_succeed), ShadowToast.getTextOfLatestToast());

        // The help desk answers; the screen's reply service (the phone binds it for the open
        // screen) fetches the answer and the open list shows it.
        server.replies.clear();
        // The reply is stored under this device's id, the one the client reports.
        server.addReply(unnamed.FileUtils.getDeviceId(feedback), "Drag an app to the dock to fill it.");
        ServiceController<GetFeedBackService> service = Robolectric.buildService(GetFeedBackService.class,
                new Intent(feedback, GetFeedBackService.class)).create().bind();
        // Two sent messages plus the reply.
        waitFor(() -> feedback.messages.size() == 3);
        // Newest first: the reply sits at index 0.
        RecordInfo reply = (RecordInfo) feedback.messages.get(0);
        assertEquals("Drag an app to the dock to fill it.", reply.title);
        ListView list = feedback.messageList;
        // Lets the ListView lay out its rows before getChildAt.
        shadowOf(Looper.getMainLooper()).idle();
        TextView shown = list.getChildAt(0).findViewById(R.id.tv_item_message);
        assertEquals("Drag an app to the dock to fill it.", shown.getText().toString());

        // The next check (here the screen binds again) brings only the reply that is new.
        server.addReply(unnamed.FileUtils.getDeviceId(feedback), "It is in Settings › Desktop too.");
        // Unbinding and binding again starts another check.
        service.unbind().bind();
        // Four, not five: the first reply is not added again.
        waitFor(() -> feedback.messages.size() == 4);
        // waitFor does not fail on timeout, so this assertion does.
        assertEquals(4, feedback.messages.size());
        assertEquals("It is in Settings › Desktop too.", ((RecordInfo) feedback.messages.get(0)).title);
        assertEquals("Drag an app to the dock to fill it.", ((RecordInfo) feedback.messages.get(1)).title);
    }
}
