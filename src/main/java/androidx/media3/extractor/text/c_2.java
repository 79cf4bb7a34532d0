/*
 * Takes one batch of timed cues, encodes the cue list and its end time into bytes, and writes them
 * as sample data through the reused buffer output.d. It then commits one sample of that byte
 * length with a computed time; the data must be written before the commit that gives its size.
 */
package androidx.media3.extractor.text;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

import com.google.common.collect.ImmutableList;

public final class c_2 implements Consumer {
    public final SubtitleTranscodingTrackOutput a;
    public final long b;
    public final int c;

    public c_2(SubtitleTranscodingTrackOutput output, long offsetUs, int flags) {
        super();
        this.a = output;
        this.b = offsetUs;
        this.c = flags;
    }

    @Override
    public final void accept(Object obj) {
        CuesWithTiming cuesWithTiming = (CuesWithTiming) obj;
        Assertions.g(this.a.i);
        SubtitleTranscodingTrackOutput output = this.a;
        CueEncoder encoder = output.c;
        ImmutableList cues = cuesWithTiming.a;
        long endTimeUs = cuesWithTiming.c;
        encoder.getClass();
        byte[] encoded = CueEncoder.a(cues, endTimeUs);
        ParsableByteArray samples = output.d;
        samples.G(encoded.length, encoded);
        output.a.a(samples, encoded.length, 0);

        // Determine sample time from the cue start time and the format's subsample offset.
        long sampleTimeUs;
        long startTimeUs = cuesWithTiming.b;
        long offsetUs = this.b;
        // A start equal to the sentinel puts the sample at the stored offset alone. Otherwise,
        // when s is Long.MAX_VALUE the offset is added: start 1,000,000 and offset 500,000 give
        // 1,500,000. When s is 200,000 the result is 1,200,000 and the offset is ignored.
        if (startTimeUs == -9223372036854775807L) {
            Assertions.f(output.i.s == Long.MAX_VALUE);
            sampleTimeUs = offsetUs;
        } else if (output.i.s == Long.MAX_VALUE) {
            sampleTimeUs = startTimeUs + offsetUs;
        } else {
            sampleTimeUs = startTimeUs + output.i.s;
        }
        int sampleFlags = this.c;
        // ORs bit 1, media3's key-frame flag, into the stored flags, so every cue sample is
        // committed as a sync sample.
        output.a.d(sampleTimeUs, sampleFlags | 1, encoded.length, 0, null);
    }
}
