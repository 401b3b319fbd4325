/*
 * Declares an empty public class with only a no-argument constructor.
 */
package com.ralbemex.lynx;

public class DataBindingInfo {

    public DataBindingInfo() {
    }
}
