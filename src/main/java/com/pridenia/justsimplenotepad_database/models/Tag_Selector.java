/*
 * Builds SELECT queries on the tags table: id filters and id ordering, chained like the other
 * builders, plus four aggregates over the order column. Each aggregate runs its query at once with
 * the aggregate expression as the only column. It reads the single result row and closes the
 * cursor before returning.
 */
package com.pridenia.justsimplenotepad_database.models;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public class Tag_Selector extends Selector<Tag, Tag_Selector> {

    /**
     * Provides the id and order columns used by the filters and the aggregates.
     */
    final Tag_Schema schema;

    public Tag_Selector(OrmaConnection conn, Tag_Schema schema) { super(conn); this.schema = schema; }

    /**
     * Copy constructor used by clone; it takes the schema from the source selector.
     */
    public Tag_Selector(Tag_Selector that) { super(that); this.schema = that.getSchema();}

    public Tag_Selector(Tag_Relation relation) { super(relation); this.schema = relation.getSchema(); }

    @Override
    public Tag_Selector clone() {
        return new Tag_Selector(this);
    }

    @Override
    @NonNull
    public Tag_Schema getSchema() {
        return schema;
    }

    /**
     * WHERE id = value             
     */
    public Tag_Selector idEq(int value) {
        return where(schema.id, "=", value);
    }

    /**
     * WHERE id <> value             
     */
    public Tag_Selector idNotEq(int value) {
        return where(schema.id, "<>", value);
    }

    /**
     * WHERE id IN (...)             
     */
    public Tag_Selector idIn(@NonNull Collection<Integer> values) {
        return in(false, schema.id, values);
    }

    /**
     * WHERE id NOT IN (...)             
     */
    public Tag_Selector idNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.id, values);
    }

    /**
     * WHERE id IN (...)             
     */
    public final Tag_Selector idIn(@NonNull Integer... values) {
        return idIn(Arrays.asList(values));
    }

    /**
     * WHERE id NOT IN (...)             
     */
    public final Tag_Selector idNotIn(@NonNull Integer... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * WHERE id < value             
     */
    public Tag_Selector idLt(int value) {
        return where(schema.id, "<", value);
    }

    /**
     * WHERE id <= value             
     */
    public Tag_Selector idLe(int value) {
        return where(schema.id, "<=", value);
    }

    /**
     * WHERE id > value             
     */
    public Tag_Selector idGt(int value) {
        return where(schema.id, ">", value);
    }

    /**
     * WHERE id >= value             
     */
    public Tag_Selector idGe(int value) {
        return where(schema.id, ">=", value);
    }

    /**
     * WHERE id >= minimum AND id <= maximum             
     */
    public Tag_Selector idBetween(int minimum, int maximum) {
        // Inclusive range: idBetween(1, 3) keeps ids 1, 2 and 3.
        return whereBetween(schema.id, minimum, maximum);
    }

    /**
     * ORDER BY id ASC             
     */
    public Tag_Selector orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    /**
     * ORDER BY id DESC             
     */
    public Tag_Selector orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

    /**
     * @return SELECT MIN(order) FROM tags             
     */
    @Nullable
    public Integer minByOrder() {
        // Runs the query with MIN(order) as its only column. An aggregate query yields one row, so
        // moving to the first row is enough.
        Cursor cursor = executeWithColumns(schema.order.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            // SQL MIN over no rows is NULL, which comes back as null instead of 0.
            return cursor.isNull(0) ? null : schema.order.getFromCursor(conn, cursor, 0);
        } finally {
            // Closing in finally frees the cursor even when reading the value throws.
            cursor.close();
        }
    }

    /**
     * @return SELECT MAX(order) FROM tags             
     */
    @Nullable
    public Integer maxByOrder() {
        // Same pattern as minByOrder with MAX; no rows gives NULL and so null.
        Cursor cursor = executeWithColumns(schema.order.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.order.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * @return SELECT SUM(order) FROM tags             
     */
    @Nullable
    public Long sumByOrder() {
        // SUM is read as a long: two rows with order 2,000,000,000 add up to 4,000,000,000, which
        // does not fit in an int.
        Cursor cursor = executeWithColumns(schema.order.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            // No rows gives NULL and so null here.
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * @return SELECT AVG(order) FROM tags             
     */
    @Nullable
    public Double avgByOrder() {
        // AVG can be fractional, so it is read as a double: orders 1 and 2 average 1.5.
        Cursor cursor = executeWithColumns(schema.order.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            // Empty input again yields NULL, which is returned as null.
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }

}
