// Stand-in for FFmpeg for Android (com.coder.ffmpeg, not served here): the callback of an FFmpeg
// command run by FFmpegCommand.runAsync, with the members the app implements.
package com.coder.ffmpeg.call;

public interface IFFmpegCallBack {
    void onStart();

    void onProgress(int progress);

    void onComplete();

    void onError(Throwable error);

    void onCancel();
}
