/*
 * A job created with no parent. Whether it handles exceptions is fixed in the constructor by
 * walking up the chain of parent handles, and onCancelComplete always reports true.
 */
package unnamed;

public class TopLevelJob extends JobBase {
    public final boolean topLevel;

    public TopLevelJob() {
        super(true);
        initParent(null);
        boolean handles;
        JobNodeBase node;
        // The handle is read right after initParent(null). Only a ContinuationHandler handle leads
        // to a parent job.
        Object obj = JobBase.parentHandleUpdater.get(this);
        boolean hasParentNode = obj instanceof ContinuationHandler;
        if (hasParentNode) {
            node = (ContinuationHandler) obj;
        } else {
            node = null;
        }
        // Walk up the parent chain until a job that handles exceptions is found.
        if (node == null) {
            handles = false;
        } else {
            JobBase job = node.getJob();
            while (true) {
                // The first ancestor that handles exceptions makes the result true. With A not
                // handling and its parent B handling, the walk stops at B.
                if (job.handlesException()) {
                    handles = true;
                    break;
                }
                Object obj2 = JobBase.parentHandleUpdater.get(job);
                if (obj2 instanceof ContinuationHandler) {
                    node = (ContinuationHandler) obj2;
                } else {
                    node = null;
                }
                // The walk ends with false at the first handle that is not a ContinuationHandler.
                if (node == null) {
                    handles = false;
                    break;
                }
                job = node.getJob();
            }
        }
        this.topLevel = handles;
    }

    @Override // unnamed.JobBase
    public final boolean handlesException() {
        return this.topLevel;
    }

    @Override // unnamed.JobBase
    public final boolean onCancelComplete() {
        return true;
    }
}
