package launcher.novel.launcher.app.model;

import java.util.HashMap;

/**
 * A small keyed cache the paged drawer keeps for the lifetime of its view.
 */
public class ModelCache extends HashMap<Object, Object> {
}
