/*
 * Wraps the Android Topics service taken from the context and chooses, per instance, how a
 * GetTopicsRequest is built. Mode 1 builds the request here, with an empty SDK name and the
 * caller's record-observation flag. Every other mode falls back to the base class's request.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.content.Context;

public final class TopicsManagerWrapper extends TopicsManagerBase {
    public final int mode;

    public TopicsManagerWrapper(Context context, int type) {
        // The system service is looked up by a class supplied by DrawableUtils and converted
        // before the base class receives it.
        super(DrawableUtils.toTopicsManager(context.getSystemService(DrawableUtils.topicsServiceClass())));
        this.mode = type;
    }

    @Override
    public GetTopicsRequest buildRequest(TopicsRequestOptions configuration) {
        GetTopicsRequest request;
        switch (mode) {
            case 1: {
                request = new GetTopicsRequest.Builder()
                        .setAdsSdkName("")
                        .setShouldRecordObservation(configuration.shouldRecordObservation)
                        .build();
                return request;
            }
            default: {
                request = super.buildRequest(configuration);
                return request;
            }
        }
    }
}
