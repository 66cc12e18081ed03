/*
 * Generic single-method callback that hands one value of type T to its receiver.
 */
package com.selvonix.yysc.utils;

public interface ObjCallback<T> {
    void onCallback(T target);
}
