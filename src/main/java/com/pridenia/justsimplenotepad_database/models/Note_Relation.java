/*
 * Represents a query scope over Note rows through Orma and hands out the Note_Selector,
 * Note_Updater and Note_Deleter built from it. Its id conditions and id ordering narrow and sort
 * that scope. upsertWithoutTransaction combines the updater, the selector and the connection's raw
 * insert to save a model whether or not its row already exists.
 */
package com.pridenia.justsimplenotepad_database.models;

import android.content.ContentValues;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

public class Note_Relation extends Relation<Note, Note_Relation> {

    final Note_Schema schema;

    public Note_Relation(OrmaConnection conn, Note_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public Note_Relation(Note_Relation other) {
        super(other);
        this.schema = other.getSchema();
    }

    @Override
    public Note_Relation clone() {
        return new Note_Relation(this);
    }

    @Override
    @NonNull
    public Note_Schema getSchema() {
        return schema;
    }

    /**
     * Fetches the stored copy of a row by the model's id. The passed model is only read for its id
     * and is left untouched.
     */
    @CheckResult
    @NonNull
    public Note reload(@NonNull Note model) {
        //noinspection ConstantConditions
        return selector().idEq(model.id).value();
    }

    @Override
    @NonNull
    public Note upsertWithoutTransaction(@NonNull Note model) {
        // The id is left out of these values, so an update never changes it and an insert lets the
        // database assign it.
        ContentValues values = new ContentValues();
        values.put("`title`", model.title);
        values.put("`body`", model.body);
        values.put("`date`", model.date);
        values.put("`deleted_at`", model.deleted_at != null ? model.deleted_at : null);
        // An id of 0 is treated as not yet stored, so the update attempt is skipped and the model
        // goes straight to insert.
        if (model.id != 0) {
            //noinspection ConstantConditions
            long updatedRows = updater().idEq(model.id).putAll(values).execute();
            // Zero updated rows means no row has this id, so control falls through to insert. For
            // a model with id 7 and no row 7, the new row gets an id chosen by the database, not
            // 7.
            if (updatedRows != 0) {
                // Re-reading returns the row as stored rather than the passed model.
                return selector().idEq(model.id).value();
            }
        }
        long id = conn.insert(schema, values, 0);
        // The row id returned by insert locates the new row, which is read back as a fresh Note.
        return conn.findByRowId(schema, id);
    }

    @Override
    @NonNull
    public Note_Selector selector() {
        // Builds a selector from this relation's state and schema; reload and
        // upsertWithoutTransaction both query through it.
        return new Note_Selector(this);
    }

    @Override
    @NonNull
    public Note_Updater updater() {
        return new Note_Updater(this);
    }

    @Override
    @NonNull
    public Note_Deleter deleter() {
        return new Note_Deleter(this);
    }

    public Note_Relation idEq(int value) {
        return where(schema.id, "=", value);
    }

    public Note_Relation idNotEq(int value) {
        return where(schema.id, "<>", value);
    }

    public Note_Relation idIn(@NonNull Collection<Integer> id) {
        return in(false, schema.id, id);
    }

    public Note_Relation idNotIn(@NonNull Collection<Integer> id) {
        return in(true, schema.id, id);
    }

    public final Note_Relation idIn(@NonNull Integer... id) {
        return idIn(Arrays.asList(id));
    }

    public final Note_Relation idNotIn(@NonNull Integer... id) {
        return idNotIn(Arrays.asList(id));
    }

    public Note_Relation idLt(int id) {
        return where(schema.id, "<", id);
    }

    public Note_Relation idLe(int id) {
        return where(schema.id, "<=", id);
    }

    public Note_Relation idGt(int id) {
        return where(schema.id, ">", id);
    }

    public Note_Relation idGe(int id) {
        return where(schema.id, ">=", id);
    }


    public Note_Relation idBetween(int id0, int id1) {
        return whereBetween(schema.id, id0, id1);
    }
    /**
     * The sort direction comes from the id column's order expression.
     */
    public Note_Relation orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public Note_Relation orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

}
