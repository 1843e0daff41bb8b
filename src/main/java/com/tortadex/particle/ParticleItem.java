package com.tortadex.particle;

import com.tortadex.LiveEffectItem;

/**
 * Falling or floating pictures (rain, snow, petals, leaves ...). One resource count gives
 * resourceNum particles drawn from all pictures; several give per-picture counts with their move
 * kinds and draw orders.
 */
public class ParticleItem extends LiveEffectItem {
    public int[] resIds;
    public int resourceNum;
    public int[] resourceNums;
    public int[] resourceMoves;
    public int[] drawOrders;
    /** JSON array of emitter settings, "" for the defaults. */
    public String particleConfig = "";
    /** 0 normal blending, 1 additive. */
    public int blendFunc;

    /**
     * Single-count form: resourceNums, resourceMoves and drawOrders stay null.
     */
    public ParticleItem(int imageRes, int title, int[] resIds, String name, int resourceNum) {
        super(imageRes, title, name);
        this.resIds = resIds;
        this.resourceNum = resourceNum;
    }

    /**
     * Per-picture form: resourceNums[i] and resourceMoves[i] belong to resIds[i], and resourceNum
     * stays 0.
     */
    public ParticleItem(int imageRes, int title, int[] resIds, String name, int[] resourceNums, int[] resourceMoves) {
        super(imageRes, title, name);
        this.resIds = resIds;
        this.resourceNums = resourceNums;
        this.resourceMoves = resourceMoves;
    }

    public ParticleItem(String name) {
        super(name);
    }
}
