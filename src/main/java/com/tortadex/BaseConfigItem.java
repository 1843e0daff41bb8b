/*
 * An abstract LiveEffectItem that holds placement settings: offsets, angle, scale and parallax
 * values. The three-argument constructor gives them defaults, and readConfig replaces them from a
 * JSON object.
 */
package com.tortadex;

import org.json.JSONObject;

public abstract class BaseConfigItem extends LiveEffectItem {

    public float offsetXConfig;
    public float offsetYConfig;
    public float offsetZConfig;
    public float angle;
    public float scale;
    public float parallaxOffsetX;
    public float parallaxOffsetY;
    public float parallaxOffsetZ;
    public boolean parallaxMode;
    public String label;

    /**
     * Defaults are no offset, a z of 1, a scale of 1 and parallax offsets of 0.3 and 0.4, with
     * parallax turned off.
     */
    public BaseConfigItem(int itemType, int id, String fileName) {
        super(itemType, id, fileName);
        offsetXConfig = 0f;
        offsetYConfig = 0f;
        offsetZConfig = 1f;
        angle = 0f;
        scale = 1f;
        parallaxOffsetX = 0.3f;
        parallaxOffsetY = 0.4f;
        parallaxOffsetZ = 0f;
        parallaxMode = false;
        label = "";
    }

    /**
     * In org.json, optDouble returns NaN for a missing or non-numeric key, so an absent numeric
     * field overwrites the default with NaN. The boolean fields fall back to false.
     */
    public void readConfig(JSONObject jsonObject) {
        offsetXConfig = (float) jsonObject.optDouble("x");
        offsetYConfig = (float) jsonObject.optDouble("y");
        offsetZConfig = (float) jsonObject.optDouble("z");
        scale = (float) jsonObject.optDouble("scale");
        angle = (float) jsonObject.optDouble("angle");
        jsonObject.optDouble("alpha");
        parallaxMode = jsonObject.optBoolean("parallax_mode", false);
        parallaxOffsetX = (float) jsonObject.optDouble("parallax_offset_x");
        parallaxOffsetY = (float) jsonObject.optDouble("parallax_offset_y");
        parallaxOffsetZ = (float) jsonObject.optDouble("parallax_offset_z");
        builtIn = jsonObject.optBoolean("built_in");
    }

    /**
     * This constructor sets none of the fields here, so they keep Java's defaults of 0, false and
     * null.
     */
    public BaseConfigItem(String fileName) {
        super(fileName);
    }
}
