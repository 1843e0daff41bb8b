/*
 * Module hooks to adjust PipelineSettings and register components into a GlideRegistry.
 */
package unnamed;

import android.content.Context;

public interface ImageLoaderModule {
    void applyOptions(Context context, PipelineSettings pipelineSettings);

    void registerComponents(Context context, com.bumptech.glide.a glide, GlideRegistry glideRegistry);
}
