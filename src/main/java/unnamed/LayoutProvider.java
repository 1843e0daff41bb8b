package unnamed;

/**
 * One of the launcher's own widgets: it names the layout its view is inflated from. Such a spec
 * also gives its title ({@link Titled}), its icons ({@link PreviewProvider}) and its order in
 * the widget list ({@link PriorityProvider}).
 */
public interface LayoutProvider {

    /**
     * Must name a layout resource, since the widget view is inflated from it.
     */
    int getLayoutId();
}
