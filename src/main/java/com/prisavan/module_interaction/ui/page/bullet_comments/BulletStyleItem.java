/*
 * Lists the size, small style, big style and scroll options the bullet-comments page can select.
 */
package com.prisavan.module_interaction.ui.page.bullet_comments;

public enum BulletStyleItem {

    //小、大
    size_1, size_2,

    //小样式 七个
    style_small_1, style_small_2, style_small_3, style_small_4, style_small_5, style_small_6, style_small_7,

    //大样式
    style_big_1, style_big_2,

    //滚动 静止
    scroll_scroll, scroll_fixed
}
