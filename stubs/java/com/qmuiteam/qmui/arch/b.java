// Stand-in for QMUI arch's activity base (QMUIActivity), which no public registry serves.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class b extends AppCompatActivity {

    /** Back press handler; subclasses may consume it before the default. */
    protected void q() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        q();
    }
}
