/*
 * Entry point for Tag rows: it hands out a fresh selector, updater or deleter built from itself,
 * offers the same id filters plus id ordering, and implements upsert. Upsert writes name and order
 * through an UPDATE by id and falls back to an INSERT when nothing was updated. In both cases it
 * returns the row as read back from the database.
 */
package com.pridenia.justsimplenotepad_database.models;

import android.content.ContentValues;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

public class Tag_Relation extends Relation<Tag, Tag_Relation> {

    final Tag_Schema schema;

    public Tag_Relation(OrmaConnection conn, Tag_Schema schema) { super(conn); this.schema = schema; }

    public Tag_Relation(Tag_Relation that) { super(that); this.schema = that.getSchema();}

    @Override
    public Tag_Relation clone() {
        return new Tag_Relation(this);
    }

    @NonNull
    @Override
    public Tag_Schema getSchema() {
        return schema;
    }

    @CheckResult
    @NonNull
    public Tag reload(@NonNull Tag model) {
        // Returns a new Tag read by the model's id; the passed model itself is left unchanged.
        return selector().idEq(model.id).value();
    }

    @NonNull
    @Override
    public Tag upsertWithoutTransaction(@NonNull Tag model) {
        // Only name and order go into the values, so an UPDATE never touches the key and an INSERT
        // lets SQLite assign id. The backticked keys match the quoted column names in Tag_Schema.
        ContentValues values = new ContentValues();
        values.put("`name`", model.name);
        values.put("`order`", model.order);

        // An id of 0 marks a model that was never stored, so a new Tag goes straight to the
        // INSERT.
        if (model.id != 0) {
            // Try UPDATE first
            final int rowsUpdated = updater().idEq(model.id).putAll(values).execute();
            // Zero rows means no row has that id, for example after a delete. The INSERT that
            // follows gets a new id from SQLite, so a deleted model with id 7 comes back with a
            // different id.
            if (rowsUpdated != 0) {
                // If succeeded, reload the model
                return selector().idEq(model.id).value();
            }
        }
        // The id is not specified, or the model was previously deleted
        long rowId = conn.insert(schema, values, 0);
        // Reads the stored row back by its row id, so the caller gets the database's values,
        // including the assigned id, rather than the input object.
        return conn.findByRowId(schema, rowId);
    }

    @NonNull
    @Override
    public Tag_Selector selector() {
        // Each call builds a new selector from this relation; updater() and deleter() below work
        // the same way.
        return new Tag_Selector(this);
    }

    @NonNull
    @Override
    public Tag_Updater updater() {
        return new Tag_Updater(this);
    }

    @NonNull
    @Override
    public Tag_Deleter deleter() {
        return new Tag_Deleter(this);
    }

    /**
     * WHERE id = value             
     */
    public Tag_Relation idEq(int value) {
        return where(schema.id, "=", value);
    }

    /**
     * WHERE id <> value             
     */
    public Tag_Relation idNotEq(int value) {
        return where(schema.id, "<>", value);
    }

    /**
     * WHERE id IN (...)             
     */
    public Tag_Relation idIn(@NonNull Collection<Integer> values) {
        return in(false, schema.id, values);
    }

    /**
     * WHERE id NOT IN (...)             
     */
    public Tag_Relation idNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.id, values);
    }

    /**
     * WHERE id IN (...)             
     */
    public final Tag_Relation idIn(@NonNull Integer... values) {
        return idIn(Arrays.asList(values));
    }

    /**
     * WHERE id NOT IN (...)             
     */
    public final Tag_Relation idNotIn(@NonNull Integer... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * WHERE id < value             
     */
    public Tag_Relation idLt(int value) {
        return where(schema.id, "<", value);
    }

    /**
     * WHERE id <= value             
     */
    public Tag_Relation idLe(int value) {
        return where(schema.id, "<=", value);
    }

    /**
     * WHERE id > value             
     */
    public Tag_Relation idGt(int value) {
        return where(schema.id, ">", value);
    }

    /**
     * WHERE id >= value             
     */
    public Tag_Relation idGe(int value) {
        return where(schema.id, ">=", value);
    }

    /**
     * WHERE id >= minimum AND id <= maximum             
     */
    public Tag_Relation idBetween(int minimum, int maximum) {
        return whereBetween(schema.id, minimum, maximum);
    }

    /**
     * ORDER BY id ASC             
     */
    public Tag_Relation orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    /**
     * ORDER BY id DESC             
     */
    public Tag_Relation orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

}
