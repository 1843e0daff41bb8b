/*
 * Callback whose kind picks the action on the owner's controller: kind 0 sets it active and calls
 * update, and every other kind only clears active. The argument must be an AdResponse, or the cast
 * throws.
 */
package unnamed;

import java.util.Map;

public final class FlagToggleAction implements CallbackPayload {
    public final int kind;
    public final TaskComponents owner;

    public FlagToggleAction(TaskComponents owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj, Map map) {
        int i = this.kind;
        TaskComponents owner = this.owner;
        AdResponse response = (AdResponse) obj;
        switch (i) {
            case 0:
                ToggleController controller = owner.controller;
                controller.active = true;
                controller.update();
                return;
            default:
                owner.controller.active = false;
                return;
        }
    }
}
