package unnamed;

import com.google.android.gms.common.api.internal.ApiKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the live connection of each Google API, by its key.
 */
public final class ApiManager {
    /**
     * A concurrent map, so connections can be added and looked up from several threads.
     */
    public final Map<ApiKey<?>, ApiConnection> apiMap = new ConcurrentHashMap<>();
}
