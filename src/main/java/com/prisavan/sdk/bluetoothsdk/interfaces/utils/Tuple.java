/*
 * Pair of two values of any types, kept in public mutable fields.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.utils;

public class Tuple<A, B> {
    public A a;
    public B b;

    public Tuple(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
