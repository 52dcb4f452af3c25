package com.prisavan.module_service.core;

/**
 * An exception carrying the string resource the UI shows for it.
 */
public class StringResProviderException extends RuntimeException implements StringResProvider {
    private final Integer stringRes;

    public StringResProviderException(String message, Integer stringRes) {
        super(message);
        this.stringRes = stringRes;
    }

    @Override
    public Integer getStringRes() {
        return stringRes;
    }
}
