/*
 * Builds read queries over NoteTag rows through Orma. Each condition method adds a filter on the
 * note_id or tag_id column of the shared NoteTag_Schema, and each orderBy method adds a sort key.
 * The aggregate methods then run the query at once and return a single value, so conditions must
 * be chained before the aggregate that executes them. Every copy constructor carries the schema
 * over, so clones and selectors built from a relation keep addressing the same table.
 */
package com.pridenia.justsimplenotepad_database.models;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public class NoteTag_Selector extends Selector<NoteTag, NoteTag_Selector> {

    /**
     * Column definitions for the NoteTag table, set once per instance. They come from the caller,
     * the source selector or the relation, and every condition, sort and aggregate method takes
     * its column objects from here.
     */
    final NoteTag_Schema schema;

    public NoteTag_Selector(OrmaConnection conn, NoteTag_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copies the base query state and reuses the other selector's schema; clone() goes through
     * this constructor.
     */
    public NoteTag_Selector(NoteTag_Selector other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * Starts from a relation's state and takes its schema, so a selector derived from a
     * NoteTag_Relation stays on the relation's table.
     */
    public NoteTag_Selector(NoteTag_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /** Copy this Selector for chaining. */
    @Override
    public NoteTag_Selector clone() {
        return new NoteTag_Selector(this);
    }

    @Override
    @NonNull
    public NoteTag_Schema getSchema() {
        return schema;
    }

    /**
     * Adds the condition note_id = value to this query; the NotEq variant below uses the SQL <>
     * operator instead.
     */
    public NoteTag_Selector note_idEq(int value) {
        return where(schema.note_id, "=", value);
    }

    public NoteTag_Selector note_idNotEq(int value) {
        return where(schema.note_id, "<>", value);
    }

    /**
     * The false flag makes this an IN test; note_idNotIn passes true to get NOT IN over the same
     * column and collection.
     */
    public NoteTag_Selector note_idIn(@NonNull Collection<Integer> note_id) {
        return in(false, schema.note_id, note_id);
    }

    public NoteTag_Selector note_idNotIn(@NonNull Collection<Integer> note_id) {
        return in(true, schema.note_id, note_id);
    }

    /**
     * Varargs form that wraps the array with Arrays.asList and delegates, so note_idIn(3, 5)
     * behaves like note_idIn over a list of 3 and 5.
     */
    public final NoteTag_Selector note_idIn(@NonNull Integer... note_id) {
        return note_idIn(Arrays.asList(note_id));
    }

    public final NoteTag_Selector note_idNotIn(@NonNull Integer... note_id) {
        return note_idNotIn(Arrays.asList(note_id));
    }

    public NoteTag_Selector note_idLt(int note_id) {
        return where(schema.note_id, "<", note_id);
    }

    public NoteTag_Selector note_idLe(int note_id) {
        return where(schema.note_id, "<=", note_id);
    }

    public NoteTag_Selector note_idGt(int note_id) {
        return where(schema.note_id, ">", note_id);
    }

    public NoteTag_Selector note_idGe(int note_id) {
        return where(schema.note_id, ">=", note_id);
    }


    /**
     * Both bounds are passed to whereBetween unchanged, and nothing here swaps them when note_id0
     * is greater than note_id1.
     */
    public NoteTag_Selector note_idBetween(int note_id0, int note_id1) {
        return whereBetween(schema.note_id, note_id0, note_id1);
    }
    /**
     * The tag_id conditions mirror the note_id ones, with the same operators and the same IN / NOT
     * IN flag.
     */
    public NoteTag_Selector tag_idEq(int value) {
        return where(schema.tag_id, "=", value);
    }

    public NoteTag_Selector tag_idNotEq(int value) {
        return where(schema.tag_id, "<>", value);
    }

    public NoteTag_Selector tag_idIn(@NonNull Collection<Integer> tag_id) {
        return in(false, schema.tag_id, tag_id);
    }

    public NoteTag_Selector tag_idNotIn(@NonNull Collection<Integer> tag_id) {
        return in(true, schema.tag_id, tag_id);
    }

    public final NoteTag_Selector tag_idIn(@NonNull Integer... tag_id) {
        return tag_idIn(Arrays.asList(tag_id));
    }

    public final NoteTag_Selector tag_idNotIn(@NonNull Integer... tag_id) {
        return tag_idNotIn(Arrays.asList(tag_id));
    }

    public NoteTag_Selector tag_idLt(int tag_id) {
        return where(schema.tag_id, "<", tag_id);
    }

    public NoteTag_Selector tag_idLe(int tag_id) {
        return where(schema.tag_id, "<=", tag_id);
    }

    public NoteTag_Selector tag_idGt(int tag_id) {
        return where(schema.tag_id, ">", tag_id);
    }

    public NoteTag_Selector tag_idGe(int tag_id) {
        return where(schema.tag_id, ">=", tag_id);
    }


    public NoteTag_Selector tag_idBetween(int tag_id0, int tag_id1) {
        return whereBetween(schema.tag_id, tag_id0, tag_id1);
    }

    /**
     * Adds an ascending sort on note_id through the column's order expression; the descending
     * variant differs only in direction.
     */
    public NoteTag_Selector orderByNote_idAsc() {
        return orderBy(schema.note_id.orderInAscending());
    }

    public NoteTag_Selector orderByNote_idDesc() {
        return orderBy(schema.note_id.orderInDescending());
    }

    public NoteTag_Selector orderByTag_idAsc() {
        return orderBy(schema.tag_id.orderInAscending());
    }

    public NoteTag_Selector orderByTag_idDesc() {
        return orderBy(schema.tag_id.orderInDescending());
    }

    @Nullable
    public Integer minByNote_id() {
        // Executes immediately, selecting MIN over note_id under the conditions chained so far. An
        // aggregate without grouping yields a single row, which is read at column 0.
        Cursor cursor = executeWithColumns(schema.note_id.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            // SQL MIN returns NULL when no row matches, so an empty selection gives null instead
            // of a number.
            if (cursor.isNull(0)) return null;
            // The column's own cursor reader converts the value, which keeps the Integer type of
            // note_id.
            return schema.note_id.getFromCursor(conn, cursor, 0);
        } finally {
            // Closing in finally releases the cursor even when reading throws or the null branch
            // returns early.
            cursor.close();
        }

    }

    @Nullable
    public Integer maxByNote_id() {
        // Same steps as minByNote_id with MAX, so for note_ids 2, 4 and 9 the result is 9.
        Cursor cursor = executeWithColumns(schema.note_id.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            if (cursor.isNull(0)) return null;
            return schema.note_id.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }

    }

    @Nullable
    public Long sumByNote_id() {
        // Read as long because the SUM of many int ids can exceed the int range. For note_ids 2, 4
        // and 9 the result is 15, and with no matching rows it is null.
        Cursor cursor = executeWithColumns(schema.note_id.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            if (cursor.isNull(0)) return null;
            return cursor.getLong(0);
        } finally {
            cursor.close();
        }

    }

    @Nullable
    public Double avgByNote_id() {
        // AVG yields a fractional result, so it is read as a double: note_ids 2, 4 and 9 give 5.0.
        Cursor cursor = executeWithColumns(schema.note_id.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            if (cursor.isNull(0)) return null;
            return cursor.getDouble(0);
        } finally {
            cursor.close();
        }

    }

    @Nullable
    public Integer minByTag_id() {
        // Same pattern as minByNote_id, applied to the tag_id column: one aggregate row, or null
        // when nothing matches.
        Cursor cursor = executeWithColumns(schema.tag_id.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            if (cursor.isNull(0)) return null;
            return schema.tag_id.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }

    }

    @Nullable
    public Integer maxByTag_id() {
        Cursor cursor = executeWithColumns(schema.tag_id.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            if (cursor.isNull(0)) return null;
            return schema.tag_id.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }

    }

    @Nullable
    public Long sumByTag_id() {
        // The tag_id sum is read as long for the same overflow reason as sumByNote_id.
        Cursor cursor = executeWithColumns(schema.tag_id.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            if (cursor.isNull(0)) return null;
            return cursor.getLong(0);
        } finally {
            cursor.close();
        }

    }

    @Nullable
    public Double avgByTag_id() {
        // The tag_id average is read as double; with no matching rows it is null.
        Cursor cursor = executeWithColumns(schema.tag_id.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            if (cursor.isNull(0)) return null;
            return cursor.getDouble(0);
        } finally {
            cursor.close();
        }

    }

}
