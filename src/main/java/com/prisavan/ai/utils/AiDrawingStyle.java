/*
 * Enumerates the AI drawing styles, each tied to an int code from 1 to 9 that maps both ways
 * through getValue and valueOf(int).
 */
package com.prisavan.ai.utils;

public enum AiDrawingStyle {
    InkWater(1),//水墨画
    Cyberpunk(2),//赛博朋克
    Anime(3),//动漫风
    Folding(4),//折纸风
    Knitted(5),//针织风
    FlatAnimation(6),//扁平动漫风
    ThreeD_Cartoon(7),//3D卡通风
    Lego(8),//乐高风
    PencilDrawing(9);//铅笔画

    private int value;

    private AiDrawingStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Looks up a style by its int code. Any code outside 1 to 9, such as 0 or 10, falls back to
     * Anime, so this lookup never returns null.
     */
    public static AiDrawingStyle valueOf(int value) {
        switch (value) {
            case 1:
                return InkWater;
            case 2:
                return Cyberpunk;
            case 3:
                return Anime;
            case 4:
                return Folding;
            case 5:
                return Knitted;
            case 6:
                return FlatAnimation;
            case 7:
                return ThreeD_Cartoon;
            case 8:
                return Lego;
            case 9:
                return PencilDrawing;
            default:
                return Anime; // 默认值
        }
    }
}
