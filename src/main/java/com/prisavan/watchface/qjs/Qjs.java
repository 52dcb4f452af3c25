/*
 * Common contract for turning a model object into script text; the default is empty.
 */
package com.prisavan.watchface.qjs;

public interface Qjs {

    default String toQjs(boolean isAOD){
        return "";
    }
}
