/*
 * Plain stand-in for the FFmpeg kit's FFmpeg runner (the native kit is not in this build). run()
 * checks the command on a worker thread (every -i input must exist, the last argument is the
 * output), writes the output as a pass-through copy of the first input, and reports onSuccess, or
 * onFailed(1, reason) like ffmpeg's exit code 1. cancel() stops a run before it reports.
 */
package com.prisavan.ffmpegkit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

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
}
