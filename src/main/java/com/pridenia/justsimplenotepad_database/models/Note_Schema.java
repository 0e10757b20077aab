/*
 * Maps Note objects to rows of the SQLite table notes, which has four text columns and an
 * auto-incrementing integer key. Each ColumnDef reads its field from a Note or its value from a
 * Cursor. The schema itself supplies the table's DDL, builds INSERT statements, turns a Note into
 * statement arguments and turns a cursor row back into a Note. All of these paths use one column
 * order (title, body, date, deleted_at, then _id), so argument slots, bound parameters and cursor
 * offsets line up. The static INSTANCE is the shared unaliased schema; the constructor that takes
 * a column path gives an aliased copy.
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

public class Note_Schema implements Schema<Note> {

  /**
   * Stored as "_id". The flags mark it as primary key, auto-valued and AUTOINCREMENT, matching the
   * DDL, so an insert may leave it out and let SQLite pick it.
   */
  public final ColumnDef<Note, Integer> id = new ColumnDef<Note, Integer>(this, "_id", int.class, "INTEGER",  ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
    @NonNull
    @Override
    public Integer get(@NonNull Note m) {
      return m.id;
    }

    @NonNull
    @Override
    public Integer getSerialized(@NonNull Note m) {
      return m.id;
    }

    @NonNull
    @Override
    public Integer getFromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int columnIndex) {
      return cursor.getInt(columnIndex);
    }
  };

  /**
   * Flag 0 means not nullable. That is why the DDL declares title NOT NULL and convertToArgs
   * rejects a null title; body and date follow the same rule.
   */
  public final ColumnDef<Note, String> title = new ColumnDef<Note, String>(this, "title", String.class, "TEXT",  0) {
    @NonNull
    @Override
    public String get(@NonNull Note m) {
      return m.title;
    }

    @NonNull
    @Override
    public String getSerialized(@NonNull Note m) {
      return m.title;
    }

    @NonNull
    @Override
    public String getFromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int columnIndex) {
      return cursor.getString(columnIndex);
    }
  };

  public final ColumnDef<Note, String> body = new ColumnDef<Note, String>(this, "body", String.class, "TEXT",  0) {
    @NonNull
    @Override
    public String get(@NonNull Note m) {
      return m.body;
    }

    @NonNull
    @Override
    public String getSerialized(@NonNull Note m) {
      return m.body;
    }

    @NonNull
    @Override
    public String getFromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int columnIndex) {
      return cursor.getString(columnIndex);
    }
  };

  public final ColumnDef<Note, String> date = new ColumnDef<Note, String>(this, "date", String.class, "TEXT",  0) {
    @NonNull
    @Override
    public String get(@NonNull Note m) {
      return m.date;
    }

    @NonNull
    @Override
    public String getSerialized(@NonNull Note m) {
      return m.date;
    }

    @NonNull
    @Override
    public String getFromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int columnIndex) {
      return cursor.getString(columnIndex);
    }
  };

  public final ColumnDef<Note, String> deleted_at = new ColumnDef<Note, String>(this, "deleted_at", String.class, "TEXT",  ColumnDef.NULLABLE) {
    @Nullable
    @Override
    public String get(@NonNull Note m) {
      return m.deleted_at;
    }

    @Nullable
    @Override
    public String getSerialized(@NonNull Note m) {
      return m.deleted_at;
    }

    @Nullable
    @Override
    public String getFromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int columnIndex) {
      // Checks isNull first so that a SQL NULL comes back explicitly as a Java null.
      return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
    }
  };

  /**
   * Shared unaliased schema, registered with the library once when the class is initialised.
   * OrmaDatabase passes this instance to the selectors, updaters, deleters and inserters it
   * creates for notes.
   */
  public static final Note_Schema INSTANCE = Schemas.register(new Note_Schema());

  /**
   * Table alias used when the table is referenced under another name, or null when it uses its own
   * name.
   */
  @Nullable
  private final String alias;

  /**
   * Built once per instance, and getDefaultResultColumns hands out this same array each time, so
   * changing it affects later queries.
   */
  private final String[] defaultResultColumns;

  public Note_Schema() {
    this(null);
  }

  public Note_Schema(@Nullable Aliases.ColumnPath columnPath) {
    alias = columnPath != null ? columnPath.getAlias() : null;
    // This order must match newModelFromCursor, which reads title at offset 0 through _id at
    // offset 4. The alias is assigned just above, so it is already set when the columns, which
    // were built with this schema as owner, give their qualified names.
    defaultResultColumns = new String[]{
      title.getQualifiedName(), body.getQualifiedName(), date.getQualifiedName(), deleted_at.getQualifiedName(), id.getQualifiedName(),
    };
  }

  @NonNull
  @Override
  public Class<Note> getModelClass() {
    return Note.class;
  }

  @Nullable
  @Override
  public String getTableAlias() {
    return alias;
  }

  @Nullable
  @Override
  public String getEscapedTableAlias() {
    // Wraps the alias in backticks, so "n" becomes "`n`"; a null alias stays null.
    return alias != null ? ("`" + alias + "`") : null;
  }

  @NonNull
  @Override
  public String getTableName() {
    return "notes";
  }

  @NonNull
  @Override
  public String getEscapedTableName() {
    return "`notes`";
  }

  @NonNull
  @Override
  public String getSelectFromTableClause() {
    // For alias "n" this gives "`notes` AS `n`"; with no alias it gives just "`notes`".
    return "`notes`" + (alias != null ? (" AS `" + alias + "`") : "");
  }

  @NonNull
  @Override
  public ColumnDef<Note, Integer> getPrimaryKey() {
    return id;
  }

  @NonNull
  @Override
  public List<ColumnDef<Note, ?>> getColumns() {
    // Returns a new list on each call, in the same column order as the default result columns.
    return Arrays.asList(title, body, date, deleted_at, id);
  }

  @NonNull
  @Override
  public String[] getDefaultResultColumns() {
    return defaultResultColumns;
  }

  @Override
  @NonNull
  public List<String> getCreateIndexStatements() {
    // The table has no indexes, so there is nothing to create.
    return Collections.emptyList();
  }

  @Override
  @NonNull
  public String getCreateTableStatement() {
    // Columns and constraints mirror the ColumnDef flags: the three flag-0 columns are NOT NULL,
    // deleted_at defaults to NULL, and _id is the AUTOINCREMENT key.
    return "CREATE TABLE `notes` (`title` TEXT NOT NULL, `body` TEXT NOT NULL, `date` TEXT NOT NULL, `deleted_at` TEXT DEFAULT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT)";
  }

  @Override
  @NonNull
  public String getDropTableStatement() {
    // IF EXISTS keeps the drop from failing when the table does not exist.
    return "DROP TABLE IF EXISTS `notes`";
  }

  @NonNull
  @Override
  public String getInsertStatement(@OnConflict int onConflict, boolean withoutAutoId) {
    StringBuilder builder = new StringBuilder();
    builder.append("INSERT");
    // Maps the conflict mode onto SQLite's "INSERT OR ..." form. NONE adds nothing and any unknown
    // value is rejected; for example, REPLACE yields "INSERT OR REPLACE INTO ...".
    switch (onConflict) {
      case OnConflict.NONE:
        break;
      case OnConflict.ROLLBACK:
        builder.append(" OR ROLLBACK");
        break;
      case OnConflict.ABORT:
        builder.append(" OR ABORT");
        break;
      case OnConflict.FAIL:
        builder.append(" OR FAIL");
        break;
      case OnConflict.IGNORE:
        builder.append(" OR IGNORE");
        break;
      case OnConflict.REPLACE:
        builder.append(" OR REPLACE");
        break;
      default:
        throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
    }

    // When withoutAutoId is true, _id is left out so SQLite assigns it and only four placeholders
    // are emitted. Otherwise the caller's id fills a fifth placeholder.
    if (withoutAutoId) {
      builder.append(" INTO `notes` (`title`,`body`,`date`,`deleted_at`) VALUES (?,?,?,?)");
    } else {
      builder.append(" INTO `notes` (`title`,`body`,`date`,`deleted_at`,`_id`) VALUES (?,?,?,?,?)");
    }

    return builder.toString();
  }

  @NonNull
  @Override
  public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull Note m, boolean withoutAutoId) {
    // The array length follows the insert statement: 4 slots without the id, 5 with it, in the
    // same column order.
    Object[] args = new Object[withoutAutoId ? 4 : 5];

    // The three NOT NULL columns are checked here, so a missing value fails with a message naming
    // the field before anything reaches SQLite.
    if (m.title == null) {
      throw new IllegalArgumentException("Note.title must not be null, or use @Nullable to declare it as NULL");
    }
    args[0] = m.title;

    if (m.body == null) {
      throw new IllegalArgumentException("Note.body must not be null, or use @Nullable to declare it as NULL");
    }
    args[1] = m.body;

    if (m.date == null) {
      throw new IllegalArgumentException("Note.date must not be null, or use @Nullable to declare it as NULL");
    }
    args[2] = m.date;

    // deleted_at may be null, and it is then passed on as SQL NULL.
    if (m.deleted_at != null) {
      args[3] = m.deleted_at;
    } else {
      args[3] = null;
    }

    // When withoutAutoId is false, m.id (for example 7) fills slot 4 and is written as the row's
    // _id.
    if (!withoutAutoId) {
      args[4] = m.id;
    }

    return args;
  }

  @Override
  public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement stmt, @NonNull Note m, boolean withoutAutoId) {
    // SQLiteStatement parameter indexes are 1-based, so title binds to 1 and deleted_at to 4,
    // matching the placeholders from getInsertStatement.
    stmt.bindString(1, m.title);
    stmt.bindString(2, m.body);
    stmt.bindString(3, m.date);

    if (m.deleted_at != null) {
      stmt.bindString(4, m.deleted_at);
    } else {
      stmt.bindNull(4);
    }

    if (!withoutAutoId) {
      // The int id is widened to long for bindLong and fills the fifth placeholder.
      stmt.bindLong(5, m.id);
    }
  }

  @NonNull
  @Override
  public Note newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
    Note m = new Note();
    m.title = cursor.getString(offset + 0);
    m.body = cursor.getString(offset + 1);
    m.date = cursor.getString(offset + 2);
    m.deleted_at = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    m.id = cursor.getInt(offset + 4);
    return m;
  }

}
