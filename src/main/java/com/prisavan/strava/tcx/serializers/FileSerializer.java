/*
 * Buffers all output in memory and writes it to disk in one step. Any number of serialize calls
 * can run before save, and nothing reaches the file until save is called.
 */
package com.prisavan.strava.tcx.serializers;

import com.prisavan.strava.tcx.Serializer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Collects printed lines and writes them to the file on [save]. */
public class FileSerializer implements Serializer {

    private final File file;
    private final StringBuilder content = new StringBuilder();

    public FileSerializer(File file) {
        this.file = file;
    }

    @Override
    public void print(String s) {
        // Each print ends with a newline, so every printed fragment, such as one whole Trackpoint,
        // is on its own line.
        content.append(s).append('\n');
    }

    public void save() throws IOException {
        // The text is encoded as UTF-8, the encoding named in the document's XML declaration. The
        // buffer is never cleared, so a second save writes all the earlier output again.
        Files.write(file.toPath(), content.toString().getBytes(StandardCharsets.UTF_8));
    }
}
