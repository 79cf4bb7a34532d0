package app.metrix;

import ir.dorravo.internal.ExecutorsKt;
import kotlin.jvm.functions.Function0;

public final class ExecutorTask implements Runnable {
    public final int variant;
    public final Function0 task;

    @Override // java.lang.Runnable
    public final void run() {
        // Variants 0, 1 and 2 hand the task to the CPU, UI and IO executors; any larger value runs it
        // here.
        switch (this.variant) {
            case 0:
                ExecutorsKt.cpuExecutor(this.task);
                return;
            case 1:
                ExecutorsKt.uiExecutor(this.task);
                return;
            case 2:
                ExecutorsKt.ioExecutor(this.task);
                return;
            default:
                this.task.invoke();
                return;
        }
    }

    public ExecutorTask(int variant, Function0 task) {
        this.variant = variant;
        this.task = task;
    }
}
