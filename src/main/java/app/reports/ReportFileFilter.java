package app.reports;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

/**
 * The variant selects which file-name prefix is accepted; the directory argument is ignored and
 * only the name is tested.
 */
public final class ReportFileFilter implements FilenameFilter {
    public final int variant;

    public ReportFileFilter(int variant) {
        this.variant = variant;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        Charset charset;
        switch (this.variant) {
            case 0:
                return name.startsWith("aqs.");
            case 1:
                return name.startsWith(".ae");
            case 2:
                charset = CrashlyticsReportPersistence.e;
                return name.startsWith("event");
            default:
                charset = CrashlyticsReportPersistence.e;
                // Same "event" prefix as variant 2, but names ending in "_" are rejected.
                return name.startsWith("event") && !name.endsWith("_");
        }
    }
}
