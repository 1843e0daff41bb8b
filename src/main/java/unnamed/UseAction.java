/*
 * An action whose type string is "use", carrying a label and four options.
 */
package unnamed;

public final class UseAction extends ActionBase {
    public ActionOption firstOption;
    public ActionOption fourthOption;
    public String label;
    public ActionOption secondOption;
    public ActionOption thirdOption;

    @Override
    public final String getActionType() {
        return "use";
    }
}
