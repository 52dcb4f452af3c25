package com.prisavan.module_service.core;

/**
 * An error that names the string resource the UI shows for it (null: none).
 */
public interface StringResProvider {
    Integer getStringRes();
}
