// Small stand-in for the ORM runtime that the generated database code calls; that library is not served.
package com.github.gfx.android.orma;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.github.gfx.android.orma.annotation.OnConflict;

import java.util.List;

/**
 * One database file, opened on first use; its first open creates each schema's table and indexes.
 */
public class OrmaConnection {

    private final SQLiteOpenHelper helper;
    private final List<Schema<?>> schemas;

    public OrmaConnection(OrmaDatabaseBuilderBase<?> builder, final List<Schema<?>> schemas) {
        this.schemas = schemas;
        helper = new SQLiteOpenHelper(builder.context, builder.name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Schema<?> schema : schemas) {
                    db.execSQL(schema.getCreateTableStatement());
                    for (String statement : schema.getCreateIndexStatements()) {
                        db.execSQL(statement);
                    }
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getWritableDatabase() {
        // Several connections may share one file; opening them one at a time creates the tables once.
        synchronized (OrmaConnection.class) {
            return helper.getWritableDatabase();
        }
    }

    public void transactionSync(Runnable task) {
        transaction(task, true);
    }

    public void transactionNonExclusiveSync(Runnable task) {
        transaction(task, false);
    }

    private void transaction(Runnable task, boolean exclusive) {
        SQLiteDatabase db = getWritableDatabase();
        if (exclusive) db.beginTransaction();
        else db.beginTransactionNonExclusive();
        try {
            task.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteAll() {
        transactionSync(new Runnable() {
            @Override
            public void run() {
                for (Schema<?> schema : schemas) {
                    getWritableDatabase().delete(schema.getEscapedTableName(), null, null);
                }
            }
        });
    }

    /**
     * Inserts the model the factory makes and returns it as stored.
     */
    public <Model> Model createModel(Schema<Model> schema, ModelFactory<Model> factory) {
        long rowId = new Inserter<>(this, schema, OnConflict.NONE, true).execute(factory.call());
        return findByRowId(schema, rowId);
    }

    /**
     * The keys of values are column names as the UPDATE/INSERT takes them (backquoted).
     */
    public long insert(Schema<?> schema, ContentValues values, @OnConflict int onConflictAlgorithm) {
        return getWritableDatabase().insertWithOnConflict(schema.getEscapedTableName(), null, values, onConflictAlgorithm);
    }

    public <Model> Model findByRowId(Schema<Model> schema, long rowId) {
        Cursor cursor = rawQuery("SELECT " + TextUtils.join(", ", schema.getDefaultResultColumns())
                + " FROM " + schema.getSelectFromTableClause() + " WHERE _rowid_ = ?", rowId);
        try {
            cursor.moveToFirst();
            return schema.newModelFromCursor(this, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    Cursor rawQuery(String sql, Object... bindArgs) {
        return getWritableDatabase().rawQuery(sql, toStrings(bindArgs));
    }

    /**
     * Arguments are bound as text; SQLite converts them by the compared column's type.
     */
    static String[] toStrings(Object[] bindArgs) {
        String[] strings = new String[bindArgs.length];
        for (int i = 0; i < bindArgs.length; i++) {
            strings[i] = String.valueOf(bindArgs[i]);
        }
        return strings;
    }
}
