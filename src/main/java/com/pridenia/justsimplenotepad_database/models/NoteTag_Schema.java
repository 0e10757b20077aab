/*
 * Describes the note_tag table to the Orma runtime. It covers the table's two INTEGER columns, the
 * SQL to create, index, insert into and drop it, and how a NoteTag becomes statement arguments and
 * is read back from a cursor. SQLite's _rowid_ serves as the primary key because the model
 * declares none. An optional alias is fixed at construction and used in the FROM clause and the
 * default result columns. getColumns, the insert statement, convertToArgs, bindArgs and
 * newModelFromCursor all list note_id before tag_id, so changing the order in one requires
 * changing it in all of them.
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
import com.github.gfx.android.orma.exception.NoValueException;
import com.github.gfx.android.orma.internal.Aliases;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.List;

/**
 * Represents the schema of NoteTag.
 */
public class NoteTag_Schema implements Schema<NoteTag> {
    @NonNull
    @Override
    public Class<NoteTag> getModelClass() {
        return NoteTag.class;
    }

    /**
     * With no alias, the FROM clause and the result columns use the bare table name.
     */
    public NoteTag_Schema() {
        this(null);
    }

    public NoteTag_Schema(@Nullable Aliases.ColumnPath alias) {
        // The field initializers for note_id and tag_id have already run when this body executes,
        // so both columns are ready for building the result columns.
        $alias = alias != null ? alias.getAlias() : null;
        // built after the alias is known, so the qualified names use it
        $defaultResultColumns = new String[] {
            note_id.getQualifiedName(), tag_id.getQualifiedName()
        };
    }

    @Nullable
    private final String $alias;

    @Nullable
    @Override
    public String getTableAlias() {
        return $alias;
    }

    @Nullable
    @Override
    public String getEscapedTableAlias() {
        // Example: alias "nt" gives "`nt`"; with no alias the result is null.
        return $alias != null ? "`" + $alias + "`" : null;
    }

    @NonNull
    @Override
    public String getSelectFromTableClause() {
        // Example: alias "nt" gives "`note_tag` AS `nt`"; with no alias the result is just
        // "`note_tag`".
        return "`note_tag`" + ($alias == null ? "" : " AS `" + $alias + "`");
    }

    /**
     * The key is SQLite's implicit rowid column. A NoteTag has no field for it, so get and
     * getSerialized throw NoValueException, while getFromCursor can still read it as a long from
     * query results.
     */
    @NonNull
    public final ColumnDef<NoteTag, Long> _rowid_
            = new ColumnDef<NoteTag, Long>(this,
            "_rowid_", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) {
        @NonNull
        @Override
        public Long get(@NonNull NoteTag model) {
            throw new NoValueException("Missing @PrimaryKey definition");
        }

        @NonNull
        @Override
        public Long getSerialized(@NonNull NoteTag model) {
            throw new NoValueException("Missing @PrimaryKey definition");
        }

        @NonNull
        @Override
        public Long getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
            return cursor.getLong(columnIndex);
        }
    };

    @Override
    @NonNull
    public ColumnDef<NoteTag, Long> getPrimaryKey() {
        // Returns _rowid_, so any caller that reads a model's key value through it gets
        // NoValueException.
        return _rowid_;
    }


    /**
     * The INDEXED flag matches the index in getCreateIndexStatements. The value is read from and
     * written to the model's int field, boxed as Integer.
     */
    @NonNull
    public final ColumnDef<NoteTag, Integer> note_id
            = new ColumnDef<NoteTag, Integer>(this,
            "note_id", int.class, "INTEGER", ColumnDef.INDEXED) {
        @NonNull
        @Override
        public Integer get(@NonNull NoteTag model) {
            return model.note_id;
        }

        @NonNull
        @Override
        public Integer getSerialized(@NonNull NoteTag model) {
            return model.note_id;
        }

        @NonNull
        @Override
        public Integer getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
            return cursor.getInt(columnIndex);
        }
    };

    @NonNull
    public final ColumnDef<NoteTag, Integer> tag_id
            = new ColumnDef<NoteTag, Integer>(this,
            "tag_id", int.class, "INTEGER", ColumnDef.INDEXED) {
        @NonNull
        @Override
        public Integer get(@NonNull NoteTag model) {
            return model.tag_id;
        }

        @NonNull
        @Override
        public Integer getSerialized(@NonNull NoteTag model) {
            return model.tag_id;
        }

        @NonNull
        @Override
        public Integer getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
            return cursor.getInt(columnIndex);
        }
    };


    @NonNull
    @Override
    public List<ColumnDef<NoteTag, ?>> getColumns() {
        // _rowid_ is left out, matching the table definition, which declares only note_id and
        // tag_id.
        return Arrays.asList(note_id, tag_id);
    }

    private final String[] $defaultResultColumns;

    @NonNull
    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {
        return Arrays.asList("CREATE INDEX `index_note_id_on_note_tag` ON `note_tag` (`note_id`)", "CREATE INDEX `index_tag_id_on_note_tag` ON `note_tag` (`tag_id`)");
    }

    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int onConflict, boolean replaceDefaultValue) {
        StringBuilder sb = new StringBuilder();

        sb.append("INSERT");

        // onConflict 0 adds nothing, and 1 to 5 add OR ROLLBACK, ABORT, FAIL, IGNORE or REPLACE;
        // any other value throws IllegalArgumentException. Example: 4 gives "INSERT OR IGNORE INTO
        // `note_tag` (`note_id`,`tag_id`) VALUES (?,?)".
        switch (onConflict) {
        case 0:
            break;
        case 1:
            sb.append(" OR ROLLBACK");
            break;
        case 2:
            sb.append(" OR ABORT");
            break;
        case 3:
            sb.append(" OR FAIL");
            break;
        case 4:
            sb.append(" OR IGNORE");
            break;
        case 5:
            sb.append(" OR REPLACE");
            break;
        default:
            throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }

        sb.append(" INTO `note_tag` (`note_id`,`tag_id`) VALUES (?,?)");
        return sb.toString();
    }

    @NonNull
    @Override
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull NoteTag model, boolean replaceDefaultValue) {
        // The order matches the placeholders in getInsertStatement.
        return new Object[] {
            model.note_id, /* column_note_id */
            model.tag_id, /* column_tag_id */
        };
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement stmt, @NonNull NoteTag model, boolean replaceDefaultValue) {
        // SQLiteStatement indexes start at 1, and the int fields widen to long for bindLong.
        stmt.bindLong(1, model.note_id);
        stmt.bindLong(2, model.tag_id);
    }

    @NonNull
    @Override
    public NoteTag newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        NoteTag model = new NoteTag();
        // Reads two consecutive columns starting at offset, so the NoteTag columns may sit
        // anywhere in a wider result row.
        model.note_id = cursor.getInt(offset + 0);
        model.tag_id = cursor.getInt(offset + 1);
        return model;
    }


    @Override
    @NonNull
    public String getCreateTableStatement() {
        // There is no PRIMARY KEY or UNIQUE constraint, so rows are told apart only by SQLite's
        // rowid, and the same note_id and tag_id pair can be stored more than once.
        return "CREATE TABLE `note_tag` (`note_id` INTEGER NOT NULL, `tag_id` INTEGER NOT NULL)";
    }

    @Override
    @NonNull
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `note_tag`";
    }

    @Override
    @NonNull
    public String getEscapedTableName() {
        return "`note_tag`";
    }

    @NonNull
    @Override
    public String getTableName() {
        return "note_tag";
    }

    /**
     * A shared instance with no alias; it is passed to Schemas.register, and the return value of
     * that call is what gets stored.
     */
    public static final NoteTag_Schema INSTANCE = Schemas.register(new NoteTag_Schema());
}
