// Small stand-in for the ORM runtime that the generated database code calls; that library is not served.
package com.github.gfx.android.orma;

import android.content.ContentValues;

/**
 * An UPDATE: contents holds the new values keyed by backquoted column name.
 */
public abstract class Updater<Model, U extends Updater<Model, ?>> extends ConditionBase<Model, U> {

    protected final ContentValues contents;

    public Updater(OrmaConnection conn) {
        super(conn);
        contents = new ContentValues();
    }

    public Updater(Updater<Model, ?> that) {
        super(that);
        contents = new ContentValues(that.contents);
    }

    public Updater(Relation<Model, ?> relation) {
        super(relation);
        contents = new ContentValues();
    }

    @SuppressWarnings("unchecked")
    public U putAll(ContentValues values) {
        contents.putAll(values);
        return (U) this;
    }

    /**
     * Returns the number of rows changed.
     */
    public int execute() {
        return conn.getWritableDatabase().update(getSchema().getEscapedTableName(), contents,
                getWhereClause(), OrmaConnection.toStrings(bindArgs.toArray()));
    }
}
