/*
 * Entry point to the notes database. It holds one OrmaConnection and, for each of the three models
 * Tag, Note and NoteTag, hands out relations, selectors, updaters, deleters and inserters bound to
 * that connection and to the model's registered schema INSTANCE. Callers create it through
 * builder(context), whose build() opens a connection over SCHEMAS with the builder's defaults;
 * migrate() can then open the writable database up front. Methods marked @WorkerThread do their
 * work on the calling thread, while the Completable and Single variants defer that work until they
 * are subscribed.
 */
package com.pridenia.justsimplenotepad_database.models;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.github.gfx.android.orma.DatabaseHandle;
import com.github.gfx.android.orma.Inserter;
import com.github.gfx.android.orma.ModelFactory;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.OrmaDatabaseBuilderBase;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.annotation.OnConflict;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public class OrmaDatabase implements DatabaseHandle {

  /**
   * Given to the builder base through Builder.getSchemaHash.
   */
  public static String SCHEMA_HASH = "A1766A8DDBA5E5C91EA153487801BFC9C8CB4E293837DE6433BC17FD08B442C0";

  /**
   * The schemas this database manages. They are passed to the connection in build() and returned
   * by getSchemas, and each entry is the shared INSTANCE of its schema class.
   */
  public static final List<Schema<?>> SCHEMAS = Arrays.asList(
    Tag_Schema.INSTANCE, Note_Schema.INSTANCE, NoteTag_Schema.INSTANCE
  );

  private final OrmaConnection connection;

  public OrmaDatabase(@NonNull OrmaConnection connection) {
    this.connection = connection;
  }

  public static Builder builder(@NonNull Context context) {
    return new Builder(context);
  }

  @NonNull
  @Override
  public List<Schema<?>> getSchemas() {
    return SCHEMAS;
  }

  public void migrate() throws SQLiteConstraintException {
    // The only work done here is opening the writable database. Any failure surfaces as an
    // exception thrown from this call.
    connection.getWritableDatabase(); // NOTE: this throws an exception on failure
  }

  @NonNull
  @Override
  public OrmaConnection getConnection() {
    return connection;
  }

  @WorkerThread
  public void transactionSync(@NonNull final Runnable task) {
    // Runs task through the connection's synchronous transaction, on the calling thread.
    connection.transactionSync(task);
  }

  @CheckResult
  public Completable transactionAsCompletable(@NonNull final Runnable task) {
    // fromRunnable is lazy: nothing runs until the Completable is subscribed, and transactionSync
    // then runs on the subscribing thread. An ignored result therefore does nothing, which is what
    // @CheckResult flags.
    return Completable.fromRunnable(new Runnable() {
      @Override
      public void run() {
        transactionSync(task);
      }
    });
  }

  /**
   * Same as transactionSync, but uses the connection's non-exclusive transaction.
   */
  public void transactionNonExclusiveSync(@NonNull final Runnable task) {
    connection.transactionNonExclusiveSync(task);
  }

  @CheckResult
  public Completable transactionNonExclusiveAsCompletable(@NonNull final Runnable task) {
    return Completable.fromRunnable(new Runnable() {
      @Override
      public void run() {
        transactionNonExclusiveSync(task);
      }
    });
  }

  public void deleteAll() {
    connection.deleteAll();
  }


  @NonNull
  public Tag newTagFromCursor(@NonNull Cursor cursor) {
    // Reads a Tag from the cursor's current row starting at column 0. The cursor's columns must
    // follow the order that Tag_Schema's newModelFromCursor expects.
    return Tag_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }

  @NonNull
  @WorkerThread
  public Tag createTag(@NonNull ModelFactory<Tag> factory) {
    return connection.createModel(Tag_Schema.INSTANCE, factory);
  }

  @NonNull
  public Tag_Relation relationOfTag() {
    return new Tag_Relation(connection, Tag_Schema.INSTANCE);
  }

  @NonNull
  public Tag_Selector selectFromTag() {
    return new Tag_Selector(connection, Tag_Schema.INSTANCE);
  }

  @NonNull
  @WorkerThread
  public Tag_Updater updateTag() {
    return new Tag_Updater(connection, Tag_Schema.INSTANCE);
  }

  @NonNull
  @WorkerThread
  public Tag_Deleter deleteFromTag() {
    return new Tag_Deleter(connection, Tag_Schema.INSTANCE);
  }

  @WorkerThread
  public long insertIntoTag(@NonNull Tag model) {
    // Builds a new Inserter with default settings on each call and executes it once for model.
    return prepareInsertIntoTag().execute(model);
  }

  @WorkerThread
  public Inserter<Tag> prepareInsertIntoTag() {
    // The defaults are no conflict clause and withoutRowId set to true.
    return prepareInsertIntoTag(OnConflict.NONE, true);
  }

  @WorkerThread
  public Inserter<Tag> prepareInsertIntoTag(@OnConflict int onConflictAlgorithm) {
    return prepareInsertIntoTag(onConflictAlgorithm, true);
  }

  @WorkerThread
  public Inserter<Tag> prepareInsertIntoTag(@OnConflict int onConflictAlgorithm, boolean withoutRowId) {
    return new Inserter<>(connection, Tag_Schema.INSTANCE, onConflictAlgorithm, withoutRowId);
  }

  @CheckResult
  public Single<Inserter<Tag>> prepareInsertIntoTagAsSingle() {
    return prepareInsertIntoTagAsSingle(OnConflict.NONE, true);
  }

  @CheckResult
  public Single<Inserter<Tag>> prepareInsertIntoTagAsSingle(@OnConflict final int onConflictAlgorithm, final boolean withoutRowId) {
    // Single.fromCallable defers creating the Inserter until subscription. The subscriber receives
    // the Inserter and must call execute itself.
    return Single.fromCallable(new Callable<Inserter<Tag>>() {
      @Override
      public Inserter<Tag> call() throws Exception {
        return new Inserter<>(connection, Tag_Schema.INSTANCE, onConflictAlgorithm, withoutRowId);
      }
    });
  }

  @CheckResult
  public Single<Inserter<Tag>> prepareInsertIntoTagAsSingle(@OnConflict final int onConflictAlgorithm) {
    return prepareInsertIntoTagAsSingle(onConflictAlgorithm, true);
  }


  @NonNull
  public Note newNoteFromCursor(@NonNull Cursor cursor) {
    // Columns must start at index 0 in Note_Schema order, so title is read first and _id fifth.
    return Note_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }

  @NonNull
  @WorkerThread
  public Note createNote(@NonNull ModelFactory<Note> factory) {
    return connection.createModel(Note_Schema.INSTANCE, factory);
  }

  @NonNull
  public Note_Relation relationOfNote() {
    return new Note_Relation(connection, Note_Schema.INSTANCE);
  }

  @NonNull
  public Note_Selector selectFromNote() {
    // Returns a new selector on each call, so filters added to one query are never carried into
    // another.
    return new Note_Selector(connection, Note_Schema.INSTANCE);
  }

  @NonNull
  @WorkerThread
  public Note_Updater updateNote() {
    return new Note_Updater(connection, Note_Schema.INSTANCE);
  }

  @NonNull
  @WorkerThread
  public Note_Deleter deleteFromNote() {
    return new Note_Deleter(connection, Note_Schema.INSTANCE);
  }

  @WorkerThread
  public long insertIntoNote(@NonNull Note model) {
    // Each call builds a new Inserter. When inserting many notes, reusing one Inserter from
    // prepareInsertIntoNote across execute calls avoids rebuilding it each time.
    return prepareInsertIntoNote().execute(model);
  }

  @WorkerThread
  public Inserter<Note> prepareInsertIntoNote() {
    // With withoutRowId true, Note_Schema emits the four-column INSERT without _id, so SQLite
    // assigns the AUTOINCREMENT key. The two-argument overload with false inserts a note with its
    // own id.
    return prepareInsertIntoNote(OnConflict.NONE, true);
  }

  @WorkerThread
  public Inserter<Note> prepareInsertIntoNote(@OnConflict int onConflictAlgorithm) {
    return prepareInsertIntoNote(onConflictAlgorithm, true);
  }

  @WorkerThread
  public Inserter<Note> prepareInsertIntoNote(@OnConflict int onConflictAlgorithm, boolean withoutRowId) {
    return new Inserter<>(connection, Note_Schema.INSTANCE, onConflictAlgorithm, withoutRowId);
  }

  @CheckResult
  public Single<Inserter<Note>> prepareInsertIntoNoteAsSingle() {
    return prepareInsertIntoNoteAsSingle(OnConflict.NONE, true);
  }

  @CheckResult
  public Single<Inserter<Note>> prepareInsertIntoNoteAsSingle(@OnConflict final int onConflictAlgorithm, final boolean withoutRowId) {
    return Single.fromCallable(new Callable<Inserter<Note>>() {
      @Override
      public Inserter<Note> call() throws Exception {
        return new Inserter<>(connection, Note_Schema.INSTANCE, onConflictAlgorithm, withoutRowId);
      }
    });
  }

  @CheckResult
  public Single<Inserter<Note>> prepareInsertIntoNoteAsSingle(@OnConflict final int onConflictAlgorithm) {
    return prepareInsertIntoNoteAsSingle(onConflictAlgorithm, true);
  }


  @NonNull
  public NoteTag newNoteTagFromCursor(@NonNull Cursor cursor) {
    // Same pattern for NoteTag rows: columns are read starting at index 0.
    return NoteTag_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }

  @NonNull
  @WorkerThread
  public NoteTag createNoteTag(@NonNull ModelFactory<NoteTag> factory) {
    return connection.createModel(NoteTag_Schema.INSTANCE, factory);
  }

  @NonNull
  public NoteTag_Relation relationOfNoteTag() {
    return new NoteTag_Relation(connection, NoteTag_Schema.INSTANCE);
  }

  @NonNull
  public NoteTag_Selector selectFromNoteTag() {
    return new NoteTag_Selector(connection, NoteTag_Schema.INSTANCE);
  }

  @NonNull
  @WorkerThread
  public NoteTag_Updater updateNoteTag() {
    return new NoteTag_Updater(connection, NoteTag_Schema.INSTANCE);
  }

  @NonNull
  @WorkerThread
  public NoteTag_Deleter deleteFromNoteTag() {
    return new NoteTag_Deleter(connection, NoteTag_Schema.INSTANCE);
  }

  @WorkerThread
  public long insertIntoNoteTag(@NonNull NoteTag model) {
    return prepareInsertIntoNoteTag().execute(model);
  }

  @WorkerThread
  public Inserter<NoteTag> prepareInsertIntoNoteTag() {
    return prepareInsertIntoNoteTag(OnConflict.NONE, true);
  }

  @WorkerThread
  public Inserter<NoteTag> prepareInsertIntoNoteTag(@OnConflict int onConflictAlgorithm) {
    return prepareInsertIntoNoteTag(onConflictAlgorithm, true);
  }

  @WorkerThread
  public Inserter<NoteTag> prepareInsertIntoNoteTag(@OnConflict int onConflictAlgorithm, boolean withoutRowId) {
    return new Inserter<>(connection, NoteTag_Schema.INSTANCE, onConflictAlgorithm, withoutRowId);
  }

  @CheckResult
  public Single<Inserter<NoteTag>> prepareInsertIntoNoteTagAsSingle() {
    return prepareInsertIntoNoteTagAsSingle(OnConflict.NONE, true);
  }

  @CheckResult
  public Single<Inserter<NoteTag>> prepareInsertIntoNoteTagAsSingle(@OnConflict final int onConflictAlgorithm, final boolean withoutRowId) {
    return Single.fromCallable(new Callable<Inserter<NoteTag>>() {
      @Override
      public Inserter<NoteTag> call() throws Exception {
        return new Inserter<>(connection, NoteTag_Schema.INSTANCE, onConflictAlgorithm, withoutRowId);
      }
    });
  }

  @CheckResult
  public Single<Inserter<NoteTag>> prepareInsertIntoNoteTagAsSingle(@OnConflict final int onConflictAlgorithm) {
    return prepareInsertIntoNoteTagAsSingle(onConflictAlgorithm, true);
  }

  /**
   * Configures the connection from a Context. build() fills in the defaults the caller did not set
   * and attaches the connection to SCHEMAS.
   */
  public static class Builder extends OrmaDatabaseBuilderBase<Builder> {

    public Builder(@NonNull Context context) {
      super(context);
    }

    @NonNull
    @Override
    protected String getSchemaHash() {
      return SCHEMA_HASH;
    }

    public OrmaDatabase build() {
      // Each build() call creates a new OrmaConnection, so two calls give two independent database
      // handles.
      return new OrmaDatabase(new OrmaConnection(fillDefaults(), SCHEMAS));
    }
  }

}
