// Small stand-in for the ORM runtime that the generated database code calls; that library is not served.
package com.github.gfx.android.orma;

import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.annotation.OnConflict;

/**
 * Runs the schema's INSERT statement with the model's values bound by the schema.
 */
public class Inserter<Model> {

    private final OrmaConnection conn;
    private final Schema<Model> schema;
    private final boolean withoutAutoId;
    private final String sql;

    public Inserter(OrmaConnection conn, Schema<Model> schema, @OnConflict int onConflictAlgorithm, boolean withoutAutoId) {
        this.conn = conn;
        this.schema = schema;
        this.withoutAutoId = withoutAutoId;
        sql = schema.getInsertStatement(onConflictAlgorithm, withoutAutoId);
    }

    /**
     * Returns the new row id.
     */
    public long execute(Model model) {
        SQLiteStatement statement = conn.getWritableDatabase().compileStatement(sql);
        try {
            schema.bindArgs(conn, statement, model, withoutAutoId);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    public void executeAll(Iterable<Model> models) {
        for (Model model : models) {
            execute(model);
        }
    }
}
