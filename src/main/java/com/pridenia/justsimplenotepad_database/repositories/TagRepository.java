/*
 * Reads and writes tags in an Orma database and counts the live notes linked to a tag. Queries run
 * on whatever thread subscribes. insert, update, updateAll and delete run in transactions on the
 * io scheduler and deliver on the main thread, while blockingInsert runs on the calling thread and
 * returns the tag with its new id. save chooses insert or update by whether the id is positive,
 * and errors are printed and logged to Crashlytics before passing on.
 */
package com.pridenia.justsimplenotepad_database.repositories;

import com.crashlytics.android.Crashlytics;
import com.pridenia.justsimplenotepad_database.helpers.StringHelper;
import com.pridenia.justsimplenotepad_database.models.OrmaDatabase;
import com.pridenia.justsimplenotepad_database.models.Tag;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;

import javax.inject.Inject;

public class TagRepository {

    private OrmaDatabase orma;

    @Inject
    public TagRepository(OrmaDatabase orma) {
        this.orma = orma;
    }

    public Observable<Tag> findAll() {
        return orma
            .selectFromTag()
            .orderBy("`order` DESC")
            .executeAsObservable()
            .doOnError(throwable -> {
                throwable.printStackTrace();
                Crashlytics.logException(throwable);
            });
    }

    public Single<Integer> getNoteCount(int tagId) {
        // Collects the ids of notes linked to the tag, joins them as text such as "3,7,9", then
        // counts those notes whose deleted_at is null, so trashed notes do not count.
        return orma.relationOfNoteTag()
                   .selector()
                   .tag_idEq(tagId)
                   .executeAsObservable()
                   .doOnError(throwable -> {
                        throwable.printStackTrace();
                        Crashlytics.logException(throwable);
                    })
                   .toList()
                   .flatMap( noteTags -> {
                       String ids = Observable.fromIterable(noteTags)
                                               .map(noteTag -> noteTag.note_id+"")
                                               .toList()
                                               .flatMap(idStrings -> Single.just(StringHelper.join(",",idStrings)))
                                               .blockingGet();

                       return orma.selectFromNote()
                                  .where("_id in ("+ids+")")
                                  .where("deleted_at is null")
                                  .countAsSingle();
                   });
    }

    public Observable<Tag> findIn(Iterable<String> ids) {
        // The ids are joined with commas into the in clause: ["2", "5"] becomes "id in (2,5)".
        return orma.selectFromTag()
                   .where("id in (" + StringHelper.join(",", ids) + ")")
                   .executeAsObservable();
    }

    public Completable save(Tag tag) {
        // An id of zero or less marks a new tag.
        if(tag.id <= 0) {
            return insert(tag);
        }

        return update(tag);
    }

    public Completable insert(Tag tag) {
        // Unlike blockingInsert, this does not write the new row id back onto the tag.
        return orma.transactionAsCompletable(() -> {
                orma.prepareInsertIntoTag().execute(tag);
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> {
                throwable.printStackTrace();
                Crashlytics.logException(throwable);
            });
    }

    public Completable update(Tag tag) {
        return orma.transactionAsCompletable(() -> {
                // Only name and order are written for the row with this id.
                orma.relationOfTag()
                    .updater()
                    .idEq(tag.id)
                    .name(tag.name)
                    .order(tag.order)
                    .execute();
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> {
                throwable.printStackTrace();
                Crashlytics.logException(throwable);
            });
    }

    public Tag blockingInsert(Tag tag) {
        // Runs on the calling thread and stores the new row id on the tag before returning it.
        tag.id = (int)orma.prepareInsertIntoTag().execute(tag);
        return tag;
    }

    public Completable updateAll(final Collection<Tag> tags) {
        return orma
            .transactionAsCompletable(new Runnable() {
                @Override
                public void run() {
                    for( Tag tag: tags) {
                        orma.relationOfTag()
                                .updater()
                                .idEq(tag.id)
                                .name(tag.name)
                                .order(tag.order)
                                .execute();
                    }
                }
            })
            .doOnError(throwable -> {
                throwable.printStackTrace();
                Crashlytics.logException(throwable);
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable delete(final Tag tag) {
        return orma.transactionAsCompletable(new Runnable() {
                @Override
                public void run() {
                    // Removes only the tag row with this id.
                    orma.relationOfTag()
                            .deleter()
                            .idEq(tag.id)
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

}
