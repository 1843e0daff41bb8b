package com.welrovan.theme.store.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A fade over the bottom of the theme detail screen, from transparent at the top to the page's
 * background at the bottom, so the list runs out softly behind the download button.
 */
public final class MaskView extends View {
    public final Paint paint = new Paint();
    public int maskColor = 0xFFFFFFFF;

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans the height, so it is rebuilt on every size change. The top colour is
        // maskColor with alpha 0, keeping its RGB so the fade does not pass through grey. A
        // maskColor set later shows only after the next size change.
        paint.setShader(new LinearGradient(0, 0, 0, h, maskColor & 0x00FFFFFF, maskColor, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
