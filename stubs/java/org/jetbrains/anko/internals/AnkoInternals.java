// Stand-in for Anko's AnkoInternals; Anko is not served by any public registry the build reaches.
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

/**
 * Bundle, non-String CharSequence and Parcelable values that are not Serializable, all of which
 * Anko puts as extras, throw here; Anko throws AnkoException only for types it cannot put.
 */
public final class AnkoInternals {

    /** Starts the activity with the pairs as extras. */
    public static void internalStartActivity(Context context, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(context, activity);
        for (Pair<String, ?> param : params) {
            Object value = param.getSecond();
            if (value == null) {
                intent.putExtra(param.getFirst(), (Serializable) null);
            } else if (value instanceof String) {
                intent.putExtra(param.getFirst(), (String) value);
            } else if (value instanceof Long) {
                intent.putExtra(param.getFirst(), (long) (Long) value);
            } else if (value instanceof Integer) {
                intent.putExtra(param.getFirst(), (int) (Integer) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(param.getFirst(), (boolean) (Boolean) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(param.getFirst(), (Serializable) value);
            } else {
                throw new IllegalArgumentException("Intent extra " + param.getFirst() + " has wrong type " + value.getClass().getName());
            }
        }
        context.startActivity(intent);
    }
}
