/*
 * Holds an ad's media and offers three ways to show it. Images load through Glide into imageView,
 * GIFs load as an HTML page in webView, and callers drive videoView directly. onFinishInflate
 * looks up the children declared in XML, then inflates the WebView layout into itself. If that
 * inflation fails, an error layout is inflated instead. The view registers itself as the
 * VideoView's player listener, and those callbacks only log.
 */
package com.da.config.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.net.MalformedURLException;

import launcher.novel.launcher.app.v2.R;

public class MediaView extends ConstraintLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {
    // 广告内容媒体控件
    public ImageView imageView;
    public VideoView videoView;
    public WebView webView;

    public MediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // These children must come from this view's own XML content, since they are looked up
        // before anything is inflated here. videoView must be non-null for the listener calls
        // below.
        imageView = findViewById(R.id.media_iv);
        GifView gifView = findViewById(R.id.media_gif);
        videoView = findViewById(R.id.media_video);

        // Both Exception and Error are caught, so any failure inflating the WebView layout swaps
        // in the error layout instead of crashing inflation.
        try {
            LayoutInflater.from(getContext()).inflate(R.layout.app_recommend_media_webview, this, true);
        } catch (Exception exception) {
            exception.printStackTrace();
            LayoutInflater.from(getContext()).inflate(R.layout.app_recommend_media_error, this, true);
            TextView errorView = findViewById(R.id.media_error);
        } catch (Error error) {
            error.printStackTrace();
            LayoutInflater.from(getContext()).inflate(R.layout.app_recommend_media_error, this, true);
            TextView errorView = findViewById(R.id.media_error);
        }
        // Null when the WebView layout failed and the error layout has no such id, which is why
        // showGif checks it.
        webView = findViewById(R.id.media_web_gif);


        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnInfoListener(this);
    }

    public final void showImage(File file) {
        if (file != null) {
            // The image view is made visible before loading, so it shows as soon as Glide
            // delivers.
            imageView.setVisibility(VISIBLE);
            Glide.with(this).load(file).into(imageView);
        } else {
            String imageUrl = "";
            if (!TextUtils.isEmpty(imageUrl)) {
                imageView.setVisibility(VISIBLE);
                Glide.with(this).load(imageUrl).into(imageView);
            }
        }
    }

    public final void showGif(File file) {
        // A missing file or a missing webView shows nothing, silently.
        if (file != null && file.exists()) {
            if (webView != null) {
                try {
                    // The file URL serves both as the img src and as the base URL, so the WebView
                    // resolves the local file against itself.
                    String path_uri = file.toURL().toString();
                    webView.setVisibility(VISIBLE);
                    webView.setBackgroundColor(-16777216);
                    webView.getBackground().setAlpha(255);
                    webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    // Zero body margins and a 100% width image make the GIF fill the WebView's
                    // width.
                    String data = "<html><body leftmargin=\"0\" topmargin=\"0\" rightmargin=\"0\" " +
                            "bottommargin=\"0\"><div><img style=\""
                            + "-webkit-user-select: none;margin: auto;"
                            + "cursor: zoom-out;\" src=\"" + path_uri
                            + "\" width=\"100%\" /></div></body></html>";
                    webView.loadDataWithBaseURL(path_uri, data, "text/html", "utf-8", null);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        Log.i("测试", "onCompletion: ");
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        Log.i("测试", "onError: ");
        // Returning false leaves the error unhandled here, so VideoView continues with its own
        // error handling.
        return false;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Returning false marks the info event as not handled.
        return false;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        Log.i("测试", "onPrepared: ");
    }
}
