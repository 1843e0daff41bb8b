package unnamed;

import android.view.Window;

/** toggles the navigation bar appearance through window flags and system ui flags */
public final class WindowFlagsController extends BaseWindowController {
	
    public WindowFlagsController(Window window, WindowHost host)
	{
		super(window, host);
	}
    
    @Override
    public final void setFullscreen(boolean enabled) {
        // Enabling clears one window flag, adds another and sets UI flag 16; disabling only clears
        // UI flag 16, leaving the window flags as set.
        if (enabled) {
			final Window hostWindow = this.window;
			hostWindow.clearFlags(134217728);
			hostWindow.addFlags(Integer.MIN_VALUE);
            setUiFlags(16);
        } else {
            clearUiFlags(16);
        }
    }
}
