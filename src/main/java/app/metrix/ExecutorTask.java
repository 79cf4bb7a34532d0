package app.metrix;

import ir.dorravo.internal.ExecutorsKt;
import ir.dorravo.executor.c_2;

import kotlin.jvm.functions.Function0;

public final class ExecutorTask implements Runnable {
    public final int variant;
    public final Function0 task;

    @Override // java.lang.Runnable
    public final void run() {
        // Variants 0, 1 and 2 go to ExecutorsKt a, c and b in that order. Any larger value goes to
        // c_2.a.
        switch (this.variant) {
            case 0:
                ExecutorsKt.a(this.task);
                return;
            case 1:
                ExecutorsKt.c(this.task);
                return;
            case 2:
                ExecutorsKt.b(this.task);
                return;
            default:
                c_2.a(this.task);
                return;
        }
    }

    public ExecutorTask(int i, Function0 function0) {
        this.variant = i;
        this.task = function0;
    }
}
