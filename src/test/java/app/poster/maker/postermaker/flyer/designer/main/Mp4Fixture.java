/*
 * Builds a minimal MP4 file byte by byte: an ftyp box, an mdat box holding identical fixed AAC
 * frames, and a moov box with one sound track indexing them. Every box is assembled with the small
 * helpers at the end, which prefix each body with a 32-bit big-endian size and four ASCII type
 * letters. The sample tables declare one chunk of equal-sized samples lasting 1024 ticks each, at
 * a 44100 timescale.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// A small MP4 file, as a phone saves a video: one AAC audio track of the given length (silent
// frames), which the player opens, times and plays through (no decoder runs on the JVM host).
final class Mp4Fixture {
    private Mp4Fixture() {
    }

    /**
     * Returns the same file after writing it.
     */
    static File write(File file, int durationMs) throws IOException {
        int timescale = 44100;
        // The cast to long avoids int overflow for long durations. Each AAC frame covers 1024
        // samples, and the result truncates to whole frames: for example, 1000 ms gives
        // 1000*44100/1000/1024 = 43 frames.
        int samples = (int) ((long) durationMs * timescale / 1000 / 1024);
        byte[] ftyp = box("ftyp", cat(ascii("isom"), int32(512), ascii("isom"), ascii("mp41")));
        byte[] sample = {0x21, 0x10, 0x04, 0x60, (byte) 0x8c, 0x1c};
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (int i = 0; i < samples; i++) {
            data.write(sample);
        }
        byte[] mdat = box("mdat", data.toByteArray());
        // The files are written in the order ftyp, mdat, moov, so the first frame sits after ftyp
        // and mdat's 8-byte header. For example, ftyp is 8+16 = 24 bytes, so the offset is 32.
        // Reordering the writes would break this offset.
        int dataOffset = ftyp.length + 8;
        byte[] esds = fullBox("esds", cat(
                new byte[]{0x03, 25, 0, 1, 0},
                new byte[]{0x04, 17, 0x40, 0x15, 0, 0, 0},
                int32(128000), int32(128000),
                new byte[]{0x05, 2, 0x12, 0x10},
                new byte[]{0x06, 1, 0x02}));
        byte[] mp4a = box("mp4a", cat(new byte[6], int16(1), new byte[8], int16(2), int16(16), int16(0), int16(0),
                int32(timescale << 16), esds));
        ByteArrayOutputStream stsz = new ByteArrayOutputStream();
        // A zero default size means each sample's size follows, one 32-bit entry per frame.
        stsz.write(int32(0));
        stsz.write(int32(samples));
        for (int i = 0; i < samples; i++) {
            stsz.write(int32(sample.length));
        }
        byte[] stbl = box("stbl", cat(
                fullBox("stsd", cat(int32(1), mp4a)),
                fullBox("stts", cat(int32(1), int32(samples), int32(1024))),
                fullBox("stsc", cat(int32(1), int32(1), int32(samples), int32(1))),
                fullBox("stsz", stsz.toByteArray()),
                fullBox("stco", cat(int32(1), int32(dataOffset)))));
        byte[] minf = box("minf", cat(fullBox("smhd", new byte[4]),
                box("dinf", fullBox("dref", cat(int32(1), box("url ", int32(1))))), stbl));
        // The track length in timescale ticks. For 43 frames it is 43*1024 = 44032.
        long mediaDuration = (long) samples * 1024;
        byte[] mdia = box("mdia", cat(
                fullBox("mdhd", cat(int32(0), int32(0), int32(timescale), int32((int) mediaDuration), int16(0x55c4), int16(0))),
                fullBox("hdlr", cat(int32(0), ascii("soun"), new byte[12], ascii("SoundHandler"), new byte[1])),
                minf));
        // Converted to the movie's 1000-per-second timescale, truncating: 44032*1000/44100 = 998
        // ms, slightly under the requested duration.
        int movieDuration = (int) (mediaDuration * 1000 / timescale);
        byte[] tkhd = fullBoxFlags("tkhd", 7, cat(int32(0), int32(0), int32(1), int32(0), int32(movieDuration), new byte[8],
                int16(0), int16(0), int16(0x0100), int16(0), matrix(), int32(0), int32(0)));
        byte[] mvhd = fullBox("mvhd", cat(int32(0), int32(0), int32(1000), int32(movieDuration), int32(0x00010000), int16(0x0100),
                new byte[10], matrix(), new byte[24], int32(2)));
        byte[] moov = box("moov", cat(mvhd, box("trak", cat(tkhd, mdia))));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(ftyp);
            out.write(mdat);
            out.write(moov);
        }
        return file;
    }

    private static byte[] matrix() {
        return cat(int32(0x00010000), int32(0), int32(0), int32(0), int32(0x00010000), int32(0), int32(0), int32(0), int32(0x40000000));
    }

    /**
     * The size field counts the 8-byte header as well as the body.
     */
    private static byte[] box(String type, byte[] body) {
        return cat(int32(body.length + 8), ascii(type), body);
    }

    private static byte[] fullBox(String type, byte[] body) {
        return fullBoxFlags(type, 0, body);
    }

    /**
     * A full box's body starts with a 32-bit word whose low bits carry the flags and whose top
     * byte is the zero version.
     */
    private static byte[] fullBoxFlags(String type, int flags, byte[] body) {
        return box(type, cat(int32(flags), body));
    }

    private static byte[] ascii(String s) {
        return s.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    private static byte[] int16(int v) {
        return new byte[]{(byte) (v >> 8), (byte) v};
    }

    /**
     * Big-endian, most significant byte first; int16 does the same for the low two bytes.
     */
    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }
}
