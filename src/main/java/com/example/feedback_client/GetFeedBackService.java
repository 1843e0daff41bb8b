/*
 * Background service that works with feedback replies from the helpdesk server. onCreate builds a
 * request JSON (device id, product name and the "time" value from the "cache" store) and a
 * handler. Binding starts one SyncThread in mode 0 until onUnbind clears it, while every start
 * command launches a new SyncThread in mode 1. postReply posts an encoded body to the reply
 * endpoint, Base64-decodes and decodes the response into reply, then sends the handler a message
 * whose what is the caller's code.
 */
package com.example.feedback_client;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Message;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FileUtils;
import unnamed.ResourceReader;
import unnamed.SyncThread;
import unnamed.MultiTypeHandler;

public class GetFeedBackService extends Service {
    /**
     * The action is built once, when this class is initialised, from the productName value at that
     * moment; a later change to MainActivity.productName does not alter it.
     */
    public static final String ACTION_UPDATE = "feedback.intent.action.UPDATE." + MainActivity.productName;
    public JSONArray replyArray;
    public JSONObject requestJson;
    public ArrayList replies;
    public String reply;
    public String lastContent;
    public final int timeout = 600000;
    public SharedPreferences prefs;
    public boolean bound;
    public SyncThread syncThread;
    public unnamed.MultiTypeHandler handler;

    public GetFeedBackService() {
        bound = false;
    }

    /**
     * Parameter i becomes message.what for the handler, and uid is the request body before
     * encoding. Every failure returns quietly, so the handler hears only about a 200 response
     * whose body was fully read.
     */
    public final void postReply(int i, String uid) {
        HttpURLConnection httpUrlConnection;
        OutputStream httpPostContent;
        String str = uid;
        try {
            // The placeholder server is reached where the feedback server setting points.
            httpUrlConnection = (HttpURLConnection) new URL(HelpdeskServer.resolve(this, "https://helpdesk.example/feedback_reply.php")).openConnection();
            // Connect and read each wait at most 5000 ms.
            httpUrlConnection.setConnectTimeout(5000);
            httpUrlConnection.setReadTimeout(5000);
            httpUrlConnection.setDoInput(true);
            httpUrlConnection.setDoOutput(true);
            httpUrlConnection.setUseCaches(false);
            httpUrlConnection.setRequestMethod("POST");
            httpUrlConnection.setRequestProperty("Connection", "Keep-Alive");
            httpUrlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            httpUrlConnection.setRequestProperty("Charset", "utf-8");
            httpUrlConnection.connect();
            httpPostContent = httpUrlConnection.getOutputStream();
        } catch (MalformedURLException e8) {
            e8.printStackTrace();
            return;
        } catch (IOException e9) {
            e9.printStackTrace();
            return;
        } catch (Exception e10) {
            e10.printStackTrace();
            return;
        }
        try {
            // The body becomes the encrypt result; a null result aborts before anything is
            // written.
            str = unnamed.ResourceReader.encrypt(uid);
            if (str == null) {
                return;
            }
        } catch (Exception e) {
            // if encoding fails the unencoded body is sent
        }
        try {
            httpPostContent.write(str.getBytes());
            // Any status other than 200 returns without notifying the handler.
            if (httpUrlConnection.getResponseCode() == 200) {
                InputStream inputStream = httpUrlConnection.getInputStream();
                byte[] arr = new byte[8192];
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Reads 8192-byte chunks until read returns -1 at end of stream, or 0.
                while (true) {
                    int tmp = inputStream.read(arr, 0, 8192);
                    if (tmp <= 0) {
                        break;
                    }
                    baos.write(arr, 0, tmp);
                }
                // If decode throws, reply keeps its previous value and the handler message is
                // still sent.
                byte[] replyBytes = Base64.decode(baos.toByteArray(), Base64.DEFAULT);
                try {
                    reply = unnamed.ResourceReader.decode(replyBytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                inputStream.close();
                httpPostContent.close();
                httpUrlConnection.disconnect();
                Message message = new Message();
                message.what = i;
                handler.sendMessage(message);
                return;
            }
            return;
        } catch (MalformedURLException e2) {
            e2.printStackTrace();
            return;
        } catch (IOException e3) {
            e3.printStackTrace();
            return;
        } catch (Exception e4) {
            e4.printStackTrace();
            return;
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Only a bind with no current thread starts one, and onBind returns null, so bound clients
        // get no binder.
        if (syncThread == null) {
            bound = true;
            syncThread = new SyncThread(this, 0);
            syncThread.start();
        }
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command starts another mode-1 thread, whatever threads are already running.
        new SyncThread(this, 1).start();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        replyArray = new JSONArray();
        requestJson = new JSONObject();
        replies = new ArrayList();
        prefs = getSharedPreferences("cache", 0);
        try {
            // Built once per service instance; "time" defaults to 0 when the cache store has no
            // entry.
            requestJson.put("uid", unnamed.FileUtils.getDeviceId(this));
            requestJson.put("product_name", MainActivity.productName);
            requestJson.put("time", prefs.getLong("time", 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (handler == null) {
            handler = new unnamed.MultiTypeHandler(this, 0);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        replyArray = null;
        replies = null;
        reply = null;
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        // Clearing syncThread lets the next onBind start a fresh thread; the old thread is not
        // interrupted here.
        bound = false;
        syncThread = null;
        return super.onUnbind(intent);
    }
}
