/*
 * Maps an error code to display text; the language setter does nothing by default.
 */
package com.prisavan.ai.handler;

public interface IErrorMessageProvider {
    default void setDeviceLanguageCode(int languageCode) {}
    String messageForCode(int errorCode);
}
