/*
 * Holds one bullet's text and small style. It is serialized by Gson in BulletCacheUtil using the
 * field names text and bulletStyleItem, so renaming those fields stops older stored lists from
 * loading their values.
 */
package com.prisavan.module_interaction.ui.page.bullet_comments;

import java.io.Serializable;

public class BulletBean implements Serializable {
    String text;

    BulletStyleItem bulletStyleItem; //小样式


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public BulletStyleItem getBulletStyleItem() {
        return bulletStyleItem;
    }

    public void setBulletStyleItem(BulletStyleItem bulletStyleItem) {
        this.bulletStyleItem = bulletStyleItem;
    }

    @Override
    public String toString() {
        return "BulletBean{" +
                "text='" + text + '\'' +
                ", bulletStyleItem=" + bulletStyleItem +
                '}';
    }

}
