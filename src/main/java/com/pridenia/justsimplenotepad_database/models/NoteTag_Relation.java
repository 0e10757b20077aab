/*
 * Query root for the note_tag table: condition and ordering methods narrow it. selector, updater
 * and deleter each build an object from this relation for reading, changing or removing the
 * matching rows. Conditions on note_id and tag_id go through the where, in and whereBetween
 * helpers of the Orma Relation base class, using the column definitions in schema. Upsert is
 * refused because a NoteTag row has no key field by which to match an existing row.
 */
package com.pridenia.justsimplenotepad_database.models;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

public class NoteTag_Relation extends Relation<NoteTag, NoteTag_Relation> {
    /**
     * Handed on to copies and to the deleter built from this relation, so they resolve columns
     * against the same table alias.
     */
    final NoteTag_Schema schema;

    public NoteTag_Relation(OrmaConnection conn, NoteTag_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public NoteTag_Relation(NoteTag_Relation other) {
        super(other);
        this.schema = other.getSchema();
    }

    @Override
    public NoteTag_Relation clone() {
        return new NoteTag_Relation(this);
    }

    @Override
    @NonNull
    public NoteTag_Schema getSchema() {
        return schema;
    }

    @Override
    @NonNull
    public NoteTag upsertWithoutTransaction(@NonNull NoteTag model) {
        throw new UnsupportedOperationException("upsert is not supported because of missing @PrimaryKey");
    }

    /**
     * The selector, updater and deleter each take this relation in their constructor;
     * NoteTag_Deleter copies its schema from it.
     */
    @Override
    @NonNull
    public NoteTag_Selector selector() {
        return new NoteTag_Selector(this);
    }

    @Override
    @NonNull
    public NoteTag_Updater updater() {
        return new NoteTag_Updater(this);
    }

    @Override
    @NonNull
    public NoteTag_Deleter deleter() {
        return new NoteTag_Deleter(this);
    }

    public NoteTag_Relation note_idEq(int value) {
        return where(schema.note_id, "=", value);
    }

    public NoteTag_Relation note_idNotEq(int value) {
        return where(schema.note_id, "<>", value);
    }

    /**
     * Each In and NotIn pair differs only in the boolean passed to in: false for In, true for
     * NotIn. The varargs overloads below wrap their values with Arrays.asList and call these
     * methods.
     */
    public NoteTag_Relation note_idIn(@NonNull Collection<Integer> values) {
        return in(false, schema.note_id, values);
    }

    public NoteTag_Relation note_idNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.note_id, values);
    }

    public final NoteTag_Relation note_idIn(@NonNull Integer... values) {
        return note_idIn(Arrays.asList(values));
    }

    public final NoteTag_Relation note_idNotIn(@NonNull Integer... values) {
        return note_idNotIn(Arrays.asList(values));
    }

    public NoteTag_Relation note_idLt(int value) {
        return where(schema.note_id, "<", value);
    }

    public NoteTag_Relation note_idLe(int value) {
        return where(schema.note_id, "<=", value);
    }

    public NoteTag_Relation note_idGt(int value) {
        return where(schema.note_id, ">", value);
    }

    public NoteTag_Relation note_idGe(int value) {
        return where(schema.note_id, ">=", value);
    }

    /**
     * The bounds go to whereBetween in the order given.
     */
    public NoteTag_Relation note_idBetween(int lower, int upper) {
        return whereBetween(schema.note_id, lower, upper);
    }

    public NoteTag_Relation tag_idEq(int value) {
        return where(schema.tag_id, "=", value);
    }

    public NoteTag_Relation tag_idNotEq(int value) {
        return where(schema.tag_id, "<>", value);
    }

    public NoteTag_Relation tag_idIn(@NonNull Collection<Integer> values) {
        return in(false, schema.tag_id, values);
    }

    public NoteTag_Relation tag_idNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.tag_id, values);
    }

    public final NoteTag_Relation tag_idIn(@NonNull Integer... values) {
        return tag_idIn(Arrays.asList(values));
    }

    public final NoteTag_Relation tag_idNotIn(@NonNull Integer... values) {
        return tag_idNotIn(Arrays.asList(values));
    }

    public NoteTag_Relation tag_idLt(int value) {
        return where(schema.tag_id, "<", value);
    }

    public NoteTag_Relation tag_idLe(int value) {
        return where(schema.tag_id, "<=", value);
    }

    public NoteTag_Relation tag_idGt(int value) {
        return where(schema.tag_id, ">", value);
    }

    public NoteTag_Relation tag_idGe(int value) {
        return where(schema.tag_id, ">=", value);
    }

    public NoteTag_Relation tag_idBetween(int lower, int upper) {
        return whereBetween(schema.tag_id, lower, upper);
    }

    /**
     * Sort terms are built by the column definition itself, through orderInAscending or
     * orderInDescending, rather than written as SQL text here.
     */
    public NoteTag_Relation orderByNote_idAsc() {
        return orderBy(schema.note_id.orderInAscending());
    }

    public NoteTag_Relation orderByNote_idDesc() {
        return orderBy(schema.note_id.orderInDescending());
    }

    public NoteTag_Relation orderByTag_idAsc() {
        return orderBy(schema.tag_id.orderInAscending());
    }

    public NoteTag_Relation orderByTag_idDesc() {
        return orderBy(schema.tag_id.orderInDescending());
    }
}
