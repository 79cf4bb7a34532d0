/*
 * Comparator that bundles eleven unrelated orderings, chosen by the variant given at construction.
 * Each case casts both arguments to its own type, so each instance must only compare elements of
 * that type. The cases cover Crashlytics files and attributes, cache spans, base URLs, cues,
 * formats, in-app content and track-selection integers.
 */
package app.reports;

import androidx.media3.common.Format;
import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.exoplayer.dash.manifest.BaseUrl;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;

import com.google.common.collect.Ordering;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class ReportComparator implements Comparator {
    public final int variant;

    public ReportComparator(int variant) {
        this.variant = variant;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Charset encoding;
        Charset charset;
        switch (this.variant) {
            case 0:
                // Newest first: the arguments are swapped, so a file modified at 200 sorts before
                // one modified at 100.
                return Long.compare(((File) second).lastModified(), ((File) first).lastModified());
            case 1:
                // Ascending by the string returned from each attribute's b().
                return ((CrashlyticsReport.CustomAttribute) first).b().compareTo(((CrashlyticsReport.CustomAttribute) second).b());
            case 2:
                File file = (File) first;
                File file2 = (File) second;
                encoding = CrashlyticsReportPersistence.e;
                // Reverse lexical order of names, so "b" sorts before "a".
                return file2.getName().compareTo(file.getName());
            case 3:
                charset = CrashlyticsReportPersistence.e;
                // Compares only the first f characters of each name, and substring throws if a
                // name is shorter than f.
                return ((File) first).getName().substring(0, CrashlyticsReportPersistence.f).compareTo(((File) second).getName().substring(0, CrashlyticsReportPersistence.f));
            case 4:
                return Long.compare(((WebvttCueInfo) first).b, ((WebvttCueInfo) second).b);
            case 5:
                CacheSpan cacheSpan = (CacheSpan) first;
                CacheSpan cacheSpan2 = (CacheSpan) second;
                long firstValue = cacheSpan.f;
                long secondValue = cacheSpan2.f;
                int i = 1;
                // Spans with equal f fall back to their own compareTo; otherwise the smaller f
                // comes first, so 5 against 9 returns -1.
                if (firstValue - secondValue == 0) {
                    return cacheSpan.compareTo(cacheSpan2);
                }
                if (firstValue < secondValue) {
                    return -1;
                }
                return i;
            case 6:
                BaseUrl baseUrl = (BaseUrl) first;
                BaseUrl baseUrl2 = (BaseUrl) second;
                int firstRank = baseUrl.c;
                int secondRank = baseUrl2.c;
                // A smaller c ranks first, and only an equal c falls back to comparing the b
                // strings lexically.
                if (firstRank != secondRank) {
                    return Integer.compare(firstRank, secondRank);
                }
                String firstKey = baseUrl.b;
                String secondKey = baseUrl2.b;
                return firstKey.compareTo(secondKey);
            case 7:
                CampaignProto$ThickContent content = (CampaignProto$ThickContent) first;
                CampaignProto$ThickContent otherContent = (CampaignProto$ThickContent) second;
                // Content whose v() is true sorts before content where it is false; when both
                // match, ascending x().t() decides.
                if (content.v() && !otherContent.v()) {
                    return -1;
                }
                if (otherContent.v() && !content.v()) {
                    return 1;
                }
                return Integer.compare(content.x().t(), otherContent.x().t());
            case 8:
                return ((HlsMediaPlaylist.ClientDefinedAttribute) first).a.compareTo(((HlsMediaPlaylist.ClientDefinedAttribute) second).a);
            case 9:
                // Descending by j: second minus first, so for j values 10 and 4 the result is 4 -
                // 10 = -6 and 10 sorts first.
                return ((Format) second).j - ((Format) first).j;
            default:
                Integer num = (Integer) first;
                Integer num2 = (Integer) second;
                Ordering ordering = DefaultTrackSelector.k;
                // -1 ranks lowest: two -1 values are equal, and -1 sorts before any other value.
                // Other values compare by subtraction, so 3 against 7 gives -4.
                if (num.intValue() == -1) {
                    return num2.intValue() == -1 ? 0 : -1;
                } else if (num2.intValue() == -1) {
                    return 1;
                } else {
                    return num.intValue() - num2.intValue();
                }
        }
    }
}
