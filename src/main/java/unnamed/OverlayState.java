package unnamed;

/**
 * An overview state entered over the workspace; kind 1 is the peek into the overview and kind 0
 * the quick switch. Both show the workspace like the overview.
 */
public class OverlayState extends WorkspaceTransition {

    public final int kind;

    public OverlayState(int index, int kind) {
        // The index goes to WorkspaceTransition; kind only tells the peek from the quick switch.
        super(index);
        this.kind = kind;
    }
}
