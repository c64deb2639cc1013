// Stand-in for BRVAH 3's OnItemChildClickListener (see g/a/a/a/a/a.java).
package g.a.a.a.a.c;

import android.view.View;

import g.a.a.a.a.a;

public interface b {
    void a(a adapter, View view, int position);
}
