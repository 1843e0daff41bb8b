package com.tortadex.rgbLight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.tortadex.LiveEffectItem;

import unnamed.BreathLightRenderer;
import unnamed.LayerWrapper;

/**
 * Shows a breath light breathing around the view's border, for the breath light settings.
 */
public class BreathLightPreviewView extends View {
    public LayerWrapper layer;

    public BreathLightPreviewView(Context context) {
        this(context, null);
    }

    public BreathLightPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A black ground makes the glow visible as it will be on the screen.
        setBackgroundColor(Color.BLACK);
    }

    /** Shows item when it is a breath light, else nothing. */
    public void setLiveEffectItem(LiveEffectItem item) {
        // Each call makes a new layer, so changed settings take effect.
        layer = item instanceof BreathLightItem ? new LayerWrapper(getContext(), 3, item) : null;
        // Before layout the width is 0, and onSizeChanged sizes the layer later.
        if (layer != null && getWidth() > 0) {
            layer.engine.onSizeChanged(getWidth(), getHeight());
        }
        invalidate();
    }

    /** The renderer of the light shown, or null. */
    public BreathLightRenderer getRenderer() {
        // A type 3 layer is taken to hold a BreathLightRenderer.
        return layer != null ? (BreathLightRenderer) layer.engine : null;
    }

    /** The panel's colours are the shown light's. */
    public BreathLightRenderer getPicker() {
        return getRenderer();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (layer != null) {
            layer.engine.onSizeChanged(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer != null && layer.engine != null) {
            layer.engine.draw(canvas);
            // Redraws every frame while a light is shown; with no layer the animation stops.
            postInvalidateOnAnimation();
        }
    }
}
