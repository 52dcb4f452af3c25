/*
 * Declares an empty public class with no fields or methods.
 */
package com.prisavan.qjs.utils;

public class ServiceProvider {
}
