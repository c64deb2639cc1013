// Stand-in for the media picker's picked item (see w.java).
package com.quexin.pickmedialib;

public class s {
    private final String path;

    s(String path) {
        this.path = path;
    }

    /** the item's path (its content URI) */
    public String l() {
        return path;
    }
}
