// Stands in for the app's content server (which can't be had here): generates the small media
// files the stand-in serves (WAV tone, PNG placeholder, MJPEG AVI clip). Nothing is downloaded.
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

    /** A short Motion-JPEG AVI (RIFF) clip: a bar moving over a colour derived from the name. */
    static byte[] avi(String name, int w, int h, int frames, int fps) {
        List<byte[]> jpgs = new ArrayList<>();
        for (int i = 0; i < frames; i++) jpgs.add(encode(frame(name, w, h, (i * w) / frames), "jpg"));
        int maxFrame = 0, movi = 4;
        for (byte[] j : jpgs) {
            maxFrame = Math.max(maxFrame, j.length);
            movi += 8 + j.length + (j.length & 1);
        }
        ByteBuffer b = ByteBuffer.allocate(12 + 8 + 4 + 64 + 8 + 4 + 64 + 48 + 8 + movi + 8 + 16 * frames)
                .order(ByteOrder.LITTLE_ENDIAN);
        int hdrl = 4 + (8 + 56) + (8 + 4 + (8 + 56) + (8 + 40));
        b.put("RIFF".getBytes()).putInt(0).put("AVI ".getBytes());
        b.put("LIST".getBytes()).putInt(hdrl).put("hdrl".getBytes());
        b.put("avih".getBytes()).putInt(56).putInt(1_000_000 / fps).putInt(maxFrame * fps).putInt(0)
                .putInt(0x10).putInt(frames).putInt(0).putInt(1).putInt(maxFrame).putInt(w).putInt(h)
                .putInt(0).putInt(0).putInt(0).putInt(0);
        b.put("LIST".getBytes()).putInt(4 + 64 + 48).put("strl".getBytes());
        b.put("strh".getBytes()).putInt(56).put("vids".getBytes()).put("MJPG".getBytes()).putInt(0)
                .putShort((short) 0).putShort((short) 0).putInt(0).putInt(1).putInt(fps).putInt(0)
                .putInt(frames).putInt(maxFrame).putInt(-1).putInt(0)
                .putShort((short) 0).putShort((short) 0).putShort((short) w).putShort((short) h);
        b.put("strf".getBytes()).putInt(40).putInt(40).putInt(w).putInt(h).putShort((short) 1)
                .putShort((short) 24).put("MJPG".getBytes()).putInt(w * h * 3).putInt(0).putInt(0).putInt(0).putInt(0);
        b.put("LIST".getBytes()).putInt(movi).put("movi".getBytes());
        int off = 4;
        int[] offsets = new int[frames];
        for (int i = 0; i < frames; i++) {
            byte[] j = jpgs.get(i);
            offsets[i] = off;
            b.put("00dc".getBytes()).putInt(j.length).put(j);
            if ((j.length & 1) == 1) b.put((byte) 0);
            off += 8 + j.length + (j.length & 1);
        }
        b.put("idx1".getBytes()).putInt(16 * frames);
        for (int i = 0; i < frames; i++) b.put("00dc".getBytes()).putInt(0x10).putInt(offsets[i]).putInt(jpgs.get(i).length);
        int size = b.position();
        b.putInt(4, size - 8);
        byte[] out = new byte[size];
        b.flip();
        b.get(out);
        return out;
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".wav")) return "audio/wav";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".avi")) return "video/x-msvideo";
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
