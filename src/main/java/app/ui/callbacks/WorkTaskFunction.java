package app.ui.callbacks;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.room.RoomDatabase;
import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.WorkInfo$State;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.utils.WorkProgressUpdater;

import ir.norvizo.app.ui.eulogist.EulogistInformationViewModel;
import ir.norvizo.app.utils.AndroidExtentionKt;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.connection.ConnectPlan;

/**
 * The variant decides how the three slots are cast. Mismatched types throw ClassCastException
 * inside invoke.
 */
public final class WorkTaskFunction implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public WorkTaskFunction(Object first, Object second, Object third, int i) {
        this.variant = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                EulogistInformationViewModel eulogistInformationViewModel = (EulogistInformationViewModel) first;
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) second;
                View view = (View) third;
                // getClass() throws NullPointerException on a null view model before the view is
                // touched.
                eulogistInformationViewModel.getClass();
                AndroidExtentionKt.updateView(view);
                // Runs only after updateView returns.
                contentLoadingProgressBar.a();
                return Unit.INSTANCE;
            case 1:
                WorkProgressUpdater workProgressUpdater = (WorkProgressUpdater) first;
                UUID uuid = (UUID) second;
                Data data = (Data) third;
                String initialTag = WorkProgressUpdater.c;
                workProgressUpdater.getClass();
                // The same id string is used for the WorkSpec lookup and for the stored progress
                // row.
                String workSpecId = uuid.toString();
                Logger logger = Logger.e();
                String tag = WorkProgressUpdater.c;
                logger.a(tag, "Updating progress for " + uuid + " (" + data + ")");
                WorkDatabase workDatabase = workProgressUpdater.a;
                // workDatabase.g() sits in the finally, so it follows c() on every path, including
                // throws.
                workDatabase.c();
                try {
                    WorkSpec spec = ((WorkSpecDao_Impl) workDatabase.z()).h(workSpecId);
                    // A missing WorkSpec throws IllegalStateException, which the catch below logs
                    // and rethrows.
                    if (spec != null) {
                        // Progress is stored only while the spec is RUNNING. Other states log a
                        // warning but still reach s() and return null.
                        if (spec.b == WorkInfo$State.RUNNING) {
                            WorkProgressDao_Impl progressDao = (WorkProgressDao_Impl) workDatabase.y();
                            WorkProgress progress = new WorkProgress(workSpecId, data);
                            RoomDatabase roomDatabase = progressDao.a;
                            // s() runs only if f succeeds, while g() in the finally runs even when
                            // f throws.
                            roomDatabase.b();
                            roomDatabase.c();
                            try {
                                progressDao.b.f(progress);
                                roomDatabase.s();
                            } finally {
                                roomDatabase.g();
                            }
                        } else {
                            Logger.e().h(tag, "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.");
                        }
                        workDatabase.s();
                        // Success returns null rather than Unit.INSTANCE.
                        return null;
                    }
                    throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                } catch (Throwable error) {
                    Logger.e().d(tag, "Error updating Worker progress", error);
                    throw error;
                } finally {
                    workDatabase.g();
                }
            case 2:
                // Delegates to CertificatePinner's static a with the pinner, list and string.
                return CertificatePinner.a((CertificatePinner) this.first, (List) second, (String) third);
            default:
                return ConnectPlan.a((CertificatePinner) first, (Handshake) second, (Address) third);
        }
    }
}
