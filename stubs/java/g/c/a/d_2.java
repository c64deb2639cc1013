// Stand-in for XXPermissions' OnPermissionCallback (see j_2.java).
package g.c.a;

import java.util.List;

public interface d_2 {
    /** onGranted */
    void a(List<String> granted, boolean all);

    /** onDenied */
    void b(List<String> denied, boolean never);
}
