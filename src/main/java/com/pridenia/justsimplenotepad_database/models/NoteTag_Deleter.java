/*
 * Chains conditions on note_tag's note_id and tag_id columns for a delete. Each method passes the
 * matching column from schema to the where, in or whereBetween helper of the Orma Deleter base
 * class. A deleter is created from a connection and schema, copied from another deleter, or built
 * from a NoteTag_Relation. In each case it keeps the same NoteTag_Schema, so column names resolve
 * against that table and its alias.
 */
package com.pridenia.justsimplenotepad_database.models;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class NoteTag_Deleter extends Deleter<NoteTag, NoteTag_Deleter> {
    /**
     * Supplies the column definitions used by every condition method; it is taken over from the
     * deleter or relation this one was built from, not rebuilt.
     */
    final NoteTag_Schema schema;

    public NoteTag_Deleter(OrmaConnection conn, NoteTag_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public NoteTag_Deleter(NoteTag_Deleter other) {
        super(other);
        this.schema = other.getSchema();
    }

    public NoteTag_Deleter(NoteTag_Relation other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * Goes through the copy constructor, so the clone shares this deleter's schema object.
     */
    @Override
    public NoteTag_Deleter clone() {
        return new NoteTag_Deleter(this);
    }

    @Override
    @NonNull
    public NoteTag_Schema getSchema() {
        return this.schema;
    }

    public NoteTag_Deleter note_idEq(int value) {
        return where(schema.note_id, "=", value);
    }

    public NoteTag_Deleter note_idNotEq(int value) {
        return where(schema.note_id, "<>", value);
    }

    /**
     * The boolean passed to in is the only difference between this method and note_idNotIn: false
     * here, true there.
     */
    public NoteTag_Deleter note_idIn(@NonNull Collection<Integer> values) {
        return in(false, schema.note_id, values);
    }

    public NoteTag_Deleter note_idNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.note_id, values);
    }

    /**
     * Wraps the values with Arrays.asList and calls the Collection overload, so both forms build
     * the same condition. Being final, the varargs form cannot be overridden apart from the
     * Collection one.
     */
    public final NoteTag_Deleter note_idIn(@NonNull Integer... values) {
        return note_idIn(Arrays.asList(values));
    }

    public final NoteTag_Deleter note_idNotIn(@NonNull Integer... values) {
        return note_idNotIn(Arrays.asList(values));
    }

    public NoteTag_Deleter note_idLt(int value) {
        return where(schema.note_id, "<", value);
    }

    public NoteTag_Deleter note_idLe(int value) {
        return where(schema.note_id, "<=", value);
    }

    public NoteTag_Deleter note_idGt(int value) {
        return where(schema.note_id, ">", value);
    }

    public NoteTag_Deleter note_idGe(int value) {
        return where(schema.note_id, ">=", value);
    }

    /**
     * Passes both bounds unchanged to whereBetween, keeping lower and upper in the order the
     * caller gives them.
     */
    public NoteTag_Deleter note_idBetween(int lower, int upper) {
        return whereBetween(schema.note_id, lower, upper);
    }

    /**
     * The tag_id methods mirror the note_id ones above and differ only in using schema.tag_id.
     */
    public NoteTag_Deleter tag_idEq(int value) {
        return where(schema.tag_id, "=", value);
    }

    public NoteTag_Deleter tag_idNotEq(int value) {
        return where(schema.tag_id, "<>", value);
    }

    public NoteTag_Deleter tag_idIn(@NonNull Collection<Integer> values) {
        return in(false, schema.tag_id, values);
    }

    public NoteTag_Deleter tag_idNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.tag_id, values);
    }

    public final NoteTag_Deleter tag_idIn(@NonNull Integer... values) {
        return tag_idIn(Arrays.asList(values));
    }

    public final NoteTag_Deleter tag_idNotIn(@NonNull Integer... values) {
        return tag_idNotIn(Arrays.asList(values));
    }

    public NoteTag_Deleter tag_idLt(int value) {
        return where(schema.tag_id, "<", value);
    }

    public NoteTag_Deleter tag_idLe(int value) {
        return where(schema.tag_id, "<=", value);
    }

    public NoteTag_Deleter tag_idGt(int value) {
        return where(schema.tag_id, ">", value);
    }

    public NoteTag_Deleter tag_idGe(int value) {
        return where(schema.tag_id, ">=", value);
    }

    public NoteTag_Deleter tag_idBetween(int lower, int upper) {
        return whereBetween(schema.tag_id, lower, upper);
    }
}
