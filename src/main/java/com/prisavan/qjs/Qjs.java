/*
 * Single method that renders the implementing object as a String.
 */
package com.prisavan.qjs;

public interface Qjs {
    String toQjs();
}
