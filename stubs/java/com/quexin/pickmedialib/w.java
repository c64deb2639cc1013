// Stand-in for the media picker's options (short names as the app calls them); the picker
// library is not served by any public registry.
package com.quexin.pickmedialib;

public class w {
    boolean imagesOnly;
    int maxCount = 1;
    int requestCode;

    /** images only */
    public w q() {
        imagesOnly = true;
        return this;
    }

    /** how many items may be picked */
    public w p(int max) {
        maxCount = max;
        return this;
    }

    /** request code, handed back by the result */
    public w r(int code) {
        requestCode = code;
        return this;
    }
}
