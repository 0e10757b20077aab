/*
 * Builds SELECT queries over notes that filter and sort on the _id column. Each filter passes the
 * schema's id column, an operator and a value to the Selector base, and gets back the selector
 * typed as Note_Selector, so calls chain. The schema is supplied by the creator, by another
 * selector or by a relation.
 */
package com.pridenia.justsimplenotepad_database.models;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public class Note_Selector extends Selector<Note, Note_Selector> {

  final Note_Schema schema;

  public Note_Selector(OrmaConnection conn, Note_Schema schema) {
    super(conn);
    this.schema = schema;
  }

  /**
   * Takes over another selector's query state and reuses its schema; clone depends on this.
   */
  public Note_Selector(Note_Selector that) {
    super(that);
    schema = that.getSchema();
  }

  public Note_Selector(Note_Relation relation) {
    super(relation);
    schema = relation.getSchema();
  }

  @Override
  public Note_Selector clone() {
    return new Note_Selector(this);
  }

  @NonNull
  @Override
  public Note_Schema getSchema() {
    return schema;
  }

  public Note_Selector idEq(int id) {
    return where(schema.id, "=", id);
  }

  public Note_Selector idNotEq(int id) {
    return where(schema.id, "<>", id);
  }

  /**
   * in(false, ...) filters with IN and in(true, ...) with NOT IN. The varargs overloads below wrap
   * their arguments with Arrays.asList and delegate to these methods.
   */
  public Note_Selector idIn(@NonNull Collection<Integer> id) {
    return in(false, schema.id, id);
  }

  public Note_Selector idNotIn(@NonNull Collection<Integer> id) {
    return in(true, schema.id, id);
  }

  public final Note_Selector idIn(@NonNull Integer... id) {
    return idIn(Arrays.asList(id));
  }

  public final Note_Selector idNotIn(@NonNull Integer... id) {
    return idNotIn(Arrays.asList(id));
  }

  public Note_Selector idLt(int id) {
    return where(schema.id, "<", id);
  }

  public Note_Selector idLe(int id) {
    return where(schema.id, "<=", id);
  }

  public Note_Selector idGt(int id) {
    return where(schema.id, ">", id);
  }

  public Note_Selector idGe(int id) {
    return where(schema.id, ">=", id);
  }

  public Note_Selector idBetween(int id1, int id2) {
    return whereBetween(schema.id, id1, id2);
  }

  /**
   * Sorting is offered only on _id. Because _id is AUTOINCREMENT, ascending order follows the
   * order in which rows were inserted.
   */
  public Note_Selector orderByIdAsc() {
      return orderBy(schema.id.orderInAscending());
  }

  public Note_Selector orderByIdDesc() {
    return orderBy(schema.id.orderInDescending());
  }

}
