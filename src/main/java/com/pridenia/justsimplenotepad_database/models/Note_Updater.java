/*
 * Builds UPDATE statements for notes. The setter methods record new column values in the inherited
 * contents map, and the _id filters choose which rows the update applies to. Setters and filters
 * each return the updater, so a call such as updateNote().idEq(3).title("x") sets up the filter
 * and the new value in one chain.
 */
package com.pridenia.justsimplenotepad_database.models;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

public class Note_Updater extends Updater<Note, Note_Updater> {

  final Note_Schema schema;

  public Note_Updater(OrmaConnection conn, Note_Schema schema) {
    super(conn);
    this.schema = schema;
  }

  /**
   * Copy constructor used by clone; it takes over the other updater's state and schema.
   */
  public Note_Updater(Note_Updater that) {
    super(that);
    schema = that.getSchema();
  }

  public Note_Updater(Note_Relation relation) {
    super(relation);
    schema = relation.getSchema();
  }

  @Override
  public Note_Updater clone() {
    return new Note_Updater(this);
  }

  @NonNull
  @Override
  public Note_Schema getSchema() {
    return schema;
  }

  public Note_Updater title(@NonNull String title) {
    // The keys carry backticks to match the quoted column names used in the table's SQL.
    contents.put("`title`", title);
    return this;
  }

  public Note_Updater body(@NonNull String body) {
    contents.put("`body`", body);
    return this;
  }

  public Note_Updater date(@NonNull String date) {
    contents.put("`date`", date);
    return this;
  }

  /**
   * A null argument is recorded with putNull, so the update sets deleted_at to SQL NULL.
   */
  public Note_Updater deleted_at(@Nullable String deleted_at) {
    if (deleted_at == null) {
      contents.putNull("`deleted_at`");
    } else {
      contents.put("`deleted_at`", deleted_at);
    }
    return this;
  }

  public Note_Updater idEq(int id) {
    return where(schema.id, "=", id);
  }

  public Note_Updater idNotEq(int id) {
    return where(schema.id, "<>", id);
  }

  /**
   * Same IN / NOT IN split as in the selector: false keeps ids that are in the collection, true
   * excludes them.
   */
  public Note_Updater idIn(@NonNull Collection<Integer> id) {
    return in(false, schema.id, id);
  }

  public Note_Updater idNotIn(@NonNull Collection<Integer> id) {
    return in(true, schema.id, id);
  }

  public final Note_Updater idIn(@NonNull Integer... id) {
    return idIn(Arrays.asList(id));
  }

  public final Note_Updater idNotIn(@NonNull Integer... id) {
    return idNotIn(Arrays.asList(id));
  }

  public Note_Updater idLt(int id) {
    return where(schema.id, "<", id);
  }

  public Note_Updater idLe(int id) {
    return where(schema.id, "<=", id);
  }

  public Note_Updater idGt(int id) {
    return where(schema.id, ">", id);
  }

  public Note_Updater idGe(int id) {
    return where(schema.id, ">=", id);
  }

  public Note_Updater idBetween(int id1, int id2) {
    return whereBetween(schema.id, id1, id2);
  }

}
