/*
 * Builds the condition part of a DELETE on the tags table, with filters only on the id column. An
 * instance comes from a connection and schema, from a copy, or from Tag_Relation.deleter(). Every
 * filter method hands its column, operator and value to the inherited where, in or whereBetween
 * and returns the result typed as Tag_Deleter, so calls can be chained.
 */
package com.pridenia.justsimplenotepad_database.models;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class Tag_Deleter extends Deleter<Tag, Tag_Deleter> {

    /**
     * Source of the id column used by every filter. The copy and relation constructors take it
     * from getSchema(), so a clone shares the same schema object.
     */
    final Tag_Schema schema;

    public Tag_Deleter(OrmaConnection conn, Tag_Schema schema) { super(conn); this.schema = schema; }

    public Tag_Deleter(Tag_Deleter that) { super(that); this.schema = that.getSchema();}

    public Tag_Deleter(Tag_Relation relation) { super(relation); this.schema = relation.getSchema(); }

    @Override
    public Tag_Deleter clone() {
        return new Tag_Deleter(this);
    }

    @Override
    @NonNull
    public Tag_Schema getSchema() {
        return schema;
    }

    /**
     * WHERE id = value             
     */
    public Tag_Deleter idEq(int value) {
        return where(schema.id, "=", value);
    }

    /**
     * WHERE id <> value             
     */
    public Tag_Deleter idNotEq(int value) {
        return where(schema.id, "<>", value);
    }

    /**
     * WHERE id IN (...)             
     */
    public Tag_Deleter idIn(@NonNull Collection<Integer> values) {
        // The first argument of in picks the form: false gives IN and true gives NOT IN, which is
        // what idNotIn below passes.
        return in(false, schema.id, values);
    }

    /**
     * WHERE id NOT IN (...)             
     */
    public Tag_Deleter idNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.id, values);
    }

    /**
     * WHERE id IN (...)             
     */
    public final Tag_Deleter idIn(@NonNull Integer... values) {
        // Wraps the varargs array as a list and reuses the collection overload, so idIn(1, 2, 3)
        // matches ids 1, 2 and 3.
        return idIn(Arrays.asList(values));
    }

    /**
     * WHERE id NOT IN (...)             
     */
    public final Tag_Deleter idNotIn(@NonNull Integer... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * WHERE id < value             
     */
    public Tag_Deleter idLt(int value) {
        return where(schema.id, "<", value);
    }

    /**
     * WHERE id <= value             
     */
    public Tag_Deleter idLe(int value) {
        return where(schema.id, "<=", value);
    }

    /**
     * WHERE id > value             
     */
    public Tag_Deleter idGt(int value) {
        return where(schema.id, ">", value);
    }

    /**
     * WHERE id >= value             
     */
    public Tag_Deleter idGe(int value) {
        return where(schema.id, ">=", value);
    }

    /**
     * WHERE id >= minimum AND id <= maximum             
     */
    public Tag_Deleter idBetween(int minimum, int maximum) {
        // Both ends are inclusive: idBetween(2, 5) covers ids 2 to 5, and a minimum above the
        // maximum matches no row.
        return whereBetween(schema.id, minimum, maximum);
    }

}
