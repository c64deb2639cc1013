/*
 * Static helpers for asset text and comma lists. readAsset loads an asset as one string, and
 * joinWithComma joins values while dropping "0" entries. splitByComma splits a string back into a
 * list.
 */
package magic.lkopiq.dashi.startup;

import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import magic.lkopiq.dashi.App;

public class AssetUtils {
    public static String readAsset(String filePath) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = App.getInstance().getAssets();
        // readLine strips line breaks and none are added back, so lines "a" and "b" come back as
        // "ab"; on an IOException, whatever text was read so far, possibly empty, is returned.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(filePath)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();

    }

    /**
     * Items equal to "0" are skipped, so ["0","3","0","5"] gives "3,5", while an empty list or a
     * list of only "0" gives an empty string.
     */
    public static String joinWithComma(List<String> params) {
        String str = "";
        for (String item : params) {
            if (!"0".equals(item)) {
                if (TextUtils.isEmpty(str)) {
                    str = item;
                } else {
                    str = str + "," + item;
                }

            }
        }
        return str;
    }

    public static List<String> splitByComma(String info) {
        List<String> list = new ArrayList<>();
        // String.split drops trailing empty pieces, so "a,b," gives [a, b], while "" gives one
        // empty element; a null info throws NullPointerException.
        String array[] = info.split(",");
        for (String item : array) {
            list.add(item);
        }
        return list;
    }

}
