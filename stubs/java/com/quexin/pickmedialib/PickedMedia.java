// Stand-in for the media picker's picked item (see PickMediaOptions.java).
package com.quexin.pickmedialib;

public class PickedMedia {
    private final String path;

    PickedMedia(String path) {
        this.path = path;
    }

    /** The item's path (its content URI). */
    public String getPath() {
        return path;
    }
}
