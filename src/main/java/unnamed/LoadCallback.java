/*
 * Load callback that receives either the ResponseData or the IOException that ended the load.
 */
package unnamed;

import java.io.IOException;

public interface LoadCallback {
    void onLoaded(ResponseData response);

    void onError(IOException e);
}
