/*
 * Six String-returning methods: five lifecycle steps, plus toQjs.
 */
package com.prisavan.qjs;

public interface QjsCycle {
    String Resume();
    String refresh();
    String start();
    String pause();
    String stop();
    String toQjs();
}
