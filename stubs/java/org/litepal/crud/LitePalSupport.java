// Stand-in for LitePal's model base class (see org/litepal/LitePal.java).
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    /** Inserts this model (setting its id) or updates the row of its id. */
    public boolean save() {
        return LitePal.save(this);
    }
}
