/*
 * BaseRunner holding one ScheduledTask. v submits the task to the executor in its m field and
 * passes a RejectedExecutionException to f on its n field. i calls g on the task, and q clears v
 * and, only for reason 1, drops the task. Both i and v do nothing while currentTask is null.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionException;

public final class TaskRunner extends BaseRunner {
    public ScheduledTask currentTask;

    @Override
    public final void i() {
        TaskBase taskBase = this.currentTask;
        if (taskBase != null) {
            taskBase.g();
        }
    }

    @Override
    public final void q(int reason) {
        this.v = null;
        if (reason == 1) {
            this.currentTask = null;
        }
    }

    @Override
    public final void u(int index, Object value) {
    }

    @Override
    public final void v() {
        ScheduledTask scheduledTask = this.currentTask;
        if (scheduledTask != null) {
            try {
                scheduledTask.m.execute(scheduledTask);
            } catch (RejectedExecutionException e) {
                scheduledTask.n.f(e);
            }
        }
    }

    public TaskRunner(Scheduler scheduler, boolean first, boolean second) {
        super(scheduler, first, second);
    }
}
