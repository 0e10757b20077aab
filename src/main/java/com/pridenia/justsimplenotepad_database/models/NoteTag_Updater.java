/*
 * Builds an UPDATE on NoteTag rows through Orma. The note_id and tag_id setters record new column
 * values in the base Updater's contents, while the condition methods narrow which rows receive
 * them. Setters return this updater so calls can be chained, and the write happens only when the
 * base class executes the statement. Each copy constructor carries the schema through, which
 * supplies the column objects used by the conditions.
 */
package com.pridenia.justsimplenotepad_database.models;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

public class NoteTag_Updater extends Updater<NoteTag, NoteTag_Updater> {

    /**
     * Column definitions used by the condition methods; the setters name their columns directly as
     * quoted strings instead.
     */
    final NoteTag_Schema schema;

    public NoteTag_Updater(OrmaConnection conn, NoteTag_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copies the base update state and reuses the other updater's schema; clone() relies on this
     * constructor.
     */
    public NoteTag_Updater(NoteTag_Updater other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * Takes its schema from the relation, so an updater created from a NoteTag_Relation targets
     * that relation's table.
     */
    public NoteTag_Updater(NoteTag_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public NoteTag_Updater clone() {
        return new NoteTag_Updater(this);
    }

    @Override
    @NonNull
    public NoteTag_Schema getSchema() {
        return schema;
    }

    /**
     * Stores the new value under the backtick-quoted column name. The setter returns this rather
     * than a copy, so the whole chain shares one set of pending values.
     */
    public NoteTag_Updater note_id(int note_id) {
        contents.put("`note_id`", note_id);
        return this;
    }

    public NoteTag_Updater tag_id(int tag_id) {
        contents.put("`tag_id`", tag_id);
        return this;
    }

    /**
     * Restricts the update to rows whose note_id equals value.
     */
    public NoteTag_Updater note_idEq(int value) {
        return where(schema.note_id, "=", value);
    }

    public NoteTag_Updater note_idNotEq(int value) {
        return where(schema.note_id, "<>", value);
    }

    /**
     * The false flag in the first argument of in() gives IN; note_idNotIn passes true for NOT IN.
     */
    public NoteTag_Updater note_idIn(@NonNull Collection<Integer> note_id) {
        return in(false, schema.note_id, note_id);
    }

    public NoteTag_Updater note_idNotIn(@NonNull Collection<Integer> note_id) {
        return in(true, schema.note_id, note_id);
    }

    /**
     * Varargs overloads wrap their arrays with Arrays.asList and delegate to the Collection forms.
     */
    public final NoteTag_Updater note_idIn(@NonNull Integer... note_id) {
        return note_idIn(Arrays.asList(note_id));
    }

    public final NoteTag_Updater note_idNotIn(@NonNull Integer... note_id) {
        return note_idNotIn(Arrays.asList(note_id));
    }

    public NoteTag_Updater note_idLt(int note_id) {
        return where(schema.note_id, "<", note_id);
    }

    public NoteTag_Updater note_idLe(int note_id) {
        return where(schema.note_id, "<=", note_id);
    }

    public NoteTag_Updater note_idGt(int note_id) {
        return where(schema.note_id, ">", note_id);
    }

    public NoteTag_Updater note_idGe(int note_id) {
        return where(schema.note_id, ">=", note_id);
    }


    /**
     * Both bounds go to whereBetween unchanged.
     */
    public NoteTag_Updater note_idBetween(int note_id0, int note_id1) {
        return whereBetween(schema.note_id, note_id0, note_id1);
    }
    /**
     * The tag_id conditions mirror the note_id ones column for column.
     */
    public NoteTag_Updater tag_idEq(int value) {
        return where(schema.tag_id, "=", value);
    }

    public NoteTag_Updater tag_idNotEq(int value) {
        return where(schema.tag_id, "<>", value);
    }

    public NoteTag_Updater tag_idIn(@NonNull Collection<Integer> tag_id) {
        return in(false, schema.tag_id, tag_id);
    }

    public NoteTag_Updater tag_idNotIn(@NonNull Collection<Integer> tag_id) {
        return in(true, schema.tag_id, tag_id);
    }

    public final NoteTag_Updater tag_idIn(@NonNull Integer... tag_id) {
        return tag_idIn(Arrays.asList(tag_id));
    }

    public final NoteTag_Updater tag_idNotIn(@NonNull Integer... tag_id) {
        return tag_idNotIn(Arrays.asList(tag_id));
    }

    public NoteTag_Updater tag_idLt(int tag_id) {
        return where(schema.tag_id, "<", tag_id);
    }

    public NoteTag_Updater tag_idLe(int tag_id) {
        return where(schema.tag_id, "<=", tag_id);
    }

    public NoteTag_Updater tag_idGt(int tag_id) {
        return where(schema.tag_id, ">", tag_id);
    }

    public NoteTag_Updater tag_idGe(int tag_id) {
        return where(schema.tag_id, ">=", tag_id);
    }


    public NoteTag_Updater tag_idBetween(int tag_id0, int tag_id1) {
        return whereBetween(schema.tag_id, tag_id0, tag_id1);
    }

}
