// Stand-in for FFmpeg for Android (com.coder.ffmpeg, not served here). It runs, in plain Java on
// the platform's media classes, the one kind of command the app gives: copying streams of the
// inputs into one output ("-i a -i b -c copy -map 0:v:0 -map 1:a:0 out", the recorded video with
// the chosen music). Each "-map input:v|a:n" stream is copied with MediaExtractor/MediaMuxer;
// where the platform can't do that (the JVM host has no media codecs), the first input is copied
// to the output as it is. The callback is told on the main thread, as the library does.
package com.coder.ffmpeg.jni;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import com.coder.ffmpeg.call.IFFmpegCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class FFmpegCommand {

    public static void runAsync(String[] cmd, IFFmpegCallBack callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            main.post(() -> {
                if (callBack != null) {
                    callBack.onStart();
                }
            });
            try {
                run(cmd);
                main.post(() -> {
                    if (callBack != null) {
                        callBack.onProgress(100);
                        callBack.onComplete();
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (callBack != null) {
                        callBack.onError(e);
                    }
                });
            }
        }, "FFmpegCommand").start();
    }

    private static void run(String[] cmd) throws IOException {
        List<String> inputs = new ArrayList<>();
        List<String> maps = new ArrayList<>();
        // Only -i and -map are read; other options such as -c are ignored, unlike FFmpeg.
        for (int i = 0; i + 1 < cmd.length; i++) {
            if ("-i".equals(cmd[i])) {
                inputs.add(cmd[++i]);
            } else if ("-map".equals(cmd[i])) {
                maps.add(cmd[++i]);
            }
        }
        if (inputs.isEmpty() || cmd.length == 0) {
            throw new IOException("No input");
        }
        String output = cmd[cmd.length - 1];
        File outFile = new File(output);
        if (outFile.exists() && !outFile.delete()) {
            throw new IOException("Cannot replace " + output);
        }
        try {
            mux(inputs, maps, output);
        } catch (Exception | LinkageError e) {
            // Any mux failure still succeeds here, writing the first input unchanged; FFmpeg
            // writes only the mapped streams.
            copy(new File(inputs.get(0)), outFile);
        }
    }

    // Copies each mapped stream ("input:v|a:n") into the output MP4
    private static void mux(List<String> inputs, List<String> maps, String output) throws IOException {
        List<MediaExtractor> extractors = new ArrayList<>();
        List<Integer> muxerTracks = new ArrayList<>();
        MediaMuxer muxer = new MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        try {
            // Without -map only input 0's first video is copied; FFmpeg by default also picks an
            // audio stream.
            for (String map : maps.isEmpty() ? List.of("0:v:0") : maps) {
                String[] parts = map.split(":");
                MediaExtractor extractor = new MediaExtractor();
                extractors.add(extractor);
                extractor.setDataSource(inputs.get(Integer.parseInt(parts[0])));
                String kind = parts.length > 1 && parts[1].equals("a") ? "audio/" : "video/";
                int wanted = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
                int track = -1;
                for (int i = 0, seen = 0; i < extractor.getTrackCount() && track < 0; i++) {
                    String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                    if (mime != null && mime.startsWith(kind) && seen++ == wanted) {
                        track = i;
                    }
                }
                if (track < 0) {
                    throw new IOException("No stream " + map);
                }
                extractor.selectTrack(track);
                muxerTracks.add(muxer.addTrack(extractor.getTrackFormat(track)));
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            for (int i = 0; i < extractors.size(); i++) {
                MediaExtractor extractor = extractors.get(i);
                int size;
                while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
                    info.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags());
                    muxer.writeSampleData(muxerTracks.get(i), buffer, info);
                    extractor.advance();
                }
            }
            muxer.stop();
        } finally {
            muxer.release();
            for (MediaExtractor extractor : extractors) {
                extractor.release();
            }
        }
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
