package unnamed;

import java.io.Serializable;

/**
 * One recommended app of the house ad ("zmob"): its package (id, also the key of its cached
 * media), name (title), description (summary), icon (imageUrl) and the big picture or video shown
 * on the recommend screen (url). It travels to AppRecommendActivity as the extra "extra_data".
 */
public final class RecommendAd implements Serializable {
    public final String id;
    public final String title;
    public final String summary;
    public final String imageUrl;
    public final String url;
    /** The name the downloaded media is stored under: the package, like id. */
    public final String name;

    /**
     * The argument order differs from the field order: the third argument is the package.
     */
    public RecommendAd(String title, String imageUrl, String packageName, String summary, String url) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.id = packageName;
        // name and id both hold the package, so the ad and its cached media share one key.
        this.name = packageName;
        this.summary = summary;
        this.url = url;
    }
}
