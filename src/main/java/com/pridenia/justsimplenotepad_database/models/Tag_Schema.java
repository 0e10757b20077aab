/*
 * Describes the tags table for Orma: its three columns, the SQL to create and drop it, the INSERT
 * text, and the mapping between Tag fields and cursors or bound statements. The column sequence
 * name, order, id is shared by defaultResultColumns, getColumns, the INSERT column list,
 * convertToArgs, bindArgs and newModelFromCursor, so reordering one of them means reordering all.
 * An optional alias, fixed at construction, qualifies the result column names and the FROM clause.
 */
package com.pridenia.justsimplenotepad_database.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.annotation.OnConflict;
import com.github.gfx.android.orma.internal.Aliases;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Tag_Schema
        implements Schema<Tag> {

    /**
     * Shared instance without an alias, registered through Schemas.register when the class is
     * loaded.
     */
    public static final Tag_Schema INSTANCE = Schemas.register(new Tag_Schema());

    @NonNull
    @Override
    public Class<Tag> getModelClass() {
        return Tag.class;
    }

    /**
     * Key column, flagged as primary key, auto value and autoincrement. Its accessors box the int
     * field and read it back with getInt.
     */
    public final ColumnDef<Tag, Integer> id = new ColumnDef<Tag, Integer>(this, "id", int.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
        @Override
        @NonNull
        public Integer get(@NonNull Tag model) {
            return model.id;
        }

        @NonNull
        @Override
        public Integer getSerialized(@NonNull Tag model) {
            return model.id;
        }

        @NonNull
        @Override
        public Integer getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getInt(index);
        }

    };

    public final ColumnDef<Tag, String> name = new ColumnDef<Tag, String>(this, "name", String.class, "TEXT", 0) {
        @Override
        @NonNull
        public String get(@NonNull Tag model) {
            return model.name;
        }

        @NonNull
        @Override
        public String getSerialized(@NonNull Tag model) {
            return model.name;
        }

        @NonNull
        @Override
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }

    };

    /**
     * The column is named order, a SQL keyword, which is why every SQL string here wraps names in
     * backticks.
     */
    public final ColumnDef<Tag, Integer> order = new ColumnDef<Tag, Integer>(this, "order", int.class, "INTEGER", 0) {
        @Override
        @NonNull
        public Integer get(@NonNull Tag model) {
            return model.order;
        }

        @NonNull
        @Override
        public Integer getSerialized(@NonNull Tag model) {
            return model.order;
        }

        @NonNull
        @Override
        public Integer getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getInt(index);
        }

    };


    public Tag_Schema() {
        // Passes null so the schema has no alias.
        this(null);
    }

    /**
     * Field initializers for the three columns run before this body, so the columns already exist
     * when their qualified names are taken.
     */
    public Tag_Schema(@Nullable Aliases.ColumnPath columnPath) {
        this.alias = columnPath != null ? columnPath.getAlias() : null;
        // Qualified names depend on the alias, so they are built after it is set
        this.defaultResultColumns = new String[] {
                name.getQualifiedName(),
                order.getQualifiedName(),
                id.getQualifiedName()
        };
    }

    @Nullable
    private final String alias;

    @Nullable
    @Override
    public String getTableAlias() {
        return alias;
    }

    @Nullable
    @Override
    public String getEscapedTableAlias() {
        // An alias t becomes `t`; without an alias the result stays null.
        return alias != null ? "`" + alias + "`" : null;
    }

    @NonNull
    @Override
    public String getTableName() {
        return "tags";
    }

    @NonNull
    @Override
    public String getEscapedTableName() {
        return "`tags`";
    }

    @NonNull
    @Override
    public String getSelectFromTableClause() {
       // Gives `tags` AS `t` for alias t, or just `tags` when there is no alias.
       return getEscapedTableName() + (alias != null ? " AS `" + alias +  "`" : "");
    }

    @NonNull
    @Override
    public ColumnDef<Tag, Integer> getPrimaryKey() {
        return id;
    }

    @NonNull
    @Override
    public List<ColumnDef<Tag, ?>> getColumns() {
        return Arrays.asList(
            name,
            order,
            id
        );
    }

    @NonNull
    @Override
    public String getCreateTableStatement() {
        // name and order are NOT NULL; AUTOINCREMENT keeps SQLite from reusing the ids of deleted
        // rows.
        return "CREATE TABLE `tags` (`name` TEXT NOT NULL, `order` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {
        return Collections.emptyList();
    }

    @NonNull                       
    @Override
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `tags`";
    }

    private final String[] defaultResultColumns;

    @NonNull
    @Override
    public String[] getDefaultResultColumns() {
        return defaultResultColumns;
    }

    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int conflictAlgorithm, boolean withoutAutoId) {
        StringBuilder builder = new StringBuilder();
        builder.append("INSERT");
        // Maps the conflict code to its clause: 0 plain, 1 ROLLBACK, 2 ABORT, 3 FAIL, 4 IGNORE, 5
        // REPLACE; any other code throws. For example, (4, true) yields INSERT OR IGNORE INTO
        // `tags` (`name`,`order`) VALUES (?,?).
        switch (conflictAlgorithm) {
        case 0:
            // nop
            break;
        case 3:
            builder.append(" OR FAIL");
            break;
        case 2:
            builder.append(" OR ABORT");
            break;
        case 1:
            builder.append(" OR ROLLBACK");
            break;
        case 4:
            builder.append(" OR IGNORE");
            break;
        case 5:
            builder.append(" OR REPLACE");
            break;
        default:
            throw new IllegalArgumentException("Invalid OnConflict algorithm: " + conflictAlgorithm);
        }
        // Leaving id out lets SQLite assign it. The placeholder count here must equal the number
        // of arguments from convertToArgs and bindArgs.
        if (withoutAutoId) {
            builder.append(" INTO `tags` (`name`,`order`) VALUES (?,?)");
        }
        else {
            builder.append(" INTO `tags` (`name`,`order`,`id`) VALUES (?,?,?)");
        }
        return builder.toString();
    }

    @NonNull
    @Override
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull Tag model, boolean withoutAutoId) {
        // Two slots when id is left out and three otherwise, matching the placeholders of
        // getInsertStatement.
        Object[] result = new Object[withoutAutoId ? 2 : 3];
        // name maps to a NOT NULL column, so a null name fails here with a message before any SQL
        // runs.
        if (model.name == null) {
            throw new IllegalArgumentException("Tag.name must not be null, or use @Nullable to declare it as NULL");
        }
        result[0] = model.name;
        result[1] = model.order;
        if (!withoutAutoId)
            result[2] = model.id;
        return result;
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement stmt, @NonNull Tag model, boolean withoutAutoId) {
        // Statement indexes start at 1, so name, order and id take positions 1, 2 and 3.
        stmt.bindString(1, model.name);
        stmt.bindLong(2, model.order);
        if (withoutAutoId)
            return ;
        stmt.bindLong(3, model.id);
    }

    @NonNull
    @Override
    public Tag newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        // Reads three consecutive columns starting at offset, in name, order, id sequence; offset
        // 3, for example, reads columns 3, 4 and 5.
        Tag model = new Tag();
                    { model.name = cursor.getString(offset + 0); }
            { model.order = cursor.getInt(offset + 1); }
            { model.id = cursor.getInt(offset + 2); }
        return model;
    }

}
