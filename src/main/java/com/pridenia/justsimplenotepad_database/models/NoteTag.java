/*
 * A row of the note_tag table that pairs a note id with a tag id; both columns are indexed and the
 * class declares no primary key.
 */
package com.pridenia.justsimplenotepad_database.models;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.Table;

@Table(value = "note_tag")
public class NoteTag {
    @Column(indexed = true)
    public int note_id;

    @Column(indexed = true)
    public int tag_id;
}
