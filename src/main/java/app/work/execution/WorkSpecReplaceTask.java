/*
 * Overwrites a stored WorkSpec with a new definition while keeping state from the old one. It
 * builds a merged spec, passes it through EnqueueUtilsKt.b with the schedulers, and writes the
 * result with the spec DAO's update adapter. It then runs the tag DAO's shared statement bound to
 * the spec id and adds the given tags. If keepProgress is false, it finally resets the spec
 * through k and clears its progress rows. The steps run in this order on the caller's thread, and
 * an exception at any step stops the ones after it.
 */
package app.work.execution;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao;
import androidx.work.impl.model.WorkTagDao_Impl;
import androidx.work.impl.utils.EnqueueUtilsKt;

import java.util.List;
import java.util.Set;

public final class WorkSpecReplaceTask implements Runnable {
    public final String workSpecId;
    public final Set tags;
    public final WorkDatabase workDatabase;
    public final boolean keepProgress;
    public final List schedulers;
    public final WorkSpec workSpec;
    public final WorkSpec replacement;

    public WorkSpecReplaceTask(WorkDatabase workDatabase, WorkSpec workSpec, WorkSpec workSpec2, List list, String str, Set set, boolean z) {
        this.workDatabase = workDatabase;
        this.workSpec = workSpec;
        this.replacement = workSpec2;
        this.schedulers = list;
        this.workSpecId = str;
        this.tags = set;
        this.keepProgress = z;
    }

    @Override
    public void run() {
        WorkDatabase db = this.workDatabase;
        WorkSpec oldWorkSpec = this.workSpec;
        WorkSpec newWorkSpec = this.replacement;
        List schedulers = this.schedulers;
        String workSpecId = this.workSpecId;
        Set tags = this.tags;
        WorkSpecDao workSpecDao = db.z();
        WorkTagDao workTagDao = db.A();
        // Copies old fields b, k, n, s, u and v onto the new spec, and sets t to the old t plus
        // one: an old t of 3 is stored as 4. The trailing constant is passed through unchanged.
        WorkSpec updatedSpec = WorkSpec.b(newWorkSpec, null, oldWorkSpec.b, null, null, oldWorkSpec.k, oldWorkSpec.n, oldWorkSpec.s, oldWorkSpec.t + 1, oldWorkSpec.u, oldWorkSpec.v, 12835837);
        // When the new spec's v is 1, its own u replaces the copied one, and v becomes the old v
        // plus one: an old v of 2 gives 3.
        if (newWorkSpec.v == 1) {
            updatedSpec.u = newWorkSpec.u;
            updatedSpec.v++;
        }
        // The row actually written is this returned spec, not updatedSpec.
        WorkSpec scheduledSpec = EnqueueUtilsKt.b(schedulers, updatedSpec);
        WorkSpecDao_Impl workSpecDaoImpl = (WorkSpecDao_Impl) workSpecDao;
        RoomDatabase specDatabase = workSpecDaoImpl.a;
        specDatabase.b();
        // Write the updated spec inside a transaction
        specDatabase.c();
        // The inner finally gives the statement back to the adapter, and the outer one calls g(),
        // so both happen even if the update throws. s() is reached only when the update succeeds.
        try {
            EntityDeletionOrUpdateAdapter updateAdapter = workSpecDaoImpl.c;
            SupportSQLiteStatement statement = updateAdapter.a();
            try {
                updateAdapter.e(statement, scheduledSpec);
                statement.r();
            } finally {
                updateAdapter.d(statement);
            }
            specDatabase.s();
        } finally {
            specDatabase.g();
        }
        // Clear the old tags of this spec before adding the new ones
        WorkTagDao_Impl workTagDaoImpl = (WorkTagDao_Impl) workTagDao;
        RoomDatabase tagDatabase = workTagDaoImpl.a;
        tagDatabase.b();
        SharedSQLiteStatement sharedStatement = workTagDaoImpl.c;
        SupportSQLiteStatement tagStatement = sharedStatement.a();
        // The id is bound to index 1 before c() is called. The outer finally releases the
        // statement through sharedStatement.d even if execution fails.
        tagStatement.n(1, workSpecId);
        try {
            tagDatabase.c();
            try {
                tagStatement.r();
                tagDatabase.s();
            } finally {
                tagDatabase.g();
            }
        } finally {
            sharedStatement.d(tagStatement);
        }
        // This runs only after the shared tag statement has completed without throwing.
        workTagDao.a(workSpecId, tags);
        // With keepProgress true, both the k(-1, id) call and the progress DAO call are skipped.
        if (!this.keepProgress) {
            workSpecDaoImpl.k(-1L, workSpecId);
            ((WorkProgressDao_Impl) db.y()).a(workSpecId);
        }
    }
}
