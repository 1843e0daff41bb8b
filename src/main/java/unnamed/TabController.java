package unnamed;

/**
 * Controller behind a tab of the icon studio (theme or wallpaper).
 */
public interface TabController {
}
