/*
 * Tests NoteRepository and TagRepository over a real database: saving and updating, soft delete
 * with restore, hard delete, newest-first paging, keyword and tag filters, per-tag note counts and
 * the rewriting of old-format dates. The filters are state held by the repository. After
 * filterWithKeywords or filterWithTag, later findWithPagination and countAsBlocking calls see only
 * matching live notes, and an empty keyword or a null tag clears the filter. Helpers turn the Rx
 * results into plain values with blocking calls. The separate orma handle writes columns directly
 * where the repository offers no setter.
 */
package com.pridenia.justsimplenotepad_database.repositories;

import com.pridenia.justsimplenotepad.di.AppModule;
import com.pridenia.justsimplenotepad.di.AppModule_ProvideOrmaDatabaseFactory;
import com.pridenia.justsimplenotepad_database.models.Note;
import com.pridenia.justsimplenotepad_database.models.OrmaDatabase;
import com.pridenia.justsimplenotepad_database.models.Tag;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The repositories over the real database, each built as Dagger builds it (each with its own
 * OrmaDatabase on the "data" file). The io and main thread schedulers run in place.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    /**
     * Direct database handle for writes such as dates; it uses the same file as the repositories,
     * so they see its changes.
     */
    private OrmaDatabase orma;
    private NoteRepository noteRepository;
    private TagRepository tagRepository;

    @Before
    public void setUp() {
        // trampoline runs each scheduled task at once on the calling thread, so blocking calls
        // never wait on another thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());

        AppModule_ProvideOrmaDatabaseFactory ormaFactory =
                new AppModule_ProvideOrmaDatabaseFactory(new AppModule(RuntimeEnvironment.getApplication()));
        orma = ormaFactory.get();
        noteRepository = NoteRepository_Factory.create(ormaFactory).get();
        tagRepository = TagRepository_Factory.create(ormaFactory).get();
    }

    @After
    public void tearDown() {
        // Resetting stops these handlers from leaking into later tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private Note saveNote(String title, String body) {
        Note note = Note.empty();
        note.title = title;
        note.body = body;
        // save returns a stream, and blockingFirst takes the first emitted note, which carries the
        // assigned id.
        return noteRepository.save(note).blockingFirst();
    }

    private Note find(int id) {
        // blockingGet gives null when no note has the id, which the missing-id check in the first
        // test relies on.
        return noteRepository.find(id).blockingGet();
    }

    private void setDate(Note note, String date) {
        // Overwrites the date column without the repository, either to fix the sort order or to
        // plant a legacy-format date.
        orma.updateNote().idEq(note.id).date(date).execute();
    }

    private List<String> titles(List<Note> notes) {
        List<String> titles = new ArrayList<>();
        for (Note note : notes) {
            titles.add(note.title);
        }
        return titles;
    }

    private List<String> listedTitles(int page) {
        // Pages are numbered from 1, 10 notes per page.
        return titles(noteRepository.findWithPagination(page, 10).toList().blockingGet());
    }

    private Tag newTag(String name) {
        return tagRepository.blockingInsert(new Tag(0, name, 0));
    }

    @Test
    public void savedNoteIsFoundWithItsIdAndDate() {
        Note note = saveNote("title", "<p>body</p>");

        assertTrue(note.id > 0);
        Note found = find(note.id);
        assertEquals("title", found.title);
        assertEquals("<p>body</p>", found.body);
        // New dates are stored as yyyy-MM-dd HH:mm:ss text.
        assertTrue(found.date.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertNull(found.deleted_at);
        // Only one note exists, so id+1 has no row.
        assertNull(noteRepository.find(note.id + 1).blockingGet());
    }

    @Test
    public void updateStoresTitleAndBody() {
        Note note = saveNote("old", "old body");
        note.title = "new";
        note.body = "new body";

        noteRepository.save(note).blockingFirst();

        Note found = find(note.id);
        assertEquals("new", found.title);
        assertEquals("new body", found.body);
        // The count stays 1, so saving a note that has an id updates it rather than inserting.
        assertEquals(1, noteRepository.countAsBlocking());
    }

    @Test
    public void softDeleteMovesTheNoteToTheArchiveAndRestoreBringsItBack() {
        Note kept = saveNote("kept", "");
        Note note = saveNote("gone", "");

        // A soft delete only sets deleted_at. The note leaves the normal listing and the count and
        // appears in the deleted listing.
        noteRepository.delete(note).blockingAwait();

        assertNotNull(find(note.id).deleted_at);
        assertEquals(Collections.singletonList("kept"), listedTitles(1));
        assertEquals(1, noteRepository.countAsBlocking());
        assertEquals(Collections.singletonList("gone"),
                titles(noteRepository.findDeletedWithPagination(1, 10).toList().blockingGet()));

        noteRepository.restore(note).blockingAwait();

        assertNull(find(note.id).deleted_at);
        assertEquals(2, noteRepository.countAsBlocking());
        assertTrue(noteRepository.findDeletedWithPagination(1, 10).toList().blockingGet().isEmpty());
        // Restoring one note leaves the other untouched.
        assertEquals(kept.id, find(kept.id).id);
    }

    @Test
    public void hardDeleteRemovesTheRow() {
        Note note = saveNote("gone", "");
        noteRepository.delete(note).blockingAwait();

        noteRepository.hardDelete(note).blockingAwait();

        assertNull(noteRepository.find(note.id).blockingGet());
        assertTrue(noteRepository.findDeletedWithPagination(1, 10).toList().blockingGet().isEmpty());
    }

    @Test
    public void pagesHoldTenNotesNewestFirst() {
        for (int i = 1; i <= 25; i++) {
            // Seconds 01 to 25 make n25 the newest. Page 1 holds n25 to n16, page 2 n15 to n6,
            // page 3 n5 to n1, and page 4 is empty.
            setDate(saveNote("n" + i, ""), String.format("2020-01-01 00:00:%02d", i));
        }

        assertEquals(25, noteRepository.countAsBlocking());
        assertEquals(Arrays.asList("n25", "n24", "n23", "n22", "n21", "n20", "n19", "n18", "n17", "n16"),
                listedTitles(1));
        assertEquals("n15", listedTitles(2).get(0));
        assertEquals(Arrays.asList("n5", "n4", "n3", "n2", "n1"), listedTitles(3));
        assertTrue(listedTitles(4).isEmpty());
    }

    @Test
    public void keywordsFilterOnTitleOrBody() {
        saveNote("apple pie", "");
        saveNote("cake", "with apples");
        saveNote("bread", "flour");
        Note deleted = saveNote("apple tart", "");
        // This note matches "apple" but is archived, so the filter must still leave it out.
        noteRepository.delete(deleted).blockingAwait();

        // Matches "apple pie" by title and "cake" by its body "with apples"; "bread" matches
        // neither.
        noteRepository.filterWithKeywords("apple");

        assertEquals(2, noteRepository.countAsBlocking());
        List<String> titles = listedTitles(1);
        Collections.sort(titles);
        assertEquals(Arrays.asList("apple pie", "cake"), titles);

        // With the keyword cleared, the three live notes count again and the archived one stays
        // excluded.
        noteRepository.filterWithKeywords("");
        assertEquals(3, noteRepository.countAsBlocking());
    }

    @Test
    public void tagFilterKeepsOnlyTheTagsNotes() {
        Tag work = newTag("work");
        Tag home = newTag("home");
        Note report = saveNote("report", "");
        saveNote("untagged", "");
        // On a note that already has an id, saveWithTags links it to work.
        noteRepository.saveWithTags(report, Collections.singletonList(work)).blockingAwait();

        noteRepository.filterWithTag(work);
        assertEquals(Collections.singletonList("report"), listedTitles(1));
        assertEquals(1, noteRepository.countAsBlocking());

        noteRepository.filterWithTag(home);
        assertTrue(listedTitles(1).isEmpty());

        // A null tag removes the tag filter: 2 live notes.
        noteRepository.filterWithTag(null);
        assertEquals(2, noteRepository.countAsBlocking());
    }

    @Test
    public void tagCountsLeaveOutArchivedNotes() {
        Tag work = newTag("work");
        Tag unused = newTag("unused");
        Note first = saveNote("first", "");
        Note second = saveNote("second", "");
        Note archived = saveNote("archived", "");
        for (Note note : Arrays.asList(first, second, archived)) {
            noteRepository.saveWithTags(note, Collections.singletonList(work)).blockingAwait();
        }
        noteRepository.delete(archived).blockingAwait();

        // work links three notes, one of them archived, so the count is 2. The (int) cast selects
        // assertEquals(long, long) instead of the Object overload.
        assertEquals(2, (int) tagRepository.getNoteCount(work.id).blockingGet());
        assertEquals(0, (int) tagRepository.getNoteCount(unused.id).blockingGet());
    }

    @Test
    public void saveWithTagsInsertsTheNoteAndReplacesItsLinks() {
        Tag work = newTag("work");
        Tag home = newTag("home");
        Note note = Note.empty();
        note.title = "tagged";

        // The note has not been saved yet. saveWithTags inserts it and sets note.id on this same
        // object, as the next line checks.
        noteRepository.saveWithTags(note, Arrays.asList(work, home)).blockingAwait();

        assertTrue(note.id > 0);
        assertEquals("tagged", find(note.id).title);
        List<String> names = new ArrayList<>();
        for (Tag tag : noteRepository.tags(note).toList().blockingGet()) {
            names.add(tag.name);
        }
        Collections.sort(names);
        assertEquals(Arrays.asList("home", "work"), names);

        note.title = "retagged";
        // The second call replaces the links rather than adding to them, leaving only home.
        noteRepository.saveWithTags(note, Collections.singletonList(home)).blockingAwait();

        assertEquals("retagged", find(note.id).title);
        List<Tag> tags = noteRepository.tags(note).toList().blockingGet();
        assertEquals(1, tags.size());
        assertEquals(home.id, tags.get(0).id);
        // Re-saving with tags updates the row rather than adding a second note.
        assertEquals(1, noteRepository.countAsBlocking());
    }

    @Test
    public void legacyDateIsConvertedAndWrittenBackWhenListed() {
        TimeZone zone = TimeZone.getDefault();
        // Pinned to UTC so the expected converted text does not vary with the machine's zone. It
        // is restored in finally so other tests keep the default.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            Note note = saveNote("old", "");
            // Plants a date in the old "yyyy/M/d h:mmAM/PM" form.
            setDate(note, "2017/3/5 9:07PM");

            // 9:07PM becomes 21:07, the month and day are zero-padded and the seconds are 00.
            assertEquals("2017-03-05 21:07:00",
                    noteRepository.findWithPagination(1, 10).blockingFirst().date);
            // Reading the note again after listing gives the converted date, so listing wrote it
            // back to the row.
            assertEquals("2017-03-05 21:07:00", find(note.id).date);
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
