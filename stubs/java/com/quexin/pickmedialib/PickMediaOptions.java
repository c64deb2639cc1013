// Stand-in for the media picker's options; the picker library is not served by any public
// registry.
package com.quexin.pickmedialib;

public class PickMediaOptions {
    boolean imagesOnly;
    int maxCount = 1;
    int requestCode;

    public PickMediaOptions imagesOnly() {
        imagesOnly = true;
        return this;
    }

    /** How many items may be picked. */
    public PickMediaOptions maxCount(int max) {
        maxCount = max;
        return this;
    }

    /** Handed back by the result. */
    public PickMediaOptions requestCode(int code) {
        requestCode = code;
        return this;
    }
}
