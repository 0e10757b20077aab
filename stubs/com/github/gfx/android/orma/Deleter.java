// Small stand-in for the ORM runtime that the generated database code calls; that library is not served.
package com.github.gfx.android.orma;

public abstract class Deleter<Model, D extends Deleter<Model, ?>> extends ConditionBase<Model, D> {

    public Deleter(OrmaConnection conn) {
        super(conn);
    }

    public Deleter(Deleter<Model, ?> that) {
        super(that);
    }

    public Deleter(Relation<Model, ?> relation) {
        super(relation);
    }

    /**
     * Returns the number of rows deleted.
     */
    public int execute() {
        return conn.getWritableDatabase().delete(getSchema().getEscapedTableName(),
                getWhereClause(), OrmaConnection.toStrings(bindArgs.toArray()));
    }
}
