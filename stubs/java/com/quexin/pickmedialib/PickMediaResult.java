// Stand-in for the media picker's result (see PickMediaOptions.java).
package com.quexin.pickmedialib;

import java.util.List;

public class PickMediaResult {
    private final boolean picked;
    private final int requestCode;
    private final List<PickedMedia> items;

    PickMediaResult(boolean picked, int requestCode, List<PickedMedia> items) {
        this.picked = picked;
        this.requestCode = requestCode;
        this.items = items;
    }

    /** True when the user picked and did not cancel. */
    public boolean isPicked() {
        return picked;
    }

    /** The request code of the options. */
    public int getRequestCode() {
        return requestCode;
    }

    public List<PickedMedia> getItems() {
        return items;
    }
}
