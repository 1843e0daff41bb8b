/*
 * Feedback screen where the user picks Issue or Suggestion, types a message and submits it.
 * onClick checks the input, fills the shared feedbackItem and, when the network is available,
 * queues it in pendingItems and starts a TaskThread; offline, it stores the text under
 * "content_cache", which onCreate puts back in the input box. toJson serialises the first queued
 * item and postFeedback sends an encoded body to the feedback endpoint. onStart binds
 * GetFeedBackService and registers a receiver for its ACTION_UPDATE; onStop saves the message list
 * on a background thread, then unbinds and unregisters. Each onStop relies on the matching onStart
 * having bound and registered.
 */
package com.example.feedback_client;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.midelor.ToolbarActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MessageTextWatcher;
import unnamed.CountryUtils;
import unnamed.FileUtils;
import unnamed.ResourceReader;
import unnamed.ReceiverCompat;
import unnamed.ViewClickHandler;
import unnamed.FeedbackItem;
import unnamed.SaveRunnable;
import unnamed.MultiTypeHandler;
import unnamed.AdIdHelper;
import unnamed.ListTouchListener;
import unnamed.SwitchingReceiver;
import unnamed.MessageLoader;
import unnamed.RecordInfo;
import unnamed.ReplyServiceConnection;
import unnamed.TaskThread;
import unnamed.MultiTypeAdapter;

public class MainActivity extends ToolbarActivity implements View.OnClickListener {

    /**
     * Static and shared across the app: GetFeedBackService builds its request and action string
     * from it, and onCreate replaces it with the package name when the activity is opened with the
     * "feedback.intent.openactivity" action.
     */
    public static String productName = "FeedBack";
    public final unnamed.ReplyServiceConnection replyConnection = new unnamed.ReplyServiceConnection();
    public TextView countText;
    public FeedbackItem feedbackItem;
    public ProgressDialog progressDialog;
    public RecordInfo listHolder;
    /**
     * Items waiting to be sent; each online submit adds the shared feedbackItem here.
     */
    public ArrayList pendingItems;
    public MultiTypeAdapter adapter;
    public SharedPreferences.Editor cacheEditor;
    public ArrayList messages;
    public JSONArray cachedMessages;
    public unnamed.MultiTypeHandler handler;
    public EditText messageInput;
    public ListView messageList;
    public RadioGroup typeGroup;
    public TextView submitButton;
    public RelativeLayout addImageLayout;
    public String productVersion;
    public String productVersionCode;
    public String content;
    public String unusedText;
    public ImageView deleteImage;
    public ImageView addImageView;
    public RadioButton issueButton;
    public RadioButton suggestionButton;
    public TextView addImageText;
    public final unnamed.SwitchingReceiver replyReceiver = new unnamed.SwitchingReceiver(10, this);
    public final unnamed.MessageTextWatcher textWatcher = new unnamed.MessageTextWatcher(this, 1);
    
    /**
     * Only element 0 is serialised: a list of three items yields the JSON of the first one alone,
     * and a null or empty list returns "" without building anything.
     */
    public static String toJson(ArrayList uid) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        String str = "";
        if ((uid == null) || (uid.size() <= 0)) {
            return str;
        }

        jsonObject.put("uid", ((FeedbackItem) uid.get(0)).uid);
        jsonObject.put("feedback_type", ((FeedbackItem) uid.get(0)).type);
        jsonObject.put("content", ((FeedbackItem) uid.get(0)).content);
        jsonObject.put("phone_model", ((FeedbackItem) uid.get(0)).phoneModel);
        jsonObject.put("android_version", ((FeedbackItem) uid.get(0)).androidVersion);
        jsonObject.put("country", ((FeedbackItem) uid.get(0)).country);
        jsonObject.put("operator", ((FeedbackItem) uid.get(0)).operator);
        jsonObject.put("product_name", ((FeedbackItem) uid.get(0)).productName);
        jsonObject.put("product_version", ((FeedbackItem) uid.get(0)).productVersion);
        jsonObject.put("product_version_code", ((FeedbackItem) uid.get(0)).productVersionCode);
        str = jsonObject.toString();
        return str;
    }

    /**
     * Static, so it needs no activity, and it makes a blocking network call that Android forbids
     * on the main thread. The argument is passed through ResourceReader.encrypt before it is
     * written, IO errors reach the caller, and only a connect timeout of 5000 ms is set.
     */
    public static boolean postFeedback(String uid) throws IOException {
        // The placeholder server is reached where the feedback server setting points.
        HttpURLConnection urlConnection = (HttpURLConnection) new URL(HelpdeskServer.resolve("https://helpdesk.example/feedback.php")).openConnection();

        urlConnection.setConnectTimeout(5000);
        urlConnection.setDoInput(true);
        urlConnection.setDoOutput(true);
        urlConnection.setUseCaches(false);
        urlConnection.setRequestMethod("POST");
        urlConnection.setRequestProperty("Connection", "Keep-Alive");
        urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        urlConnection.setRequestProperty("Charset", "utf-8");
        urlConnection.connect();
        OutputStream outputStream = urlConnection.getOutputStream();
        String str = unnamed.ResourceReader.encrypt(uid);
        outputStream.write(str.getBytes());
        outputStream.flush();
        outputStream.close();
        final int responseCode = urlConnection.getResponseCode();
        Log.i("MainActivity", "" + responseCode);
        urlConnection.disconnect();
        // Only exactly 200 counts as success; 201 or 500 both give false.
        boolean bool = (responseCode == 200)
                ? true : false;
        return bool;
    }

    @Override
    public final int getToolbarColor() {
        return -591365;
    }

    @Override
    public final void setToolbarTextColor(int i) {
        // The argument is ignored and a fixed colour is always passed on.
        super.setToolbarTextColor(-16777216);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.feedback_btn_submit) {
            // One of the two radio buttons must be checked before the text is even read.
            if ((!issueButton.isChecked()) && (!suggestionButton.isChecked())) {
                Toast.makeText(MainActivity.this, "Choose from Issue and Suggestion", Toast.LENGTH_LONG).show();
            } else {
                content = messageInput.getText().toString();
                // TextUtils.isEmpty checks only for zero length, so a message of three spaces
                // passes.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(MainActivity.this, "Please input text", Toast.LENGTH_LONG).show();
                } else {
                    if (issueButton.isChecked()) {
                        feedbackItem.type = "issue";
                    } else {
                        feedbackItem.type = "suggestion";
                    }
                    // The dialog is shown before the network check; the offline branch cancels it,
                    // and the online branch leaves it open for later code to dismiss.
                    progressDialog.show();
                    feedbackItem.content = content;
                    if (unnamed.AdIdHelper.isNetworkAvailable()) {
                        pendingItems.add(feedbackItem);
                        new unnamed.TaskThread(this).start();
                        addImageView.setImageResource(R.drawable.feedback_ic_addimg);
                    } else {
                        Toast.makeText(MainActivity.this, getResources().getString(R.string.feedback_fail_by_without_network), Toast.LENGTH_SHORT).show();
                        // commit writes synchronously, so the cached text is stored before the
                        // toast's screen can be left, and onCreate restores it.
                        cacheEditor.putString("content_cache", content);
                        cacheEditor.commit();
                        progressDialog.cancel();
                    }
                }
            }
        } else if (view.getId() == R.id.feedback_tv_image_delete) {
            // Deleting the image restores the add-image label and icon and makes the add area
            // clickable again.
            addImageText.setText(getResources().getString(R.string.feedback_add_image));
            deleteImage.setVisibility(View.GONE);
            addImageView.setImageResource(R.drawable.feedback_ic_addimg);
            addImageLayout.setClickable(true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity_main);
        HelpdeskServer.getServerUrl(this);
        Intent intent = getIntent();
        if ("feedback.intent.openactivity".equals(intent.getAction())) {
            productName = getPackageName();
            productVersion = intent.getStringExtra("product_version");
            productVersionCode = intent.getStringExtra("product_version_code");
            getResources().getColor(R.color.feedback_title_color);
        }
        TextView tvFaq = (TextView) findViewById(R.id.faq);
        // The layout may lack the FAQ link, hence the null check.
        if (tvFaq != null) {
            tvFaq.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvFaq.getPaint().setAntiAlias(true);
            tvFaq.setOnClickListener(new unnamed.ViewClickHandler(11, this));
        }
        messageInput = (EditText) findViewById(R.id.feedback_et_message);
        countText = (TextView) findViewById(R.id.feedback_et_count);
        countText.setText(getResources().getString(R.string.feedback_tv_message_count));
        deleteImage = (ImageView) findViewById(R.id.feedback_tv_image_delete);
        deleteImage.setVisibility(View.GONE);
        deleteImage.setOnClickListener(this);
        addImageView = (ImageView) findViewById(R.id.feedback_iv);
        submitButton = (TextView) findViewById(R.id.feedback_btn_submit);
        addImageLayout = (RelativeLayout) findViewById(R.id.feedback_rl_addimage);
        addImageLayout.setClickable(true);
        addImageText = (TextView) findViewById(R.id.feedback_tv_addimage);
        messageList = (ListView) findViewById(R.id.feedback_lv_message);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("");
        progressDialog.setMessage(getResources().getString(R.string.feedback_sending));
        messageInput.addTextChangedListener(textWatcher);
        addImageLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        typeGroup = (RadioGroup) findViewById(R.id.feedback_type_rg);
        issueButton = (RadioButton) findViewById(R.id.feedback_issue_rb);
        suggestionButton = (RadioButton) findViewById(R.id.feedback_suggestion_rb);
        pendingItems = new ArrayList();
        feedbackItem = new FeedbackItem();
        messages = new ArrayList();
        // This is the same "cache" store from which GetFeedBackService reads "time".
        SharedPreferences prefs = getSharedPreferences("cache", 0);
        cacheEditor = prefs.edit();
        messageInput.setText(prefs.getString("content_cache", ""));
        if (cachedMessages == null) {
            cachedMessages = new JSONArray();
        }
        // Device fields are filled once per activity creation, and every submit reuses this
        // object.
        feedbackItem.uid = unnamed.FileUtils.getDeviceId(this);
        feedbackItem.phoneModel = android.os.Build.MODEL;
        feedbackItem.androidVersion = android.os.Build.VERSION.RELEASE;
        feedbackItem.country = unnamed.CountryUtils.getCountry();
        feedbackItem.operator = "";
        feedbackItem.productName = productName;
        feedbackItem.productVersion = productVersion;
        feedbackItem.productVersionCode = productVersionCode;
        try {
            // Installed package info overrides the intent's version extras; if the lookup fails,
            // the intent values stay.
            feedbackItem.productVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            feedbackItem.productVersionCode = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (handler == null) {
            handler = new unnamed.MultiTypeHandler(this, 2);
        }
        new unnamed.MessageLoader(this).start();
        // The adapter is given the same messages list object this activity holds, so entries added
        // to that list show up through it.
        MultiTypeAdapter listAdapter = new MultiTypeAdapter(1);
        listAdapter.source = this;
        listAdapter.items = messages;
        listAdapter.inflater = LayoutInflater.from(this);
        adapter = listAdapter;
        messageList.setAdapter(listAdapter);
        messageList.setOnTouchListener(new unnamed.ListTouchListener(2, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Flag 1 is Context.BIND_AUTO_CREATE, so binding creates the service if needed, and its
        // onBind then starts the mode-0 sync thread.
        bindService(new Intent(this, GetFeedBackService.class), replyConnection, 1);
        IntentFilter filter = new IntentFilter();
        filter.addAction(GetFeedBackService.ACTION_UPDATE);
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, so only this app's
        // ACTION_UPDATE reaches replyReceiver.
        unnamed.ReceiverCompat.registerReceiver(this, replyReceiver, filter, null, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    @Override
    public final void onStop() {
        super.onStop();
        // The list is turned into JSON on the UI thread before the background SaveRunnable runs.
        cachedMessages = unnamed.FileUtils.toJsonArray(messages);
        new Thread(new unnamed.SaveRunnable(1, this)).start();
        // Unbinding and unregistering undo what onStart did; doing either without the matching
        // onStart would throw.
        unbindService(replyConnection);
        unregisterReceiver(replyReceiver);
    }

    @Override
    public final void onDestroy() {
        // Null checks guard against onDestroy running before these lists were created.
        if (messages != null) {
            messages.clear();
        }
        if (pendingItems != null) {
            pendingItems.clear();
        }
        unusedText = null;
        super.onDestroy();
    }
}
