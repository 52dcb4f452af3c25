/*
 * Mutable bean holding two strings, a cover image URL and a URL, each null until its setter is
 * called.
 */
package com.prisavan.module_interaction.ui.page.customize.ai.watchfacevideo;

public class Video_result {
    private String cover_image_url;

    public void setCover_image_url(String cover_image_url) {
        this.cover_image_url = cover_image_url;
    }

    public String getCover_image_url() {
        return cover_image_url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    private String url ;
}
