/*
 * Single-method callback that receives one untyped result object.
 */
package com.galvofen.ubox.ui;

public interface ResultCallback{
    void onResult(Object result);
}
