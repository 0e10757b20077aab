/*
 * Builds an UPDATE on the tags table: name and order record new column values in the inherited
 * contents, and the id methods add conditions, all returning the builder for chaining.
 * Tag_Relation's upsert uses it as updater().idEq(id).putAll(values).execute(), which returns the
 * number of rows changed. No setter here writes id.
 */
package com.pridenia.justsimplenotepad_database.models;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

public class Tag_Updater extends Updater<Tag, Tag_Updater> {

    final Tag_Schema schema;

    public Tag_Updater(OrmaConnection conn, Tag_Schema schema) { super(conn); this.schema = schema; }

    public Tag_Updater(Tag_Updater that) { super(that); this.schema = that.getSchema();}

    public Tag_Updater(Tag_Relation relation) { super(relation); this.schema = relation.getSchema(); }

    @Override
    public Tag_Updater clone() {
        return new Tag_Updater(this);
    }

    @Override
    @NonNull
    public Tag_Schema getSchema() {
        return schema;
    }
    public Tag_Updater name(@NonNull String value) {
        // The key is the backticked column name, as in Tag_Relation's upsert values. Calling name
        // twice keeps the last value, since ContentValues.put replaces an existing key.
        contents.put("`name`", value);//nullable=false
        return this;
    }

    public Tag_Updater order(int value) {
        // Stored under `order`, backticked because order is a SQL keyword.
        contents.put("`order`", value);
        return this;
    }

    /**
     * WHERE id = value             
     */
    public Tag_Updater idEq(int value) {
        return where(schema.id, "=", value);
    }

    /**
     * WHERE id <> value             
     */
    public Tag_Updater idNotEq(int value) {
        return where(schema.id, "<>", value);
    }

    /**
     * WHERE id IN (...)             
     */
    public Tag_Updater idIn(@NonNull Collection<Integer> values) {
        // false selects IN; idNotIn passes true for NOT IN.
        return in(false, schema.id, values);
    }

    /**
     * WHERE id NOT IN (...)             
     */
    public Tag_Updater idNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.id, values);
    }

    /**
     * WHERE id IN (...)             
     */
    public final Tag_Updater idIn(@NonNull Integer... values) {
        // Varargs form: idIn(4, 9) becomes the list [4, 9] and goes through the collection
        // overload.
        return idIn(Arrays.asList(values));
    }

    /**
     * WHERE id NOT IN (...)             
     */
    public final Tag_Updater idNotIn(@NonNull Integer... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * WHERE id < value             
     */
    public Tag_Updater idLt(int value) {
        return where(schema.id, "<", value);
    }

    /**
     * WHERE id <= value             
     */
    public Tag_Updater idLe(int value) {
        return where(schema.id, "<=", value);
    }

    /**
     * WHERE id > value             
     */
    public Tag_Updater idGt(int value) {
        return where(schema.id, ">", value);
    }

    /**
     * WHERE id >= value             
     */
    public Tag_Updater idGe(int value) {
        return where(schema.id, ">=", value);
    }

    /**
     * WHERE id >= minimum AND id <= maximum             
     */
    public Tag_Updater idBetween(int minimum, int maximum) {
        // Inclusive on both ends; idBetween(5, 2) matches nothing.
        return whereBetween(schema.id, minimum, maximum);
    }

}
