/*
 * Plain stand-in for the FFmpeg kit's FFmpeg runner (the native kit is not in this build). run()
 * checks the command on a worker thread (every -i input must exist, the last argument is the
 * output) and reports onSuccess, or onFailed(1, reason) like ffmpeg's exit code 1. A .gif output
 * is made of frames taken from the input at the "fps=" rate and scaled to the "scale=" size (one
 * plain frame when none can be read); any other output is a copy of the first input.
 * cancel() stops a run before it reports.
 */
package com.prisavan.ffmpegkit;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpeg {
    private volatile boolean cancelled;

    public interface Callback {
        void onSuccess();

        void onFailed(int code, String message);
    }

    public void run(final String[] command, final Callback callback) {
        cancelled = false;
        new Thread(() -> {
            String error = execute(command);
            if (cancelled) return;
            if (error == null) callback.onSuccess();
            else callback.onFailed(1, error);
        }, "ffmpeg").start();
    }

    public void cancel() {
        cancelled = true;
    }

    private String execute(String[] command) {
        if (command == null || command.length < 3) return "Invalid argument";
        List<File> inputs = new ArrayList<>();
        for (int i = 0; i < command.length - 1; i++) {
            if ("-i".equals(command[i])) inputs.add(new File(command[i + 1]));
        }
        if (inputs.isEmpty()) return "Output file #0 does not contain any stream";
        for (File input : inputs) {
            if (!input.isFile()) return input.getPath() + ": No such file or directory";
        }
        File output = new File(command[command.length - 1]);
        if (output.getName().endsWith(".gif")) return writeGif(command, inputs.get(0), output);
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(inputs.get(0)); OutputStream out = new FileOutputStream(output)) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                if (cancelled) return "Exiting normally, received signal 2.";
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return output.getPath() + ": " + e.getMessage();
        }
        return null;
    }

    private String writeGif(String[] command, File input, File output) {
        int fps = 10, width = 0, height = 0;
        for (String arg : command) {
            Matcher m = Pattern.compile("fps=(\\d+)").matcher(arg);
            if (m.find()) fps = Math.max(1, Integer.parseInt(m.group(1)));
            m = Pattern.compile("scale=(\\d+):(\\d+)").matcher(arg);
            if (m.find()) {
                width = Integer.parseInt(m.group(1));
                height = Integer.parseInt(m.group(2));
            }
        }
        List<Bitmap> frames = new ArrayList<>();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(input.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long durationMs = duration == null ? 0 : Long.parseLong(duration);
            for (long t = 0; t <= durationMs && !cancelled; t += 1000 / fps) {
                Bitmap frame = retriever.getFrameAtTime(t * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                if (frame == null) break;
                if (width <= 0 || height <= 0) {
                    width = frame.getWidth();
                    height = frame.getHeight();
                }
                frames.add(Bitmap.createScaledBitmap(frame, width, height, true));
            }
        } catch (RuntimeException ignored) {
            // not a readable video: one plain frame below
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
        if (cancelled) return "Exiting normally, received signal 2.";
        if (frames.isEmpty()) {
            Bitmap plain = Bitmap.createBitmap(Math.max(1, width > 0 ? width : 240), Math.max(1, height > 0 ? height : 240), Bitmap.Config.ARGB_8888);
            plain.eraseColor(Color.GRAY);
            frames.add(plain);
        }
        try (OutputStream out = new FileOutputStream(output)) {
            GifWriter.write(frames, Math.max(1, 100 / fps), out);
        } catch (IOException e) {
            return output.getPath() + ": " + e.getMessage();
        }
        return null;
    }
}
