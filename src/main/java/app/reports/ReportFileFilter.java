/*
 * Filename filter with four prefix rules picked by the variant. Variant 0 accepts names starting
 * with "aqs.", 1 accepts ".ae" and 2 accepts "event". Any other variant accepts "event" names
 * except those ending in an underscore, so "event1_" is rejected.
 */
package app.reports;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileFilter implements FilenameFilter {
    public final int variant;

    public ReportFileFilter(int variant) {
        this.variant = variant;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        switch (this.variant) {
            case 0:
                return name.startsWith("aqs.");
            case 1:
                return name.startsWith(".ae");
            case 2:
                return name.startsWith("event");
            default:
                return name.startsWith("event") && !name.endsWith("_");
        }
    }
}
