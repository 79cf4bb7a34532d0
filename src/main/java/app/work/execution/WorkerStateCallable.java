/*
 * A Callable with two behaviours over one WorkerWrapper, chosen by kind. Kind 0 reads the
 * wrapper's in-memory WorkSpec and returns TRUE with a log line in two cases: the state is not
 * ENQUEUED, or a time-gated spec is being run before a(). It returns FALSE otherwise. Any other
 * kind reads the state from the DAO. If that state is ENQUEUED, it sets RUNNING, runs shared
 * statement j for the id and calls p(-256, id), then returns true; otherwise it returns false.
 */
package app.work.execution;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Logger;
import androidx.work.WorkInfo$State;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.WorkerWrapperKt;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.concurrent.Callable;

public final class WorkerStateCallable implements Callable {
    public final int kind;
    public final WorkerWrapper wrapper;

    public WorkerStateCallable(WorkerWrapper workerWrapper, int i) {
        this.kind = i;
        this.wrapper = workerWrapper;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                WorkerWrapper wrapper = this.wrapper;
                WorkSpec workSpec = wrapper.a_4;
                WorkInfo$State currentState = workSpec.b;
                String workerName = workSpec.c;
                WorkInfo$State enqueued = WorkInfo$State.ENQUEUED;
                if (currentState != enqueued) {
                    String tag = WorkerWrapperKt.a;
                    Logger.e().a(tag, workerName + " is not in ENQUEUED state. Nothing more to do");
                    return Boolean.TRUE;
                }
                // Because of the return above, b is always ENQUEUED here, so the test reduces to
                // d() or k > 0.
                if (workSpec.d() || workSpec.b == enqueued && workSpec.k > 0) {
                    // For example, with k = 1 and a() 5000 ms ahead of the clock, it logs a delay
                    // and returns TRUE. Once the clock passes a(), it falls through to FALSE.
                    if (System.currentTimeMillis() < workSpec.a()) {
                        Logger.e().a(WorkerWrapperKt.a, "Delaying execution for " + workerName + " because it is being executed before schedule.");
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
            default: {
                WorkerWrapper wrapper = this.wrapper;
                WorkSpecDao workSpecDao = wrapper.j;
                String workSpecId = wrapper.c;
                WorkSpecDao_Impl dao = (WorkSpecDao_Impl) workSpecDao;
                boolean started;
                // The state comes from the DAO, not from the wrapper's cached WorkSpec that kind 0
                // uses.
                if (dao.g(workSpecId) == WorkInfo$State.ENQUEUED) {
                    dao.o(WorkInfo$State.RUNNING, workSpecId);
                    RoomDatabase database = dao.a;
                    database.b();
                    SharedSQLiteStatement sharedStatement = dao.j;
                    SupportSQLiteStatement statement = sharedStatement.a();
                    // If the statement below throws, the exception propagates and this value is
                    // never returned.
                    started = true;
                    statement.n(1, workSpecId);
                    try {
                        database.c();
                        try {
                            statement.r();
                            database.s();
                        } finally {
                            database.g();
                        }
                    } finally {
                        sharedStatement.d(statement);
                    }
                    dao.p(-256, workSpecId);
                } else {
                    started = false;
                }
                // The boolean is autoboxed, because call() returns Object.
                return started;
            }
        }
    }
}
