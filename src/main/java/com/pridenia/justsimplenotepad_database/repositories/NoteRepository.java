/*
 * Reads and writes notes and their tag links in an Orma database. A keyword filter and a tag
 * filter, kept as instance state, shape getNoteQuery, which countAsBlocking and findWithPagination
 * build on, so callers set filters before querying. delete only stamps deleted_at and restore
 * clears it, while hardDelete removes the row; the two list queries split on whether deleted_at is
 * null. Most writes run on the io scheduler, deliver on the Android main thread, and print and log
 * errors to Crashlytics before passing them on.
 */
package com.pridenia.justsimplenotepad_database.repositories;

import com.crashlytics.android.Crashlytics;
import com.pridenia.justsimplenotepad_database.helpers.DateTimeHelper;
import com.pridenia.justsimplenotepad_database.models.Note;
import com.pridenia.justsimplenotepad_database.models.NoteTag;
import com.pridenia.justsimplenotepad_database.models.NoteTag_Selector;
import com.pridenia.justsimplenotepad_database.models.Note_Selector;
import com.pridenia.justsimplenotepad_database.models.OrmaDatabase;
import com.pridenia.justsimplenotepad_database.models.Tag;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.List;

import javax.inject.Inject;

public class NoteRepository {

    private OrmaDatabase orma;
    /**
     * An empty or null value means no keyword filter.
     */
    private String keywords = "";
    /**
     * Null means no tag filter.
     */
    private Tag tag = null;

    @Inject
    public NoteRepository(OrmaDatabase ormaDatabase) {
        this.orma = ormaDatabase;
    }

    public void filterWithKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void filterWithTag(Tag tag) {
        this.tag = tag;
    }

    public int countAsBlocking() {
        // Runs synchronously on the caller's thread, with the current filters applied.
        return getNoteQuery()
                .count();
    }

    public Note_Selector getNoteQuery() {
        // Soft-deleted notes are always excluded here.
        Note_Selector query = orma.selectFromNote()
                .where("deleted_at is null");

        if(keywords != null && !keywords.isEmpty()) {
            // The keyword is matched anywhere in title or body: "milk" becomes the pattern
            // "%milk%".
            query.where("title like ? or body like ?",
                    "%" + keywords + "%", "%" + keywords + "%");
        }

        if(tag != null) {
            NoteTag_Selector noteTagQuery = orma.selectFromNoteTag();
            // Blocking query on the calling thread for ids of notes linked to the filter tag; the
            // main query is then limited to those ids.
            List<Integer> filteredNoteId = noteTagQuery
                    .tag_idEq(tag.id)
                    .executeAsObservable()
                    .map(t -> t.note_id)
                    .toList()
                    .blockingGet();
            query.idIn(filteredNoteId);
        }
        return query;
    }

    public Observable<Note> findWithPagination(int page, int perPage) {
        // Newest date first. Each note with a legacy date is converted and written back before it
        // is emitted, so later reads find the modern form.
        return getNoteQuery()
                .page(page)
                .per(perPage)
                .orderBy("date desc")
                .executeAsObservable()
                .map(note -> {
                    if(DateTimeHelper.isLegacy(note.date)) {
                        updateIfLegacyDate(note);
                    }
                    return note;
                });
    }

    private void updateIfLegacyDate(Note note) {
        try {
            // Converts the legacy date to the modern form and then to UTC, then writes body, title
            // and date back for this id.
            note.date = DateTimeHelper.convertUTCTime(DateTimeHelper.convertLegacyTimeToModernTime(note.date));
            orma.updateNote()
                    .idEq(note.id)
                    .body(note.body)
                    .title(note.title)
                    .date(note.date)
                    .execute();
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure the note keeps its old date and is still emitted by the caller.
            Crashlytics.logException(e);
        }
    }

    public Observable<Note> findDeletedWithPagination(int page, int perPage) {
        // Lists trashed notes, most recently deleted first, ignoring the keyword and tag filters.
        return orma.selectFromNote()
                .where("deleted_at is not null")
                .page(page)
                .per(perPage)
                .orderBy("deleted_at desc")
                .executeAsObservable();
    }

    public Maybe<Note> find(int noteId) {
        // Completes empty when no row has this id.
        return orma.selectFromNote().where("_id = ?",noteId)
            .executeAsObservable()
            .firstElement();
    }

    public Completable saveWithTags(Note note, List<Tag> tags) {
        return orma.transactionAsCompletable(() -> {
                    // An id of zero or less marks a new note. The inserted row id is stored on the
                    // note, so syncTags links tags to the right id.
                    if(note.id <= 0) {
                        note.id = (int)insert(note);
                    } else {
                        update(note);
                    }
                    // Inside the same transaction as the insert or update, so a failure here rolls
                    // back the note change too.
                    syncTags(note, tags);

                }).doOnError(throwable -> {
                    throwable.printStackTrace();
                    Crashlytics.logException(throwable);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Note> save(Note note) {
        // Same insert-or-update choice as saveWithTags but without tags and without a transaction;
        // emits the note, with its id set, once.
        return Observable.<Note>create(emitter -> {
                if(note.id <= 0) {
                    note.id = (int) insert(note);
                } else {
                    update(note);
                }
                emitter.onNext(note);
                emitter.onComplete();
            })
            .doOnError(throwable -> {
                throwable.printStackTrace();
                Crashlytics.logException(throwable);
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public long insert(Note note) {
        // Stamps the current UTC time on the note before inserting it.
        note.date = DateTimeHelper.currentUTCTime();
        return orma.prepareInsertIntoNote().execute(note);
    }

    public void update(Note note) {
        orma.relationOfNote()
            .updater()
            .idEq(note.id)
            .body(note.body)
            .title(note.title)
            .date(DateTimeHelper.currentUTCTime())
            .execute();
    }

    public Completable delete(final Note note) {
        return orma.transactionAsCompletable(new Runnable() {
                @Override
                public void run() {
                    // Soft delete: the row stays and appears in findDeletedWithPagination.
                    orma.relationOfNote()
                            .updater()
                            .idEq(note.id)
                            .deleted_at(DateTimeHelper.currentUTCTime())
                            .execute();
                }
            })
            .doOnError(throwable -> {
                throwable.printStackTrace();
                Crashlytics.logException(throwable);
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable hardDelete(final Note note) {
        return orma.transactionAsCompletable(new Runnable() {
                @Override
                public void run() {
                    orma.relationOfNote()
                            .deleter()
                            .idEq(note.id)
                            .execute();
                }
            })
            .doOnError(throwable -> {
                throwable.printStackTrace();
                Crashlytics.logException(throwable);
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable restore(final Note note) {
        return orma
            .transactionAsCompletable(new Runnable() {
                @Override
                public void run() {
                    orma.relationOfNote()
                        .updater()
                        .idEq(note.id)
                        .deleted_at(null)
                        .execute();

                }
            })
            .doOnError(throwable -> {
                throwable.printStackTrace();
                Crashlytics.logException(throwable);
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Replaces all links for the note rather than comparing them: an empty list leaves the note
     * with no tags, and a tag listed twice gets two links.
     */
    public void syncTags(Note note, List<Tag> tags) {
        // delete all NoteTags
        orma.relationOfNoteTag()
                .deleter()
                .note_idEq(note.id)
                .execute();
        // insert new Tags
        List<NoteTag> inserts = Observable.fromIterable(tags)
            .map(tag -> {
                NoteTag noteTag = new NoteTag();
                noteTag.note_id = note.id;
                noteTag.tag_id = tag.id;
                return noteTag;
            })
            .toList()
            .blockingGet();

        orma.relationOfNoteTag()
                .inserter()
                .executeAll(inserts);
    }

    public Observable<Tag> tags(final Note note) {
        return orma.relationOfNoteTag()
            .selector()
            .note_idEq(note.id)
            .executeAsObservable()
            .toList()
            .flatMapObservable(noteTags -> {
                    // Collects the linked tag ids, then selects the Tag rows with those ids.
                    List<Integer> tagIds = Observable.fromIterable(noteTags)
                        .map(noteTag -> noteTag.tag_id)
                        .toList()
                        .blockingGet();

                    return orma.selectFromTag()
                                .idIn(tagIds)
                                .executeAsObservable();
                })
            .doOnError(throwable -> {
                throwable.printStackTrace();
                Crashlytics.logException(throwable);
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }


    public Tag getFilteredTag() {
        // Returns the tag set by filterWithTag, or null when no tag filter is set.
        return this.tag;
    }
}
