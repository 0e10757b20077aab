// Small stand-in for the ORM runtime that the generated database code calls; that library is not served.
package com.github.gfx.android.orma;

import com.github.gfx.android.orma.annotation.OnConflict;

import java.util.ArrayList;
import java.util.List;

/**
 * Conditions and order that the selector, updater and deleter made from it start with.
 */
public abstract class Relation<Model, R extends Relation<Model, ?>> extends ConditionBase<Model, R> {

    final List<String> orderings;

    public Relation(OrmaConnection conn) {
        super(conn);
        orderings = new ArrayList<>();
    }

    public Relation(Relation<Model, ?> that) {
        super(that);
        orderings = new ArrayList<>(that.orderings);
    }

    @SuppressWarnings("unchecked")
    public R orderBy(String term) {
        orderings.add(term);
        return (R) this;
    }

    public abstract Selector<Model, ?> selector();

    public abstract Updater<Model, ?> updater();

    public abstract Deleter<Model, ?> deleter();

    public abstract Model upsertWithoutTransaction(Model model);

    public Inserter<Model> inserter() {
        return new Inserter<>(conn, getSchema(), OnConflict.NONE, true);
    }
}
