package com.prisavan.module_interaction.ui.page.offlinemap;

import java.util.Map;

/**
 * Offline-map package the server offers for a region (body of pimap/download): where to fetch it,
 * its md5, and its size once unpacked on the watch.
 */
public class PiMapInfo {
    private final String downloadUrl;
    private final String md5;
    private final Long uncompressedSize;

    public PiMapInfo(Map<String, Object> data) {
        Object url = data.get("downloadUrl");
        Object sum = data.get("md5");
        Object size = data.get("uncompressedSize");
        this.downloadUrl = url != null ? url.toString() : null;
        this.md5 = sum != null ? sum.toString() : null;
        this.uncompressedSize = size instanceof Number ? ((Number) size).longValue() : null;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getMd5() {
        return md5;
    }

    public Long getUncompressedSize() {
        return uncompressedSize;
    }

    @Override
    public String toString() {
        return "PiMapInfo{downloadUrl=" + downloadUrl + ", md5=" + md5 + ", uncompressedSize=" + uncompressedSize + "}";
    }
}
