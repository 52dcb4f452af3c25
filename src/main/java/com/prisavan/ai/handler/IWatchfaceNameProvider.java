package com.prisavan.ai.handler;

/**
 * Supplies the name used for a generated watchface.
 */
public interface IWatchfaceNameProvider {
    String name();
}
