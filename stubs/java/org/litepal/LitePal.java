// Stand-in for LitePal (org.litepal), which no public registry serves: the calls the app makes,
// done with Android's SQLiteDatabase on the database that assets/litepal.xml names. A table per
// class (lower-case simple name), a column per field, "id" as the key.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.litepal.crud.LitePalSupport;

/**
 * Tables are created lazily in db(), one per model class on its first use and built from that
 * class's fields, not from the mapping list and version in litepal.xml as LitePal does; a table is
 * never altered afterwards, so a field added to a model later gets no column.
 */
public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> tablesChecked = new HashSet<>();

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
        database = null;
        tablesChecked.clear();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> rows = query(modelClass, "id = ?", new String[]{String.valueOf(id)}, null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null, null);
    }

    public static int delete(Class<?> modelClass, long id) {
        return db(modelClass).delete(tableName(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    /** Inserts a model without id (and sets it), or updates the row of its id. */
    public static boolean save(LitePalSupport model) {
        Class<?> type = model.getClass();
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(type)) {
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(field.getName());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
            Field idField = idField(type);
            Object id = idField == null ? null : idField.get(model);
            SQLiteDatabase db = db(type);
            if (id != null && ((Number) id).longValue() > 0) {
                String[] args = {id.toString()};
                if (db.update(tableName(type), values, "id = ?", args) > 0) {
                    return true;
                }
                values.put("id", id.toString());
            }
            long rowId = db.insert(tableName(type), null, values);
            if (rowId == -1) {
                return false;
            }
            if (idField != null) {
                idField.set(model, rowId);
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> List<T> query(Class<T> modelClass, String selection, String[] args, String limit) {
        List<T> rows = new ArrayList<>();
        List<Field> fields = columns(modelClass);
        Field idField = idField(modelClass);
        if (idField != null) {
            fields.add(idField);
        }
        try (Cursor cursor = db(modelClass).query(tableName(modelClass), null, selection, args, null, null, null, limit)) {
            while (cursor.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName().toLowerCase(Locale.ROOT));
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(row, read(cursor, index, field.getType()));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    /**
     * Every value is written through toString, and only int and long fields, besides text, are
     * read back as their own types; LitePal itself also maps boolean, float, double, Date and
     * other field types.
     */
    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        return cursor.getString(index);
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static Field idField(Class<?> modelClass) {
        try {
            return modelClass.getField("id");
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /** The stored fields other than id, from the model class up to LitePalSupport. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic() && !field.getName().equals("id")) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String columnType(Class<?> type) {
        return type == String.class ? "text" : "integer";
    }

    /** The open database, with the model's table created when it is missing. */
    private static synchronized SQLiteDatabase db(Class<?> modelClass) {
        if (database == null || !database.isOpen()) {
            File file = context.getDatabasePath(databaseName() + ".db");
            file.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        if (tablesChecked.add(modelClass)) {
            StringBuilder sql = new StringBuilder("create table if not exists " + tableName(modelClass)
                    + " (id integer primary key autoincrement");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName().toLowerCase(Locale.ROOT)).append(' ').append(columnType(field.getType()));
            }
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }

    private static String databaseName() {
        try (InputStream in = context.getAssets().open("litepal.xml"); Scanner scanner = new Scanner(in, "UTF-8")) {
            Matcher m = Pattern.compile("<dbname\\s+value\\s*=\\s*\"([^\"]+)\"").matcher(scanner.useDelimiter("\\A").next());
            if (m.find()) {
                return m.group(1).replaceFirst("\\.db$", "");
            }
        } catch (IOException e) {
            throw new IllegalStateException("assets/litepal.xml is missing", e);
        }
        throw new IllegalStateException("assets/litepal.xml names no dbname");
    }
}
