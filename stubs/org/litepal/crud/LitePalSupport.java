// Stand-in for LitePal's LitePalSupport (org.litepal.crud), written from this app's callers:
// save() writes the model's fields as one row of its table (see org.litepal.LitePal).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

import org.litepal.LitePal;

public class LitePalSupport {
    private long baseObjId;

    /** Inserts the row, or updates it when it has an id already; sets the model's id field. */
    public boolean save() {
        try {
            String table = LitePal.table(getClass());
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field f : LitePal.fields(getClass())) {
                Object v = f.get(this);
                if (LitePal.isId(f)) {
                    idField = f;
                } else if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof String) {
                    values.put(f.getName(), (String) v);
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v);
                } else if (v instanceof Float || v instanceof Double) {
                    values.put(f.getName(), ((Number) v).doubleValue());
                } else {
                    values.put(f.getName(), ((Number) v).longValue());
                }
            }
            long id = idField != null ? ((Number) idField.get(this)).longValue() : baseObjId;
            SQLiteDatabase db = LitePal.getDatabase();
            if (id <= 0 || db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) == 0) {
                id = db.insert(table, null, values);
                if (id == -1) {
                    return false;
                }
            }
            baseObjId = id;
            if (idField != null) {
                idField.set(this, idField.getType() == int.class ? (Object) (int) id : (Object) id);
            }
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }
}
