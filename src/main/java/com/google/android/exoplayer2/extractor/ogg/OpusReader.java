/*
 * Builds the stream Format in setupData.a from Opus header packets. A packet starting with
 * signature o creates a new Format with mime type audio/opus, the channel count from byte 9 and
 * initialization data from OpusUtil.a. A packet starting with signature p is parsed with
 * VorbisUtil and its metadata is merged into that Format, so the o packet must come first. Flag n
 * lets the p packet apply once until d(true) clears it.
 */
package com.google.android.exoplayer2.extractor.ogg;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.OpusUtil;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;

final class OpusReader extends StreamReader {
    public static final byte[] o = {79, 112, 117, 115, 72, 101, 97, 100};
    public static final byte[] p = {79, 112, 117, 115, 84, 97, 103, 115};
    public boolean n;

    public OpusReader() {
    }

    // Checks whether the unread bytes start with the given prefix, leaving the read position unchanged.
    public static boolean e(ParsableByteArray parsableByteArray, byte[] prefix) {
        int limit = parsableByteArray.c;
        int position = parsableByteArray.b_2;
        // With too few unread bytes it returns false before any read, for example 5 bytes left
        // against an 8-byte prefix.
        if (limit - position < prefix.length) {
            return false;
        }
        byte[] header = new byte[prefix.length];
        parsableByteArray.c(header, 0, prefix.length);
        parsableByteArray.F(position);
        return Arrays.equals(header, prefix);
    }

    @Override // com.google.android.exoplayer2.extractor.ogg.StreamReader
    public final void d(boolean clearState) {
        super.d(clearState);
        // Only a full reset clears n, so the next p packet is merged again; d(false) keeps n as it
        // is.
        if (clearState) {
            this.n = false;
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ogg.StreamReader
    public final long b(ParsableByteArray parsableByteArray) {
        byte[] packet = parsableByteArray.a;
        // A one-byte packet passes 0 for the second byte, so index 1 is read only when it exists.
        long durationUs = OpusUtil.b(packet[0], packet.length > 1 ? packet[1] : (byte) 0);
        // Multiplying before dividing keeps precision; with i of 48000 and a value of 20000 the
        // result is 960, and any remainder is dropped.
        return i * durationUs / 1000000L;
    }

    @Override // com.google.android.exoplayer2.extractor.ogg.StreamReader
    public final boolean c(ParsableByteArray parsableByteArray, long position, StreamReader.SetupData setupData) throws ParserException {
        Format.Builder builder;
        Format format;
        if (e(parsableByteArray, o)) {
            byte[] headerBytes = Arrays.copyOf(parsableByteArray.a, parsableByteArray.c);
            // Masking with 255 reads the byte as unsigned, so a stored -2 becomes 254.
            int channelCount = headerBytes[9] & 255;
            ArrayList<byte[]> initializationData = OpusUtil.a(headerBytes);
            // An existing format is kept, so a repeated o packet cannot drop metadata already
            // merged into it.
            if (setupData.a != null) {
                return true;
            }
            builder = new Format.Builder();
            builder.k = "audio/opus";
            builder.x = channelCount;
            builder.y = 48000;
            builder.m = initializationData;
            format = new Format(builder);
        } else {
            // Neither signature matched; this is the only path that returns false.
            if (!e(parsableByteArray, p)) {
                Assertions.f(setupData.a);
                return false;
            }
            Assertions.f(setupData.a);
            // Later p packets return true and leave the format unchanged.
            if (this.n) {
                return true;
            }
            this.n = true;
            parsableByteArray.G(8);
            Metadata tagsMetadata = VorbisUtil.a(ImmutableList.w(VorbisUtil.b(parsableByteArray, false, false).a));
            // With no metadata the format stays as it was, and n is already set, so the packet is
            // not tried again.
            if (tagsMetadata == null) {
                return true;
            }
            Format previousFormat = setupData.a;
            previousFormat.getClass();
            builder = new Format.Builder(previousFormat);
            Metadata existingMetadata = setupData.a.D;
            if (existingMetadata != null) {
                Metadata.Entry[] existingEntries = existingMetadata.u;
                if (existingEntries.length != 0) {
                    int sdkInt = Util.a_4;
                    Metadata.Entry[] tagEntries = tagsMetadata.u;
                    // Tag entries come first and existing ones follow; 2 tag entries and 3
                    // existing give 5, the old ones at indexes 2 to 4.
                    Object[] mergedEntries = Arrays.copyOf(tagEntries, tagEntries.length + existingEntries.length);
                    System.arraycopy(existingEntries, 0, mergedEntries, tagEntries.length, existingEntries.length);
                    tagsMetadata = new Metadata(tagsMetadata.v, (Metadata.Entry[]) mergedEntries);
                }
            }
            builder.i = tagsMetadata;
            format = new Format(builder);
        }
        setupData.a = format;
        return true;
    }
}
