// Stand-in for LitePal 1.x's DataSupport (not served): a store on the platform's SQLite, one table
// per entity class, a column per non-static non-transient field of a simple type, plus an auto id
// ("id"; an entity field of that name mirrors it). Tables are made on first use.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Gets its Context from ActivityThread.currentApplication and always opens litepal.db, ignoring
 * any litepal.xml. LitePal instead reads the database name, the version and the mapped classes
 * from litepal.xml, and it needs LitePal.initialize or LitePalApplication to supply its Context.
 */
public abstract class DataSupport {
    private static Context sApp;
    private static SQLiteDatabase sDb;
    private static final Set<Class<?>> sTables = new HashSet<>();

    private transient long mBaseObjId;

    /** Updates the rows matching the conditions ("column=?", values...) or else inserts this one. */
    public boolean saveOrUpdate(String... conditions) {
        SQLiteDatabase db = db(getClass());
        String table = getClass().getSimpleName();
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(getClass())) {
                if (!f.getName().equalsIgnoreCase("id")) {
                    Object v = f.get(this);
                    values.put(f.getName(), v instanceof Boolean ? ((Boolean) v ? "1" : "0") : v == null ? null : v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        String where = null;
        String[] args = null;
        if (conditions.length > 0) {
            where = conditions[0];
            args = Arrays.copyOfRange(conditions, 1, conditions.length);
        } else if (mBaseObjId > 0) {
            where = "id=?";
            args = new String[]{String.valueOf(mBaseObjId)};
        }
        if (where != null) {
            Cursor c = db.query(table, new String[]{"id"}, where, args, null, null, "id");
            long id = c.moveToFirst() ? c.getLong(0) : 0;
            c.close();
            if (id > 0) {
                db.update(table, values, where, args);
                setId(id);
                return true;
            }
        }
        long id = db.insert(table, null, values);
        if (id == -1) {
            return false;
        }
        setId(id);
        return true;
    }

    /** Deletes this saved row; the number of rows deleted. */
    public int delete() {
        if (mBaseObjId <= 0) {
            return 0;
        }
        int n = db(getClass()).delete(getClass().getSimpleName(), "id=?", new String[]{String.valueOf(mBaseObjId)});
        mBaseObjId = 0;
        return n;
    }

    public static int deleteAll(Class<?> cls, String... conditions) {
        return db(cls).delete(cls.getSimpleName(), conditions.length > 0 ? conditions[0] : null,
                conditions.length > 0 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null);
    }

    public static ClusterQuery order(String column) {
        return new ClusterQuery(column);
    }

    static <T> List<T> find(Class<T> cls, String orderBy) {
        Cursor c = db(cls).query(cls.getSimpleName(), null, null, null, null, null, orderBy);
        List<T> list = new ArrayList<>();
        try {
            List<Field> fields = fields(cls);
            while (c.moveToNext()) {
                T item = cls.getDeclaredConstructor().newInstance();
                long id = c.getLong(c.getColumnIndex("id"));
                ((DataSupport) item).setId(id);
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (!f.getName().equalsIgnoreCase("id") && !c.isNull(i)) {
                        f.set(item, read(c, i, f.getType()));
                    }
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            c.close();
        }
        return list;
    }

    private void setId(long id) {
        mBaseObjId = id;
        try {
            for (Field f : fields(getClass())) {
                if (f.getName().equalsIgnoreCase("id")) {
                    f.set(this, f.getType() == int.class || f.getType() == Integer.class ? (Object) (int) id : (Object) id);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object read(Cursor c, int i, Class<?> type) {
        if (type == String.class) return c.getString(i);
        if (type == int.class || type == Integer.class) return c.getInt(i);
        if (type == long.class || type == Long.class) return c.getLong(i);
        if (type == short.class || type == Short.class) return c.getShort(i);
        if (type == byte.class || type == Byte.class) return (byte) c.getInt(i);
        if (type == boolean.class || type == Boolean.class) return c.getInt(i) != 0;
        if (type == float.class || type == Float.class) return c.getFloat(i);
        if (type == double.class || type == Double.class) return c.getDouble(i);
        return c.getString(i).charAt(0);
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) return "TEXT";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        return "INTEGER";
    }

    private static boolean isSimple(Class<?> type) {
        return type.isPrimitive() || type == String.class || type == Integer.class || type == Long.class
                || type == Short.class || type == Byte.class || type == Boolean.class || type == Float.class
                || type == Double.class || type == Character.class;
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Only simple fields become columns. Fields of type java.util.Date, and fields
                // that hold other models or lists of them, are never stored or read back. LitePal
                // maps Date to a column and turns model fields into associations.
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic() && isSimple(f.getType())) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    /** The database of the running application (reopened when it changes), with cls's table made. */
    private static synchronized SQLiteDatabase db(Class<?> cls) {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        if (sDb == null || app != sApp) {
            sApp = app;
            sDb = app.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            sTables.clear();
        }
        if (sTables.add(cls)) {
            // CREATE TABLE IF NOT EXISTS never alters a table that already exists, so a field
            // added later gets no column. LitePal instead upgrades its tables when the version in
            // litepal.xml is raised.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + cls.getSimpleName()
                    + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(cls)) {
                if (!f.getName().equalsIgnoreCase("id")) {
                    sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
                }
            }
            sDb.execSQL(sql.append(")").toString());
        }
        return sDb;
    }
}
