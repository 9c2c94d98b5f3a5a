/*
 * Records the drawing of a view into a video file through a MediaRecorder-like lifecycle of
 * setters, prepare, start, stop, then reset or release, where each step checks the state and
 * throws IllegalStateException when it is out of order. prepare builds the MediaCodec encoder and
 * the MediaMuxer but does not start the muxer. start runs captureFrame on the main thread at the
 * frame rate; each run draws the view into a bitmap and posts it to a worker HandlerThread, which
 * converts it to YUV, queues it to the encoder and drains encoded samples into the muxer. stop
 * posts the end of stream behind the queued frames and waits for the worker. Worker errors set the
 * shared volatile failed flag and reach the error listener on the main thread.
 */
package views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Records a view to a video file, set up like a MediaRecorder whose video source is a surface the
 * app draws on: here the frames are drawn from the preview view at the frame rate, encoded with the
 * platform's video encoder (MediaCodec) and written to the output file by MediaMuxer.
 * The view is drawn on the main thread; frames are encoded on a worker thread.
 */
public class VideoRecorder {

    /**
     * Each dequeue call waits up to 10 ms; the input retry loops make at most 50 such tries before
     * giving up.
     */
    private static final long TIMEOUT_US = 10000L;
    /**
     * Bounds how long stop waits for the file to be finished and how long releaseResources waits
     * for the worker thread to end.
     */
    private static final long STOP_TIMEOUT_MS = 20000L;
    // Frames drawn but not yet encoded are held up to this many bytes; past it frames are skipped
    private static final long MAX_PENDING_BYTES = 32L * 1024 * 1024;

    /**
     * reset returns to STATE_INITIAL from any state; after release the state stays STATE_RELEASED,
     * so prepare always throws.
     */
    private static final int STATE_INITIAL = 0;
    private static final int STATE_PREPARED = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_STOPPED = 3;
    private static final int STATE_RELEASED = 4;

    /**
     * Only SURFACE passes prepare; the encoder and format constants are mapped by mimeTypeOf and
     * muxerFormatOf, with H264 and MPEG_4 as defaults.
     */
    private int videoSource = MediaRecorder.VideoSource.SURFACE;
    private int outputFormat = MediaRecorder.OutputFormat.MPEG_4;
    private int videoEncoder = MediaRecorder.VideoEncoder.H264;
    private int frameRate = 30;
    /**
     * Stays 0 until setVideoSize is called; prepare then rejects it.
     */
    private int videoWidth;
    private int videoHeight;
    private int bitRate = 4000000;
    private String outputPath;
    private MediaRecorder.OnErrorListener errorListener;
    private View previewView;

    private int state = STATE_INITIAL;
    private MediaCodec encoder;
    private MediaMuxer muxer;
    /**
     * Chosen in prepare and read on the worker by toYuv to pick the planar or semi-planar byte
     * layout.
     */
    private int colorFormat;
    private int trackIndex = -1;
    private boolean muxerStarted;
    /**
     * Counted by drain; stop treats a count of 0 as a recording with no video.
     */
    private int samplesWritten;
    /**
     * finishEncoding uses a count of 0 to give the end of stream the timestamp 0.
     */
    private int framesQueued;
    /**
     * start sets it to -1, so a first frame stamped 0 passes the increasing-timestamp check in
     * encodeFrame.
     */
    private long lastPresentationUs;
    /**
     * Volatile because it is written on the worker (onEncoderError, the task posted by stop) and
     * on the main thread (releaseResources), and read on both.
     */
    private volatile boolean failed;

    private HandlerThread encoderThread;
    private Handler encoderHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long recordingStart;
    private int frameIndex;
    /**
     * Raised on the main thread when a frame is posted and lowered on the worker once it is
     * encoded; captureFrame compares it with maxPending to bound memory.
     */
    private final AtomicInteger pendingFrames = new AtomicInteger();

    /**
     * Each run schedules the next at the absolute time recordingStart + frameIndex * 1000 /
     * frameRate, so slow drawing does not push the schedule later; at 30 fps frames are due at 0,
     * 33, 66 and 100 ms. A frame skipped for lack of room still advances frameIndex.
     */
    private final Runnable captureFrame = new Runnable() {
        @Override
        public void run() {
            if (state != STATE_RECORDING || failed) {
                return;
            }
            // A pending ARGB_8888 bitmap takes 4 bytes per pixel; at 1080x1920 that is 8,294,400
            // bytes, and 33,554,432 / 8,294,400 gives 4 frames, with never fewer than 2 even for
            // larger sizes.
            long maxPending = Math.max(2L, MAX_PENDING_BYTES / (4L * videoWidth * videoHeight));
            if (pendingFrames.get() < maxPending) {
                final Bitmap frame = drawFrame();
                // Frames are timed by when they were drawn, as the animation plays in real time
                final long presentationUs = (SystemClock.uptimeMillis() - recordingStart) * 1000L;
                // Raised before posting, so the worker's decrement never runs ahead of it.
                pendingFrames.incrementAndGet();
                encoderHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The bitmap now belongs to the worker, which recycles it after
                            // conversion.
                            encodeFrame(frame, presentationUs);
                        } finally {
                            // In a finally block so the count still drops when encodeFrame returns
                            // early or throws.
                            pendingFrames.decrementAndGet();
                        }
                    }
                });
            }
            frameIndex++;
            // postAtTime uses the uptimeMillis clock, the same base as recordingStart.
            mainHandler.postAtTime(this, recordingStart + frameIndex * 1000L / frameRate);
        }
    };

    public void setVideoSource(int videoSource) {
        this.videoSource = videoSource;
    }

    public void setOutputFormat(int outputFormat) {
        this.outputFormat = outputFormat;
    }

    public void setVideoFrameRate(int frameRate) {
        // A rate of 0 or less is ignored, keeping the previous value, because the rate divides
        // both the schedule times and the end-of-stream timestamp.
        if (frameRate > 0) {
            this.frameRate = frameRate;
        }
    }

    public void setVideoEncoder(int videoEncoder) {
        this.videoEncoder = videoEncoder;
    }

    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }

    public void setVideoEncodingBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setOutputFile(String path) {
        this.outputPath = path;
    }

    public void setOnErrorListener(MediaRecorder.OnErrorListener listener) {
        this.errorListener = listener;
    }

    /**
     * The view whose drawing is recorded, scaled to fit the video size.
     */
    public void setPreviewView(View view) {
        this.previewView = view;
    }

    /**
     * Sets up the encoder and the output file. Throws IOException when the output can't be written
     * or no encoder takes the settings.
     */
    public void prepare() throws IOException {
        if (state != STATE_INITIAL) {
            throw new IllegalStateException("prepare called in state " + state);
        }
        if (outputPath == null) {
            throw new IOException("No output file set");
        }
        // The frames come only from the preview view, so any source other than a surface is
        // refused.
        if (previewView == null || videoSource != MediaRecorder.VideoSource.SURFACE) {
            throw new IOException("No view to record");
        }
        // Encoders take even sizes only
        videoWidth = videoWidth & ~1;
        videoHeight = videoHeight & ~1;
        // A size of 1 rounds down to 0 and is refused here, as is a size that was never set.
        if (videoWidth <= 0 || videoHeight <= 0) {
            throw new IOException("Invalid video size " + videoWidth + "x" + videoHeight);
        }
        // getAbsoluteFile makes sure a relative path still yields a parent directory that can be
        // created.
        File parent = new File(outputPath).getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        String mimeType = mimeTypeOf(videoEncoder);
        try {
            encoder = MediaCodec.createEncoderByType(mimeType);
            // The colour format must be known before configure, because the format carries it and
            // toYuv must produce the same layout.
            colorFormat = chooseColorFormat(encoder, mimeType);
            MediaFormat format = MediaFormat.createVideoFormat(mimeType, videoWidth, videoHeight);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            // One YUV 4:2:0 frame, which is exactly the size of the array toYuv returns;
            // encodeFrame still checks that each input buffer can hold it.
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, frameSize());
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // The muxer gets no track here; startMuxer adds the track and starts it once the
            // encoder reports its output format.
            muxer = new MediaMuxer(outputPath, muxerFormatOf(outputFormat));
        } catch (IOException e) {
            // Frees whichever of the encoder and muxer were already made; the state stays
            // STATE_INITIAL, so prepare can be called again.
            releaseResources();
            throw e;
        } catch (RuntimeException e) {
            releaseResources();
            // Codec setup failures arrive as runtime exceptions and are wrapped in the IOException
            // that prepare declares.
            throw new IOException("Cannot set up the video encoder: " + e.getMessage(), e);
        }
        state = STATE_PREPARED;
    }

    /**
     * Starts drawing and encoding frames.
     */
    public void start() {
        if (state != STATE_PREPARED) {
            throw new IllegalStateException("start called in state " + state);
        }
        encoder.start();
        encoderThread = new HandlerThread("VideoRecorder");
        encoderThread.start();
        encoderHandler = new Handler(encoderThread.getLooper());
        // The counters are reset before the state becomes STATE_RECORDING and the first capture is
        // posted, because the capture and encode code read them.
        failed = false;
        frameIndex = 0;
        framesQueued = 0;
        samplesWritten = 0;
        pendingFrames.set(0);
        lastPresentationUs = -1;
        state = STATE_RECORDING;
        // Taken last, so the first frame's timestamp is close to 0 and the frame schedule counts
        // from here.
        recordingStart = SystemClock.uptimeMillis();
        mainHandler.post(captureFrame);
    }

    /**
     * Stops recording and finishes the file. Throws a RuntimeException, as MediaRecorder does,
     * when no video was recorded; after an error already told to the error listener it just ends.
     */
    public void stop() {
        if (state != STATE_RECORDING) {
            throw new IllegalStateException("stop called in state " + state);
        }
        // Once the state changes, a captureFrame run that is still posted returns at once.
        state = STATE_STOPPED;
        mainHandler.removeCallbacks(captureFrame);
        if (failed) {
            // The error listener has already been told, so the file is not finished; reset or
            // release frees the codec and muxer.
            return;
        }
        final CountDownLatch done = new CountDownLatch(1);
        // Posted behind any frames still queued on the worker, so those frames are encoded before
        // the stream ends.
        encoderHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    finishEncoding();
                } catch (RuntimeException e) {
                    failed = true;
                } finally {
                    done.countDown();
                }
            }
        });
        boolean finished;
        try {
            // Blocks the calling thread, up to STOP_TIMEOUT_MS, until the worker has run
            // finishEncoding.
            finished = done.await(STOP_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            finished = false;
        }
        // The latch makes the worker's samplesWritten and failed visible here. A stop right after
        // start, before any frame has been encoded, leaves samplesWritten at 0 and throws.
        if (!finished || failed || samplesWritten == 0) {
            throw new RuntimeException("stop failed: no video recorded");
        }
    }

    public void reset() {
        mainHandler.removeCallbacks(captureFrame);
        // Can block for up to STOP_TIMEOUT_MS, because releaseResources waits for the worker
        // thread.
        releaseResources();
        state = STATE_INITIAL;
    }

    public void release() {
        reset();
        state = STATE_RELEASED;
    }

    // ------------------------------------------------------------------ frames

    // The preview view drawn on a frame of the video size, scaled to fit and centred
    private Bitmap drawFrame() {
        // A new bitmap is made for each frame because the worker owns and recycles each one.
        Bitmap frame = Bitmap.createBitmap(videoWidth, videoHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        // Fills the bands left at the sides or at the top and bottom when the aspect ratios
        // differ.
        canvas.drawColor(Color.BLACK);
        int viewWidth = previewView.getWidth();
        int viewHeight = previewView.getHeight();
        // A view that has not been laid out has no size, so its frame stays all black.
        if (viewWidth > 0 && viewHeight > 0) {
            // A 540x960 view in a 1080x1080 video gets scale min(2, 1.125) = 1.125, so it is drawn
            // 607.5x1080 and shifted right by (1080 - 607.5) / 2 = 236.25.
            float scale = Math.min((float) videoWidth / viewWidth, (float) videoHeight / viewHeight);
            canvas.translate((videoWidth - viewWidth * scale) / 2f, (videoHeight - viewHeight * scale) / 2f);
            canvas.scale(scale, scale);
            previewView.draw(canvas);
        }
        return frame;
    }

    private void encodeFrame(Bitmap frame, long presentationUs) {
        // Frames still queued after a failure or a release return here without being encoded.
        if (failed || encoder == null) {
            return;
        }
        try {
            // The muxer needs strictly increasing timestamps, so two frames drawn in the same
            // millisecond, both stamped 33000, become 33000 and 33001.
            if (presentationUs <= lastPresentationUs) {
                presentationUs = lastPresentationUs + 1;
            }
            byte[] yuv = toYuv(frame);
            frame.recycle();
            int index = -1;
            // While no input buffer is free, draining the output lets the encoder take more input;
            // after 50 tries the recording fails.
            for (int tries = 0; index < 0 && tries < 50; tries++) {
                index = encoder.dequeueInputBuffer(TIMEOUT_US);
                if (index < 0) {
                    drain(false);
                }
            }
            if (index < 0) {
                throw new IllegalStateException("The encoder takes no more frames");
            }
            ByteBuffer input = encoder.getInputBuffer(index);
            input.clear();
            if (input.remaining() < yuv.length) {
                throw new IllegalStateException("A frame of " + yuv.length + " bytes does not fit the encoder's input of " + input.remaining());
            }
            input.put(yuv);
            encoder.queueInputBuffer(index, 0, yuv.length, presentationUs, 0);
            lastPresentationUs = presentationUs;
            framesQueued++;
            // Drains without waiting, so encoded output does not pile up inside the codec.
            drain(false);
        } catch (RuntimeException e) {
            // Any runtime failure ends the recording through the failed flag and stops the
            // capture.
            onEncoderError(e);
        }
    }

    private void finishEncoding() {
        if (failed || encoder == null) {
            return;
        }
        int index = -1;
        for (int tries = 0; index < 0 && tries < 50; tries++) {
            index = encoder.dequeueInputBuffer(TIMEOUT_US);
            if (index < 0) {
                drain(false);
            }
        }
        // Without a free input buffer the end of stream is never queued; the encoder is stopped
        // anyway, and a started muxer is still finished.
        if (index >= 0) {
            // One frame interval after the last frame, so the last frame keeps its length: a last
            // frame at 1,000,000 µs at 30 fps gives 1,033,333.
            long endUs = framesQueued == 0 ? 0 : lastPresentationUs + 1000000L / frameRate;
            encoder.queueInputBuffer(index, 0, 0, endUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            drain(true);
        }
        encoder.stop();
        if (muxerStarted) {
            muxer.stop();
            muxerStarted = false;
        }
    }

    // Moves the encoded output to the muxer; at the end of the stream, until the encoder is done
    private void drain(boolean endOfStream) {
        // With endOfStream false it returns at the first empty wait; with true it tolerates up to
        // 100 empty waits of about 10 ms each while waiting for the end-of-stream buffer.
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int idle = 0;
        while (true) {
            int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream || ++idle > 100) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // startMuxer ignores a second format change once the track exists.
                startMuxer(encoder.getOutputFormat());
            } else if (index >= 0) {
                ByteBuffer output = encoder.getOutputBuffer(index);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // The codec data goes in the track's format, not as a sample
                    info.size = 0;
                }
                if (info.size > 0 && output != null) {
                    if (!muxerStarted) {
                        // Also starts the muxer when a sample arrives before the format change was
                        // reported.
                        startMuxer(encoder.getOutputFormat());
                    }
                    // Restricts the buffer to this sample's bytes before writing.
                    output.position(info.offset);
                    output.limit(info.offset + info.size);
                    muxer.writeSampleData(trackIndex, output, info);
                    samplesWritten++;
                }
                // Each output buffer goes back to the encoder, including codec-config buffers that
                // were not written.
                encoder.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    private void startMuxer(MediaFormat format) {
        if (muxerStarted) {
            return;
        }
        // A single video track, added before start as MediaMuxer requires.
        trackIndex = muxer.addTrack(format);
        muxer.start();
        muxerStarted = true;
    }

    private void onEncoderError(final RuntimeException e) {
        // Set on the worker before anything else, so the frames still queued return early in
        // encodeFrame.
        failed = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread, so removing the pending capture cannot race with
                // captureFrame rescheduling itself.
                mainHandler.removeCallbacks(captureFrame);
                if (errorListener != null) {
                    errorListener.onError(null, MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN, 0);
                }
            }
        });
    }

    // ARGB pixels to the encoder's YUV 4:2:0 layout (BT.601, limited range)
    private byte[] toYuv(Bitmap frame) {
        // The Y plane fills the first width*height bytes. In planar layout a U plane and then a V
        // plane follow, each a quarter of that size; in semi-planar layout U and V bytes
        // alternate. For a 4x2 frame, Y is at 0-7, planar U at 8-9 and V at 10-11, semi-planar U
        // at 8 and 10 and V at 9 and 11.
        int width = videoWidth;
        int height = videoHeight;
        int[] argb = new int[width * height];
        frame.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] yuv = new byte[frameSize()];
        int frameArea = width * height;
        boolean planar = colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
        int uIndex = frameArea;
        int vIndex = planar ? frameArea + frameArea / 4 : frameArea + 1;
        int yIndex = 0;
        int pixel = 0;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int color = argb[pixel++];
                int r = (color >> 16) & 0xff;
                int g = (color >> 8) & 0xff;
                int b = color & 0xff;
                // Fixed point with coefficients scaled by 256, where +128 rounds before the shift;
                // white gives (220 * 255 + 128) >> 8 = 219, plus 16 is 235, and black gives 16.
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                yuv[yIndex++] = (byte) clamp(y);
                // One chroma sample for each 2x2 block, taken from the block's top-left pixel.
                if ((j & 1) == 0 && (i & 1) == 0) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    yuv[uIndex] = (byte) clamp(u);
                    yuv[vIndex] = (byte) clamp(v);
                    uIndex += planar ? 1 : 2;
                    vIndex += planar ? 1 : 2;
                }
            }
        }
        return yuv;
    }

    private int frameSize() {
        // Chroma adds half the luma size, so 1080x1920 gives 2,073,600 * 3 / 2 = 3,110,400 bytes.
        return videoWidth * videoHeight * 3 / 2;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }

    /**
     * Returns semi-planar if the encoder lists it anywhere, otherwise planar if listed, otherwise
     * semi-planar, since toYuv writes only these two layouts.
     */
    private static int chooseColorFormat(MediaCodec codec, String mimeType) {
        try {
            int[] formats = codec.getCodecInfo().getCapabilitiesForType(mimeType).colorFormats;
            boolean planar = false;
            for (int format : formats) {
                if (format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
                    return format;
                }
                planar |= format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
            }
            if (planar) {
                return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
            }
        } catch (RuntimeException ignored) {
            // No capabilities to read: the semi-planar layout most encoders take
        }
        return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
    }

    private static String mimeTypeOf(int videoEncoder) {
        switch (videoEncoder) {
            case MediaRecorder.VideoEncoder.H263:
                return MediaFormat.MIMETYPE_VIDEO_H263;
            case MediaRecorder.VideoEncoder.MPEG_4_SP:
                return MediaFormat.MIMETYPE_VIDEO_MPEG4;
            case MediaRecorder.VideoEncoder.VP8:
                return MediaFormat.MIMETYPE_VIDEO_VP8;
            case MediaRecorder.VideoEncoder.HEVC:
                return MediaFormat.MIMETYPE_VIDEO_HEVC;
            // Any other value, H264 included, gives AVC.
            default:
                return MediaFormat.MIMETYPE_VIDEO_AVC;
        }
    }

    private static int muxerFormatOf(int outputFormat) {
        switch (outputFormat) {
            case MediaRecorder.OutputFormat.THREE_GPP:
                return MediaMuxer.OutputFormat.MUXER_OUTPUT_3GPP;
            case MediaRecorder.OutputFormat.WEBM:
                return MediaMuxer.OutputFormat.MUXER_OUTPUT_WEBM;
            // Any other value, MPEG_4 included, gives an MP4 container.
            default:
                return MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4;
        }
    }

    private void releaseResources() {
        // Called when prepare fails and from reset; the worker is joined before the codec and
        // muxer are released, so the worker is no longer using them.
        if (encoderThread != null) {
            // Frames still queued are skipped; the codec and muxer are released once the worker is done
            failed = true;
            encoderThread.quitSafely();
            try {
                encoderThread.join(STOP_TIMEOUT_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Cleared so the next start creates a new thread and handler.
            encoderThread = null;
            encoderHandler = null;
        }
        if (encoder != null) {
            try {
                encoder.release();
            } catch (RuntimeException ignored) {
            }
            encoder = null;
        }
        if (muxer != null) {
            try {
                if (muxerStarted) {
                    muxer.stop();
                }
                muxer.release();
            } catch (RuntimeException ignored) {
            }
            muxer = null;
        }
        // Cleared so the muxer of the next prepare adds its own track.
        muxerStarted = false;
        trackIndex = -1;
    }
}
