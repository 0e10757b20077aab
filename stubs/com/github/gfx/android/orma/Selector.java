// Small stand-in for the ORM runtime that the generated database code calls; that library is not served.
package com.github.gfx.android.orma;

import android.database.Cursor;
import android.text.TextUtils;

import com.github.gfx.android.orma.exception.NoValueException;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A SELECT over one schema: conditions, ORDER BY terms, and page/per as LIMIT/OFFSET (pages count
 * from 1).
 */
public abstract class Selector<Model, S extends Selector<Model, ?>> extends ConditionBase<Model, S> {

    final List<String> orderings;
    long page = 1;
    long per = -1;

    public Selector(OrmaConnection conn) {
        super(conn);
        orderings = new ArrayList<>();
    }

    public Selector(Selector<Model, ?> that) {
        super(that);
        orderings = new ArrayList<>(that.orderings);
        page = that.page;
        per = that.per;
    }

    public Selector(Relation<Model, ?> relation) {
        super(relation);
        orderings = new ArrayList<>(relation.orderings);
    }

    @SuppressWarnings("unchecked")
    public S orderBy(String term) {
        orderings.add(term);
        return (S) this;
    }

    @SuppressWarnings("unchecked")
    public S page(long page) {
        this.page = page;
        return (S) this;
    }

    @SuppressWarnings("unchecked")
    public S per(long per) {
        this.per = per;
        return (S) this;
    }

    public Cursor executeWithColumns(String... columns) {
        return query(TextUtils.join(", ", columns), true);
    }

    public Cursor execute() {
        return executeWithColumns(getSchema().getDefaultResultColumns());
    }

    /**
     * Counts every matching row; order and paging play no part.
     */
    public int count() {
        Cursor cursor = query("COUNT(*)", false);
        try {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }

    public Single<Integer> countAsSingle() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                return count();
            }
        });
    }

    /**
     * Runs the query on subscription and emits each row as a model.
     */
    public Observable<Model> executeAsObservable() {
        return Observable.create(emitter -> {
            Cursor cursor = execute();
            try {
                while (cursor.moveToNext()) {
                    emitter.onNext(getSchema().newModelFromCursor(conn, cursor, 0));
                }
            } finally {
                cursor.close();
            }
            emitter.onComplete();
        });
    }

    /**
     * The first matching row.
     */
    public Model value() {
        Cursor cursor = execute();
        try {
            if (!cursor.moveToFirst()) {
                throw new NoValueException("Expected a value but none found");
            }
            return getSchema().newModelFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    private Cursor query(String columns, boolean ordered) {
        StringBuilder sql = new StringBuilder("SELECT ").append(columns)
                .append(" FROM ").append(getSchema().getSelectFromTableClause());
        List<Object> args = new ArrayList<>(bindArgs);
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ").append(getWhereClause());
        }
        if (ordered && !orderings.isEmpty()) {
            sql.append(" ORDER BY ").append(TextUtils.join(", ", orderings));
        }
        if (ordered && per >= 0) {
            sql.append(" LIMIT ? OFFSET ?");
            args.add(per);
            args.add((page - 1) * per);
        }
        return conn.rawQuery(sql.toString(), args.toArray());
    }
}
