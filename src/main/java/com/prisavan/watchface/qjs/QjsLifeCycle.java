/*
 * Supplies script fragments for start, refresh, resume, pause and stop. Each defaults to an empty
 * string, so implementers override only what they need.
 */
package com.prisavan.watchface.qjs;

public  interface QjsLifeCycle {

    default String start(){
        return "";
    }

    default String refresh(){
        return "";
    }

    default String resume(){
        return "";
    }

    default String pause(){
        return "";
    }

    default String stop(){
        return "";
    }

}
