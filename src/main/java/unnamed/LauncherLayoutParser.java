/*
 * Reads launcher_layout_cfg.json from a given directory, checks its structure with org.json, then
 * maps it onto LauncherResetConfig with Gson. loadFromDirectory returns the parsed config only
 * when the file exists, is at most 10,240 bytes, passes validateLayoutJson and deserializes
 * without error. Every other outcome, read exceptions included, gives the same fallback config.
 * validateLayoutJson gathers every problem into one ValidationFailure instead of stopping at the
 * first, and returns the shared success instance when the list stays empty.
 */
package unnamed;

import com.android.customization.picker.data.config.LauncherResetConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/** loads and validates launcher layout json */
public abstract class LauncherLayoutParser {
    /**
     * One Gson instance is shared by every call to loadFromDirectory.
     */
    public static final Gson gson = new Gson();
    
    /** loads & validates json config; falls back to an empty config on any problem */
    public static LauncherResetConfig loadFromDirectory(String parentPath, String dirName) {
        var dir = new File(parentPath, dirName);
        var file = new File(dir, "launcher_layout_cfg.json");
        SharedPoolHolder.defaultPool.setTag("LauncherLayoutJsonParser");
        file.getAbsolutePath();
        CallbackAdapter3.logDebug();
        if (!file.exists() || !file.isFile()) {
            SharedPoolHolder.defaultPool.setTag("LauncherLayoutJsonParser");
            CallbackAdapter3.logWarn();
            return new LauncherResetConfig(null, null, false, 0, 0L, 31, null);
        }
        // Files over 10,240 bytes are rejected before any reading, which limits how much text is
        // loaded and parsed.
        if (file.length() > 10_240L) {
            SharedPoolHolder.defaultPool.setTag("LauncherLayoutJsonParser");
            file.length();
            CallbackAdapter3.logWarn();
            return new LauncherResetConfig(null, null, false, 0, 0L, 31, null);
        }

        try {
            var jsonContent = FilesKt.readText(file, Charsets.UTF_8);
            var validationResult = validateLayoutJson(jsonContent);
            
            // Validation runs before Gson, so a file Gson could parse but that lacks required
            // fields still gets the fallback.
            if (validationResult instanceof ValidationFailure) {
                SharedPoolHolder.defaultPool.setTag("LauncherLayoutJsonParser");
                String.join(", ", ((ValidationFailure) validationResult).errors);
                CallbackAdapter3.logWarn();
                return new LauncherResetConfig(null, null, false, 0, 0L, 31, null);
            }
            
            // The inner catch handles only Gson syntax errors; anything else thrown here reaches
            // the outer catch, which returns the same fallback.
            try {
                var config = gson.fromJson(jsonContent, LauncherResetConfig.class);
                SharedPoolHolder.defaultPool.setTag("LauncherLayoutJsonParser");
                config.getWidgets().size();
                CallbackAdapter3.logDebug();
                return config;
            } catch (JsonSyntaxException e) {
                SharedPoolHolder.defaultPool.setTag("LauncherLayoutJsonParser");
                CallbackAdapter3.logError();
                return new LauncherResetConfig(null, null, false, 0, 0L, 31, null);
            }
        } catch (Exception e) {
            SharedPoolHolder.defaultPool.setTag("LauncherLayoutJsonParser");
            CallbackAdapter3.logError();
            return new LauncherResetConfig(null, null, false, 0, 0L, 31, null);
        }
    }
    
    /** validates json structure without deserializing */
    public static ValidationResult validateLayoutJson(String jsonContent) {
        var errors = new ArrayList<String>();
        
        try {
            var jsonObject = new JSONObject(jsonContent);
            
            // check widgets array
            if (!jsonObject.has("widgets")) {
                errors.add("Missing required field: widgets");
            } else {
                var widgetsArray = jsonObject.optJSONArray("widgets");
                if (widgetsArray == null) {
                    errors.add("Field 'widgets' must be an array");
                } else {
                    var widgetsLength = widgetsArray.length();
                    // Each element is checked on its own and its errors name its index; for
                    // example, an element at index 2 without cell_x adds "widgets[2]: Missing
                    // required field 'cell_x'".
                    for (var i = 0; i < widgetsLength; i++) {
                        var widget = widgetsArray.optJSONObject(i);
                        // A non-object element gets only this one error, and its field checks are
                        // skipped.
                        if (widget == null) {
                            errors.add("widgets[" + i + "] must be an object");
                            continue;
                        }

                        if (!widget.has("widget_type")) {
                            errors.add("widgets[" + i + "]: Missing required field 'widget_type'");
                        }
                        if (!widget.has("widget_name")) {
                            errors.add("widgets[" + i + "]: Missing required field 'widget_name'");
                        }
                        if (!widget.has("cell_x")) {
                            errors.add("widgets[" + i + "]: Missing required field 'cell_x'");
                        }
                        if (!widget.has("cell_y")) {
                            errors.add("widgets[" + i + "]: Missing required field 'cell_y'");
                        }
                        
                        // A missing cell_x has already produced an error above and opt gives null,
                        // so only a value that is present but not numeric adds this error, for
                        // example the string "3".
                        var cellX = widget.opt("cell_x");
                        if (cellX != null && !(cellX instanceof Number)) {
                            errors.add("widgets[" + i + "]: Field 'cell_x' must be a number");
                        }
                        
                        var cellY = widget.opt("cell_y");
                        if (cellY != null && !(cellY instanceof Number)) {
                            errors.add("widgets[" + i + "]: Field 'cell_y' must be a number");
                        }
                    }
                }
            }
            
            // check layout_gravity field
            if (!jsonObject.has("layout_gravity")) {
                errors.add("Missing required field: layout_gravity");
            } else {
                // Only an empty string fails here, because the field's presence was checked just
                // above.
                var layoutGravity = jsonObject.optString("layout_gravity");
                if (layoutGravity.length() == 0) {
                    errors.add("Field 'layout_gravity' cannot be empty");
                }
            }
            
            if (errors.isEmpty()) {
                return SharedInstanceHolder.INSTANCE;
            } else {
                return new ValidationFailure(errors);
            }
            
        } catch (Exception e) {
            SharedPoolHolder.defaultPool.setTag("LauncherLayoutJsonParser");
            CallbackAdapter3.logError();
            return new ValidationFailure(CollectionsKt.listOf("Invalid JSON format: " + e.getMessage()));
        }
    }
}
