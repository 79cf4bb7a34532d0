// Stands in for the app's content server (which can't be had here): generates the small media
// files the stand-in serves (WAV tone, PNG placeholder, MP4 clip of JPEG frames). Nothing is downloaded.
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

final class Media {
    private Media() {
    }

    /** 16-bit mono PCM WAV with a sine tone; the pitch is derived from the name. */
    static byte[] wav(String name, double seconds) {
        int rate = 8000, n = (int) (rate * seconds);
        double freq = 330 + Math.floorMod(name.hashCode(), 8) * 55;
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(n * 2);
        for (int i = 0; i < n; i++) {
            double fade = Math.min(1, Math.min(i, n - i) / 400.0);
            b.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000 * fade));
        }
        return b.array();
    }

    static byte[] png(String name, int w, int h) {
        return encode(frame(name, w, h, 0), "png");
    }

    /**
     * A short MP4 clip: one video track whose samples are JPEG frames (a bar moving over a colour
     * derived from the name), described as object type 0x6C (JPEG) in its mp4v sample entry.
     */
    static byte[] mp4(String name, int w, int h, int frames, int fps) {
        List<byte[]> jpgs = new ArrayList<>();
        for (int i = 0; i < frames; i++) jpgs.add(encode(frame(name, w, h, (i * w) / frames), "jpg"));
        Box ftyp = new Box("ftyp").t("isom").i(0x200).t("isom").t("mp41");
        // the frames are one chunk in mdat, after ftyp, moov (its size does not depend on the offset) and mdat's header
        Box moov = moov(jpgs, w, h, fps, 0);
        moov = moov(jpgs, w, h, fps, ftyp.size() + moov.size() + 8);
        Box mdat = new Box("mdat");
        jpgs.forEach(mdat.out::writeBytes);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.writeBytes(ftyp.bytes());
        o.writeBytes(moov.bytes());
        o.writeBytes(mdat.bytes());
        return o.toByteArray();
    }

    private static Box moov(List<byte[]> jpgs, int w, int h, int fps, int offset) {
        int frames = jpgs.size(), ms = frames * 1000 / fps;
        Box stsz = new Box("stsz").i(0).i(0).i(frames);
        jpgs.forEach(j -> stsz.i(j.length));
        Box esds = new Box("esds").i(0)
                .b(0x03, 23).s(1).b(0)                                      // ES_Descriptor, ES_ID 1
                .b(0x04, 15, 0x6C, 0x11, 0, 0, 0).i(0).i(0)                 // DecoderConfig: JPEG, visual stream
                .b(0x05, 0)                                                 // DecoderSpecificInfo (none)
                .b(0x06, 1, 2);                                             // SLConfig
        Box entry = new Box("mp4v").z(6).s(1).z(16).s(w).s(h).i(0x480000).i(0x480000).i(0).s(1).z(32)
                .s(24).s(-1).add(esds);
        Box stbl = new Box("stbl").add(new Box("stsd").i(0).i(1).add(entry))
                .add(new Box("stts").i(0).i(1).i(frames).i(1000 / fps))
                .add(new Box("stsc").i(0).i(1).i(1).i(frames).i(1)).add(stsz).add(new Box("stco").i(0).i(1).i(offset));
        Box minf = new Box("minf").add(new Box("vmhd").i(1).z(8))
                .add(new Box("dinf").add(new Box("dref").i(0).i(1).add(new Box("url ").i(1)))).add(stbl);
        Box mdia = new Box("mdia").add(new Box("mdhd").i(0).i(0).i(0).i(1000).i(ms).s(0x55c4).s(0))
                .add(new Box("hdlr").i(0).i(0).t("vide").z(12).t("VideoHandler").b(0)).add(minf);
        Box tkhd = new Box("tkhd").i(3).i(0).i(0).i(1).i(0).i(ms).z(8).s(0).s(0).s(0).s(0).matrix().i(w << 16).i(h << 16);
        return new Box("moov").add(new Box("mvhd").i(0).i(0).i(0).i(1000).i(ms).i(0x10000).s(0x100).z(10).matrix().z(24).i(2))
                .add(new Box("trak").add(tkhd).add(mdia));
    }

    /** An MP4 box: its type, then the fields and child boxes written into it (big-endian). */
    private static final class Box {
        final String type;
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Box(String type) {
            this.type = type;
        }

        Box i(int v) {
            return b(v >>> 24, v >>> 16, v >>> 8, v);
        }

        Box s(int v) {
            return b(v >>> 8, v);
        }

        Box b(int... bytes) {
            for (int x : bytes) out.write(x & 0xFF);
            return this;
        }

        Box z(int n) {
            out.writeBytes(new byte[n]);
            return this;
        }

        Box t(String text) {
            out.writeBytes(text.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
            return this;
        }

        Box matrix() {
            return i(0x10000).i(0).i(0).i(0).i(0x10000).i(0).i(0).i(0).i(0x40000000);
        }

        Box add(Box child) {
            out.writeBytes(child.bytes());
            return this;
        }

        int size() {
            return 8 + out.size();
        }

        byte[] bytes() {
            ByteBuffer b = ByteBuffer.allocate(size());
            b.putInt(size()).put(type.getBytes(java.nio.charset.StandardCharsets.US_ASCII)).put(out.toByteArray());
            return b.array();
        }
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".wav")) return "audio/wav";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }

    private static BufferedImage frame(String name, int w, int h, int barX) {
        BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(Color.getHSBColor(Math.floorMod(name.hashCode(), 360) / 360f, 0.45f, 0.85f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.fillRect(barX, h / 3, Math.max(2, w / 8), h / 3);
        g.dispose();
        return im;
    }

    private static byte[] encode(BufferedImage im, String fmt) {
        try {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(im, fmt, o);
            return o.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
