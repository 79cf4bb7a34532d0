/*
 * Static helper that sets the given trace tag on a job builder.
 */
package app.platform.builders;

import android.app.job.JobInfo;

public abstract class JobInfoHelper {
    public static void applyTraceTag(JobInfo.Builder builder, String str) {
        builder.setTraceTag(str);
    }
}
