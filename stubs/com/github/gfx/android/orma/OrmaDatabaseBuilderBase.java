// Small stand-in for the ORM runtime that the generated database code calls; that library is not served.
package com.github.gfx.android.orma;

import android.content.Context;

public abstract class OrmaDatabaseBuilderBase<T extends OrmaDatabaseBuilderBase<?>> {

    final Context context;

    /**
     * Database file name; left null it gives an in-memory database.
     */
    String name;

    public OrmaDatabaseBuilderBase(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public T name(String name) {
        this.name = name;
        return (T) this;
    }

    protected abstract String getSchemaHash();

    @SuppressWarnings("unchecked")
    protected T fillDefaults() {
        return (T) this;
    }
}
