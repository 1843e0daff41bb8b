package com.lib.ch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.example.feedback_client.localserver.LocalHelpdeskServer;

import com.lib.a.i;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The charging configuration check, a library call here: nothing in the program sets its address
 * or starts it, so the test plays the caller (it sets the control address and starts the service)
 * against the local configuration server, and reads what the service stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingVersionServiceTest {
    private LocalHelpdeskServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = LocalHelpdeskServer.start(0);
        app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(i.PREF_SERVER_URL, server.baseUrl).commit();
        server.productConfig.put("conf_version", 3);
        server.productConfig.put("ch_style", ChargingVersionService.CH_STYLE_BLINK);
        server.productConfig.put("da_server", "203.0.113.11");
        ChargingVersionService.setControlCommonUrl("");
    }

    @After
    public void stopServer() {
        server.stop();
        ChargingVersionService.setControlVersionUrl("");
    }

    /** Whether the service told the app that the config changed. */
    private boolean changed() {
        return shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(b -> (app.getPackageName() + ChargingVersionService.ACTION_CONTROL_VERSION).equals(b.getAction()));
    }

    /** The caller starts the service; the phone runs it; the test waits until it is done. */
    private SharedPreferences run() throws InterruptedException {
        ChargingVersionService.startService(app);
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(ChargingVersionService.class, started).create().startCommand(0, 1);
        for (int n = 0; n < 200 && !changed(); n++) {
            Thread.sleep(25);
        }
        return app.getSharedPreferences(ChargingVersionService.PREF_SHARED_NAME, Context.MODE_PRIVATE);
    }

    @Test
    public void fetchesAndStoresTheConfig() throws Exception {
        ChargingVersionService.setControlVersionUrl(server.baseUrl + "cfg.example/cfg/product.json");
        SharedPreferences pref = run();
        assertEquals(3, pref.getInt("conf_version", 0));
        assertEquals(ChargingVersionService.CH_STYLE_BLINK, pref.getInt(ChargingVersionService.PREF_CH_STYLE, -1));
        assertEquals("203.0.113.11", ChargingVersionService.getServiceIP(app));
        // Fetched now: no new fetch is due for twelve hours.
        assertFalse(ChargingVersionService.isLoadVersionData(app));
        assertTrue(changed());
    }

    @Test
    public void withoutAnAnswerAsksTheConfigServerWhereTheConfigIs() throws Exception {
        ChargingVersionService.setControlVersionUrl(server.baseUrl + "cfg.example/cfg/missing.json");
        SharedPreferences pref = run();
        assertEquals(3, pref.getInt("conf_version", 0));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/cfg.example/cfg/get_new_cfg.php")));
        assertTrue(server.requests.contains("/cfg.example/cfg/product.json"));
    }
}
