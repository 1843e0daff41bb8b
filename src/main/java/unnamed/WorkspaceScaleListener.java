/*
 * Turns a finished two-finger pinch on a Workspace into a gesture code. While scaling,
 * workspace.touchState is 6. When scaling ends it returns to 0, and the change in span decides the
 * code.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import launcher.novel.launcher.app.Workspace;

public final class WorkspaceScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
    public final Workspace workspace;
    public float initialSpan;
    
    public WorkspaceScaleListener(Workspace workspace)
    {
        this.workspace = workspace;
    }
    
    @Override
    public final boolean onScale(ScaleGestureDetector detector)
    {
        return true;
    }
    
    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector)
    {
        workspace.touchState = 6;
        initialSpan = detector.getCurrentSpan();
        return true;
    }
    
    @Override
    public final void onScaleEnd(ScaleGestureDetector detector)
    {
        int i = 0;
        this.workspace.touchState = 0;
        float span = detector.getCurrentSpan();
        // Example: starting at 300 and ending at 550 is a growth of 250, which gives 6. Ending at
        // 80 is a shrink of 220, which gives 5. A change of 200 or less in either direction calls
        // nothing.
        if (span - this.initialSpan > (float)200)
        {
            i = 6;
        }
        else if (this.initialSpan - span > (float)200)
        {
            i = 5;
        }
        if (i != 0)
        {
            this.workspace.handlePinchGesture(i);
        }
        super.onScaleEnd(detector);
    }
}
