package com.prisavan.module_service.app;

public class Constants {
    /** Name part of AI-generated watch faces. */
    public static final String WATCHFACE_AIFACE = "JW_AIFace";
}
