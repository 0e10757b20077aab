/*
 * Builds a DELETE on Note rows through Orma, narrowed by conditions on the id column taken from
 * Note_Schema. Each condition method returns a Note_Deleter for chaining. Note_Relation.deleter()
 * creates one from the relation through the relation constructor.
 */
package com.pridenia.justsimplenotepad_database.models;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class Note_Deleter extends Deleter<Note, Note_Deleter> {

    /**
     * Supplies the id column object for every condition. It is copied from the source deleter or
     * relation, so all of them address the Note table.
     */
    final Note_Schema schema;

    public Note_Deleter(OrmaConnection conn, Note_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public Note_Deleter(Note_Deleter other) {
        super(other);
        this.schema = other.getSchema();
    }

    public Note_Deleter(Note_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /** Copy this Deleter for chaining. */
    @Override
    public Note_Deleter clone() {
        return new Note_Deleter(this);
    }

    @Override
    @NonNull
    public Note_Schema getSchema() {
        return schema;
    }

    public Note_Deleter idEq(int value) {
        return where(schema.id, "=", value);
    }

    public Note_Deleter idNotEq(int value) {
        return where(schema.id, "<>", value);
    }

    /**
     * in(false, ...) yields IN and in(true, ...) yields NOT IN over the given ids. The varargs
     * overloads below wrap their arrays with Arrays.asList.
     */
    public Note_Deleter idIn(@NonNull Collection<Integer> id) {
        return in(false, schema.id, id);
    }

    public Note_Deleter idNotIn(@NonNull Collection<Integer> id) {
        return in(true, schema.id, id);
    }

    public final Note_Deleter idIn(@NonNull Integer... id) {
        return idIn(Arrays.asList(id));
    }

    public final Note_Deleter idNotIn(@NonNull Integer... id) {
        return idNotIn(Arrays.asList(id));
    }

    public Note_Deleter idLt(int id) {
        return where(schema.id, "<", id);
    }

    public Note_Deleter idLe(int id) {
        return where(schema.id, "<=", id);
    }

    public Note_Deleter idGt(int id) {
        return where(schema.id, ">", id);
    }

    public Note_Deleter idGe(int id) {
        return where(schema.id, ">=", id);
    }


    /**
     * Both bounds go to whereBetween unchanged.
     */
    public Note_Deleter idBetween(int id0, int id1) {
        return whereBetween(schema.id, id0, id1);
    }

}
