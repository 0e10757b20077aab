/*
 * Maps a row of the "notes" table: an auto-incremented _id key, date, title and body, plus a
 * deleted_at column that defaults to NULL.
 */
package com.pridenia.justsimplenotepad_database.models;

import android.support.annotation.Nullable;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table(value = "notes")
public class Note {
    @Column("_id")
    @PrimaryKey(autoincrement = true)
    public int id;

    @Column
    public String date;

    @Column
    public String title;

    @Column
    public String body;

    @Column(defaultExpr = "NULL")
    @Nullable
    public String deleted_at;

    /**
     * Title and body start as empty strings so that isEmpty can be called without a null check.
     */
    public static Note empty() {
        Note note = new Note();

        note.title = "";
        note.body = "";

        return note;
    }

    /**
     * Throws NullPointerException if body is null, or if body is empty and title is null.
     */
    public boolean isEmpty() {
        return body.length() == 0 && title.length() == 0;
    }
}
