/*
 * Loads an audio file into one array of interleaved 16 bit samples and writes any slice of it back
 * out as a WAV file. load tries readWav first and falls back to decode when the file is not PCM
 * WAV; both fill the shared sampleRate, channels and samples fields that writeTrim reads. A
 * ProgressListener, if given, sees the fraction read and can stop loading early, leaving only the
 * samples read so far.
 */
package soundfile;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The samples of an audio file, read for the audio trimmer, which cuts a part of them out into a
 * new file. A WAV file (PCM, 8 or 16 bit) is read as it is; any other format is decoded with the
 * platform's decoder. The samples are counted in waveform frames of a fortieth of a second: the
 * trimmer turns seconds into waveform frames as seconds * getFrameCount() / getFrameRate(), so
 * getFrameCount() gives the sample frames of one second (the sample rate) and getFrameRate() the
 * sample frames of one waveform frame. The cut part is written as a 16 bit PCM WAV file.
 */
public class AudioWaveform {
    /**
     * At 44100 Hz a waveform frame holds 44100 / 40 = 1102 sample frames; integer division drops
     * the remainder.
     */
    private static final int FRAMES_PER_SECOND = 40;

    private int sampleRate;
    /**
     * Each sample frame is this many consecutive shorts in samples.
     */
    private int channels;
    // 16 bit samples, the channels interleaved
    private short[] samples = new short[0];

    public interface ProgressListener {
        // fraction of the file read so far; false stops reading
        boolean onProgress(double fractionComplete);
    }

    private AudioWaveform() {
    }

    public static AudioWaveform load(String path, ProgressListener listener) throws IOException {
        File file = new File(path);
        // Checked first so a missing path fails with FileNotFoundException rather than an error
        // from the WAV reader or the decoder.
        if (!file.isFile()) {
            throw new FileNotFoundException(path);
        }
        AudioWaveform waveform = new AudioWaveform();
        // Fields readWav set before returning false are overwritten by decode.
        if (!waveform.readWav(file, listener)) {
            waveform.decode(file, listener);
        }
        return waveform;
    }

    public int getFrameCount() {
        return sampleRate;
    }

    public int getFrameRate() {
        return samplesPerFrame();
    }

    private int samplesPerFrame() {
        // Math.max keeps the result at least 1 for rates under 40 Hz, so frame conversions never
        // multiply by zero.
        return Math.max(1, sampleRate / FRAMES_PER_SECOND);
    }

    /**
     * Writes numFrames waveform frames from startFrame on (less where the audio ends) to outputFile.
     */
    public void writeTrim(File outputFile, int startFrame, int numFrames) throws IOException {
        // Whole sample frames only; a trailing partial frame is left out.
        int totalSampleFrames = samples.length / channels;
        // Computed in long to avoid int overflow, negative inputs count as 0, and both ends are
        // clamped to the audio. At 44100 Hz, startFrame 40 and numFrames 80 give first 44080 and
        // last 132240.
        int first = (int) Math.min((long) Math.max(startFrame, 0) * samplesPerFrame(), totalSampleFrames);
        int last = (int) Math.min(first + (long) Math.max(numFrames, 0) * samplesPerFrame(), totalSampleFrames);
        // Two bytes per sample because output is 16 bit whatever the source depth.
        int dataSize = (last - first) * channels * 2;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size excludes its own 8 byte id and size field: the 36 remaining header bytes
        // plus the data.
        header.put(new byte[]{'R', 'I', 'F', 'F'}).putInt(36 + dataSize).put(new byte[]{'W', 'A', 'V', 'E'});
        header.put(new byte[]{'f', 'm', 't', ' '}).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(sampleRate).putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
        header.put(new byte[]{'d', 'a', 't', 'a'}).putInt(dataSize);
        ByteBuffer data = ByteBuffer.allocate(dataSize).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = first * channels; i < last * channels; i++) {
            data.putShort(samples[i]);
        }
        try (OutputStream out = new FileOutputStream(outputFile)) {
            out.write(header.array());
            out.write(data.array());
        }
    }

    // Reads a PCM WAV file; false when the file is no such file
    private boolean readWav(File file, ProgressListener listener) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] riff = new byte[12];
            in.readFully(riff);
            // Bytes 4 to 7 hold the RIFF size and are not checked.
            if (!new String(riff, 0, 4, "US-ASCII").equals("RIFF") || !new String(riff, 8, 4, "US-ASCII").equals("WAVE")) {
                return false;
            }
            // 0 means no fmt chunk yet; a data chunk before fmt sends the file to the decoder.
            int bitsPerSample = 0;
            byte[] chunkHeader = new byte[8];
            // Running out of bytes before a data chunk throws EOFException, caught below as not a
            // WAV file.
            while (true) {
                in.readFully(chunkHeader);
                String chunkId = new String(chunkHeader, 0, 4, "US-ASCII");
                int chunkSize = ByteBuffer.wrap(chunkHeader, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                if (chunkId.equals("fmt ")) {
                    byte[] fmt = new byte[chunkSize];
                    in.readFully(fmt);
                    ByteBuffer format = ByteBuffer.wrap(fmt).order(ByteOrder.LITTLE_ENDIAN);
                    // Format tag 1 is uncompressed PCM; anything else goes to the decoder.
                    if (format.getShort(0) != 1) {
                        return false;
                    }
                    channels = format.getShort(2);
                    sampleRate = format.getInt(4);
                    bitsPerSample = format.getShort(14);
                    if (bitsPerSample != 8 && bitsPerSample != 16) {
                        return false;
                    }
                } else if (chunkId.equals("data")) {
                    if (bitsPerSample == 0 || channels <= 0) {
                        return false;
                    }
                    readPcm(in, chunkSize, bitsPerSample, listener);
                    return true;
                } else {
                    // Chunks are padded to even length, so an odd size skips one extra byte.
                    in.skipBytes(chunkSize + (chunkSize & 1));
                }
            }
        } catch (EOFException e) {
            return false;
        }
    }

    private void readPcm(InputStream in, int size, int bitsPerSample, ProgressListener listener) throws IOException {
        int bytesPerSample = bitsPerSample / 8;
        samples = new short[size / bytesPerSample];
        // One waveform frame of bytes per pass, so progress is reported once per waveform frame.
        byte[] buffer = new byte[samplesPerFrame() * channels * bytesPerSample];
        int count = 0;
        int read = 0;
        while (read < size) {
            int want = Math.min(buffer.length, size - read);
            int n = 0;
            // read may return fewer bytes than asked, so this repeats until the pass is full or
            // the stream ends.
            while (n < want) {
                int r = in.read(buffer, n, want - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            read += n;
            for (int i = 0; i + bytesPerSample <= n; i += bytesPerSample) {
                // 8 bit WAV is unsigned around 128; subtracting 128 and shifting 8 left gives
                // signed 16 bit, so 255 becomes 32512 and 0 becomes -32768. 16 bit data is
                // little-endian, the high byte keeping its sign.
                samples[count++] = bytesPerSample == 1
                        ? (short) (((buffer[i] & 0xff) - 128) << 8)
                        : (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
            }
            // A short read means the stream ended; otherwise a false from the listener stops
            // reading.
            if (n < want || listener != null && !listener.onProgress((double) read / size)) {
                break;
            }
        }
        // Shrunk to the samples actually read so samples.length is right for writeTrim.
        if (count < samples.length) {
            short[] kept = new short[count];
            System.arraycopy(samples, 0, kept, 0, count);
            samples = kept;
        }
    }

    // Decodes a compressed audio file to 16 bit PCM with the platform's decoder
    private void decode(File file, ProgressListener listener) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            extractor.setDataSource(file.getPath());
            MediaFormat format = null;
            // Only the first audio track is decoded.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                String mime = trackFormat.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    format = trackFormat;
                    break;
                }
            }
            if (format == null) {
                throw new IOException("No audio in " + file);
            }
            channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            // Without a duration no fraction can be computed, so the listener is then never
            // called.
            long durationUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean outputDone = false;
            while (!outputDone) {
                if (!inputDone) {
                    // Both dequeues wait up to 10 ms, so the loop alternates between feeding input
                    // and draining output.
                    int inIndex = codec.dequeueInputBuffer(10000);
                    if (inIndex >= 0) {
                        int size = extractor.readSampleData(codec.getInputBuffer(inIndex), 0);
                        if (size < 0) {
                            // An empty buffer flagged end of stream makes the decoder flush; the
                            // loop ends when that flag comes back on output.
                            codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(inIndex, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                            // A false from the listener ends both sides at once, keeping the PCM
                            // decoded so far.
                            if (listener != null && durationUs > 0
                                    && !listener.onProgress((double) extractor.getSampleTime() / durationUs)) {
                                inputDone = true;
                                outputDone = true;
                            }
                        }
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, 10000);
                if (outIndex >= 0) {
                    ByteBuffer out = codec.getOutputBuffer(outIndex);
                    byte[] chunk = new byte[info.size];
                    out.position(info.offset);
                    out.get(chunk);
                    pcm.write(chunk);
                    // Output buffers must go back to the codec, or decoding stalls once they run
                    // out.
                    codec.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                    }
                } else if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The decoder's output format can differ from the track's, so channels and
                    // rate are read again.
                    MediaFormat outputFormat = codec.getOutputFormat();
                    channels = outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    sampleRate = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                }
            }
            // An odd trailing byte is dropped by the division by 2.
            ByteBuffer bytes = ByteBuffer.wrap(pcm.toByteArray()).order(ByteOrder.nativeOrder());
            samples = new short[bytes.remaining() / 2];
            bytes.asShortBuffer().get(samples);
        } catch (RuntimeException e) {
            // Codec and extractor failures arrive as runtime exceptions and are rethrown as
            // IOException, the one failure type load declares.
            throw new IOException("Cannot decode " + file, e);
        } finally {
            // Released on every path, including errors and early stops.
            if (codec != null) {
                codec.release();
            }
            extractor.release();
        }
    }
}
