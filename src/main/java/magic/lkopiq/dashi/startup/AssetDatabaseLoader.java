/*
 * Gives the caller an open SQLite handle on a database prepared from a bundled asset. On the first
 * call, the asset is copied into the app's database folder, and the method then calls itself again
 * to open the copy. Later calls find the file and open it directly.
 */
package magic.lkopiq.dashi.startup;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetDatabaseLoader {

    /**
     * Opens data.db in the host's database folder (getDatabasePath), copying the bundled asset
     * data.db there on first run. Returns null if the copy fails, and removes the partial copy.
     */
    public SQLiteDatabase openOrCopyDatabase(Context context) {
        String pathStr = context.getDatabasePath("data.db").getParent();
        String dbPath = pathStr + "/data.db";
        File databaseFile = new File(dbPath);
        if (databaseFile.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
        }
        File pathFile = new File(pathStr);
        Log.i("test", "pathStr=" + pathFile);
        // mkdir returns false when the folder already exists, and its result is only logged, so a
        // false result does not stop the copy.
        Log.i("test", pathFile.mkdir() ? "创建成功" : "创建失败");
        try {
            InputStream is = context.getAssets().open("data.db");

            Log.i("test", is + "");
            FileOutputStream fos = new FileOutputStream(databaseFile);
            byte[] buffer = new byte[1024];
            int len;
            // Copies in 1024-byte chunks; read returns -1 at the end of the stream, which ends the
            // loop.
            while ((len = is.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            fos.close();
            is.close();

        } catch (IOException e) {
            e.printStackTrace();
            // Deleting the partial file keeps the exists check above from opening a truncated
            // database on the next call.
            databaseFile.delete();
            return null;
        }
        // The file now exists, so this call takes the exists branch and returns the opened handle;
        // the recursion therefore goes only one level deep.
        return openOrCopyDatabase(context);
    }
}
