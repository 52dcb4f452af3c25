/* Stand-in for the FFmpeg kit's FFmpegParams (the kit is not in this build): the ffmpeg command lines the video tools run. */
package com.prisavan.ffmpegkit;

import java.util.Locale;

public final class FFmpegParams {
    private FFmpegParams() {
    }

    private static String seconds(long millis) {
        return String.format(Locale.US, "%.3f", millis / 1000.0);
    }

    /** Cuts [startMs, endMs] of the input and crops the width x height area at (x, y). */
    public static String[] cutVideoDurationAndSize(String input, long startMs, long endMs, int width, int height, int x, int y, String output) {
        return new String[]{"-y", "-ss", seconds(startMs), "-t", seconds(Math.max(0, endMs - startMs)), "-i", input,
                "-vf", "crop=" + width + ":" + height + ":" + x + ":" + y, "-an", output};
    }

    /** The input as an endlessly looping GIF at fps frames a second, scaled to width x height. */
    public static String[] Video2Gif(String input, int fps, int width, int height, String output) {
        return new String[]{"-y", "-i", input, "-vf", "fps=" + fps + ",scale=" + width + ":" + height + ":flags=lanczos", "-loop", "0", output};
    }

    /** The video stream of the first input with the audio of the second, cut to the shorter. */
    public static String[] VideoAudioMerge(String video, String audio, String output) {
        return new String[]{"-y", "-i", video, "-i", audio, "-map", "0:v:0", "-map", "1:a:0", "-c:v", "copy", "-c:a", "aac", "-shortest", output};
    }
}
