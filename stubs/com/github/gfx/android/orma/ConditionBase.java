// Small stand-in for the ORM runtime that the generated database code calls; that library is not served.
package com.github.gfx.android.orma;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The WHERE part shared by Selector, Relation, Updater and Deleter: conditions joined with AND,
 * each ? bound to the next argument.
 */
public abstract class ConditionBase<Model, C extends ConditionBase<Model, ?>> {

    protected final OrmaConnection conn;
    final List<String> conditions;
    final List<Object> bindArgs;

    public ConditionBase(OrmaConnection conn) {
        this.conn = conn;
        conditions = new ArrayList<>();
        bindArgs = new ArrayList<>();
    }

    public ConditionBase(ConditionBase<Model, ?> that) {
        conn = that.conn;
        conditions = new ArrayList<>(that.conditions);
        bindArgs = new ArrayList<>(that.bindArgs);
    }

    public abstract Schema<Model> getSchema();

    @SuppressWarnings("unchecked")
    public C where(String clause, Object... args) {
        conditions.add("(" + clause + ")");
        bindArgs.addAll(Arrays.asList(args));
        return (C) this;
    }

    public C where(ColumnDef<Model, ?> column, String operator, Object value) {
        return where(column.getQualifiedName() + " " + operator + " ?", value);
    }

    /**
     * not picks NOT IN; an empty collection gives IN (), which matches nothing.
     */
    public C in(boolean not, ColumnDef<Model, ?> column, Collection<?> values) {
        String placeholders = TextUtils.join(",", Collections.nCopies(values.size(), "?"));
        return where(column.getQualifiedName() + (not ? " NOT IN (" : " IN (") + placeholders + ")", values.toArray());
    }

    public C whereBetween(ColumnDef<Model, ?> column, Object min, Object max) {
        return where(column.getQualifiedName() + " BETWEEN ? AND ?", min, max);
    }

    /**
     * null when there is no condition.
     */
    String getWhereClause() {
        return conditions.isEmpty() ? null : TextUtils.join(" AND ", conditions);
    }
}
