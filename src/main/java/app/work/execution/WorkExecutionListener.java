/*
 * An androidx ExecutionListener that does no work on the calling thread. Each time its b callback
 * fires with a WorkGenerationalId, it queues a DispatchRunnable on the SerialExecutorImpl. That
 * runnable carries the scheduler list, that id, the configuration and the database, so the
 * follow-up tasks run one at a time in submission order.
 */
package app.work.execution;

import androidx.work.Configuration;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.List;
import java.util.concurrent.Executor;

import tasks.DispatchRunnable;

public final class WorkExecutionListener implements ExecutionListener {
    /**
     * Declared as a plain Executor, though the constructor only accepts a SerialExecutorImpl.
     */
    public final Executor executor;
    public final List schedulers;
    public final Configuration configuration;
    public final WorkDatabase workDatabase;

    public WorkExecutionListener(SerialExecutorImpl executor, List list, Configuration configuration, WorkDatabase workDatabase) {
        this.executor = executor;
        this.schedulers = list;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    @Override
    public final void b(WorkGenerationalId workGenerationalId, boolean z) {
        String str = Schedulers.a;
        // The boolean argument is not used. The final 2 goes to DispatchRunnable unchanged.
        this.executor.execute(new DispatchRunnable(this.schedulers, workGenerationalId, this.configuration, this.workDatabase, 2));
    }
}
