// Stand-in for the media picker's result (see w.java).
package com.quexin.pickmedialib;

import java.util.List;

public class x {
    private final boolean picked;
    private final int requestCode;
    private final List<s> items;

    x(boolean picked, int requestCode, List<s> items) {
        this.picked = picked;
        this.requestCode = requestCode;
        this.items = items;
    }

    /** true when the user picked and did not cancel */
    public boolean d() {
        return picked;
    }

    /** the request code of the options */
    public int b() {
        return requestCode;
    }

    /** the picked items */
    public List<s> c() {
        return items;
    }
}
