// Small stand-in for the ORM runtime that the generated database code calls; that library is not served.
package com.github.gfx.android.orma;

import android.database.Cursor;

public abstract class ColumnDef<Model, T> {
    public static final int PRIMARY_KEY = 1;
    public static final int AUTO_VALUE = 2;
    public static final int AUTOINCREMENT = 4;
    public static final int NULLABLE = 8;
    public static final int INDEXED = 16;

    public final Schema<Model> schema;
    public final String name;
    public final Class<T> type;
    public final String storageType;
    public final int flags;

    public ColumnDef(Schema<Model> schema, String name, Class<T> type, String storageType, int flags) {
        this.schema = schema;
        this.name = name;
        this.type = type;
        this.storageType = storageType;
        this.flags = flags;
    }

    public abstract T get(Model model);

    public abstract T getSerialized(Model model);

    public abstract T getFromCursor(OrmaConnection conn, Cursor cursor, int index);

    /**
     * `table`.`column`, or `alias`.`column` when the schema has an alias.
     */
    public String getQualifiedName() {
        String table = schema.getEscapedTableAlias() != null ? schema.getEscapedTableAlias() : schema.getEscapedTableName();
        return table + ".`" + name + "`";
    }

    public String orderInAscending() {
        return getQualifiedName() + " ASC";
    }

    public String orderInDescending() {
        return getQualifiedName() + " DESC";
    }

    /**
     * For example MIN(`tags`.`order`).
     */
    public String buildCallExpr(String function) {
        return function + "(" + getQualifiedName() + ")";
    }
}
