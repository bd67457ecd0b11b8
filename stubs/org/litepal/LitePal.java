// Stand-in for LitePal (org.litepal.LitePal), written from this app's callers: rows kept in the
// SQLite database litepal.db, one table per model class (lower-case simple name), created on demand.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.litepal.crud.LitePalSupport;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;
    /** Tables created in the open database. */
    private static final Set<String> tables = new HashSet<>();

    /** Sets the context; the database is (re)opened on next use. */
    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (database != null && database.isOpen()) {
            database.close();
        }
        database = null;
        tables.clear();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) was not called");
            }
            // The file name is fixed in this stub, whereas LitePal takes the database name from
            // litepal.xml in assets.
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    /** The row with the lowest id, or null when the table is empty. */
    public static <T> T findFirst(Class<T> type) {
        try (Cursor cursor = getDatabase().query(table(type), null, null, null, null, null, "id", "1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T row = constructor.newInstance();
            for (Field f : fields(type)) {
                int i = cursor.getColumnIndex(isId(f) ? "id" : f.getName());
                if (i < 0 || cursor.isNull(i)) {
                    continue;
                }
                Class<?> t = f.getType();
                if (t == String.class) {
                    f.set(row, cursor.getString(i));
                } else if (t == boolean.class) {
                    f.setBoolean(row, cursor.getInt(i) != 0);
                } else if (t == float.class || t == double.class) {
                    f.set(row, t == float.class ? (Object) cursor.getFloat(i) : (Object) cursor.getDouble(i));
                } else if (t == long.class) {
                    f.setLong(row, cursor.getLong(i));
                } else if (t == short.class) {
                    f.setShort(row, cursor.getShort(i));
                } else {
                    f.setInt(row, cursor.getInt(i));
                }
            }
            return row;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot read " + type.getName(), e);
        }
    }

    /** Updates the row with this id; returns the number of rows changed. */
    public static int update(Class<?> type, ContentValues values, long id) {
        return getDatabase().update(table(type), values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** Used by LitePalSupport: the table of type, created when missing. */
    public static synchronized String table(Class<?> type) {
        String name = type.getSimpleName().toLowerCase(Locale.ROOT);
        if (tables.contains(name)) {
            return name;
        }
        // This stub makes tables on first use, whereas LitePal creates them for the classes mapped
        // in litepal.xml and upgrades them by its version.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + name
                + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(type)) {
            if (!isId(f)) {
                Class<?> t = f.getType();
                sql.append(", \"").append(f.getName()).append("\" ")
                        .append(t == String.class ? "TEXT" : t == float.class || t == double.class ? "REAL" : "INTEGER");
            }
        }
        getDatabase().execSQL(sql.append(')').toString());
        tables.add(name);
        return name;
    }

    /** Used by LitePalSupport: the stored fields (non-static, non-transient, primitive or String). */
    public static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()
                        && (f.getType().isPrimitive() && f.getType() != char.class && f.getType() != byte.class
                        || f.getType() == String.class)) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /** Used by LitePalSupport: a whole-number field named id (any case) is the row id. */
    public static boolean isId(Field f) {
        return f.getName().equalsIgnoreCase("id") && (f.getType() == long.class || f.getType() == int.class);
    }
}
