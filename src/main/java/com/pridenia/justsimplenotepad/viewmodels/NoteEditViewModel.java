/*
 * Holds the editable state of one note for a data-bound edit screen and moves it to and from the
 * note repository. A note is either loaded with loadData, which copies its fields into the bound
 * fields and into the defaultNote snapshot, or started with create or createWithTag, which insert
 * an empty note and set isCreateNote. getNote rebuilds a Note from the bound fields for each save,
 * delete, restore and tag write. save checks that note against the snapshot through isChanged, and
 * drops an empty newly created note unless the screen was left for the gallery or camera.
 */
package com.pridenia.justsimplenotepad.viewmodels;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.pridenia.justsimplenotepad.BR;
import com.crashlytics.android.Crashlytics;
import com.pridenia.justsimplenotepad.helper.DateTimeHelper;
import com.pridenia.justsimplenotepad.helper.FileHelper;
import com.pridenia.justsimplenotepad.helper.PermissionHelper;
import com.pridenia.justsimplenotepad.views.activities.BaseActivity;
import com.pridenia.justsimplenotepad.views.activities.NoteEditActivity;
import com.pridenia.justsimplenotepad.views.fragments.NoteTagDialogFragment;
import com.pridenia.justsimplenotepad_database.models.Note;
import com.pridenia.justsimplenotepad_database.models.Tag;
import com.pridenia.justsimplenotepad_database.repositories.NoteRepository;
import com.pridenia.justsimplenotepad_ui_widget.TagView;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NoteEditViewModel
    extends BaseObservable
    implements
    NoteTagDialogFragment.NoteTagDialogListener {
    /**
     * Row id of the note being edited; 0 until loadData or create sets it, and copied into each
     * Note that getNote builds.
     */
    public int id = 0;
    @Bindable
    public String title = "";
    public String body = "";
    public String createdAt = "";
    public String updatedAt = "";
    public int cursorPositionOnBody = 0;
    @Bindable
    public ArrayList<Tag> tags = new ArrayList<>();

    /**
     * Snapshot of title and body as loaded, which isChanged compares the current fields against;
     * create does not touch it.
     */
    public Note defaultNote = new Note();
    private final BaseActivity activity;
    private final NoteRepository noteRepository;
    /**
     * Absolute path of the temp file made by the last openGallery or openCamera call; null until
     * one of them, or restoreImageFilePath, sets it.
     */
    private String lastCreatedImageFilePath;
    /**
     * Set by create so that save and isChanged treat an empty note as one to drop rather than
     * store.
     */
    private boolean isCreateNote = false;
    /**
     * Set when the gallery or camera is opened, even if a permission request comes first, so save
     * keeps an empty created note that an image result may still fill.
     */
    private boolean leaveActivityForResult = false;

    // @formatter:off
    @Inject public NoteEditViewModel(BaseActivity activity, NoteRepository noteRepository) { this.noteRepository = noteRepository; this.activity = activity;}
    // @formatter:on

    public Maybe<Note> loadData(int noteId) {
        // The copying happens as a side effect of the returned Maybe, so nothing changes until the
        // caller subscribes; null title or body become empty strings so the equals calls in
        // isChanged never see null.
        return noteRepository.find(noteId).doOnSuccess(note -> {
                //  copy value
                id = note.id;
                title = note.title == null ? "" : note.title;
                body = note.body == null ? "" : note.body;
                // Both timestamps take the single date the note carries.
                createdAt = note.date;
                updatedAt = note.date;

                // Cleared before the tag query so a reload does not append to tags left from an
                // earlier note.
                tags.clear();

                defaultNote.id = id;
                defaultNote.title = title;
                defaultNote.body = body;

                notifyPropertyChanged(BR.title);

                // Tags come from a separate subscription outside the returned Maybe; BR.tags fires
                // once that stream completes, after every tag is appended, and errors are only
                // printed.
                noteRepository.tags(getNote())
                    .doOnNext(tag -> this.tags.add(tag))
                    .doOnComplete(() -> this.notifyPropertyChanged(BR.tags))
                    .subscribe(tag -> {}, Throwable::printStackTrace);

            })
            .doOnError(e -> {
                // Logs the id that failed and the exception; doOnError still passes the error on
                // to the subscriber.
                Crashlytics.log(getClass().getSimpleName() + " loadData, noteRepository.find(" + noteId + ")");
                Crashlytics.logException(e);
                e.printStackTrace();
            });
    }

    public void save() {
        Note note = getNote();
        // The current UTC time is stamped before any check, so a stored note carries the time of
        // its last save.
        note.date = DateTimeHelper.currentUTCTime();

        // An empty note created in this screen and not left for an image pick is removed from
        // storage, and hardDelete then finishes the activity.
        if (note.isEmpty()
            && this.isCreateNote
            && !this.leaveActivityForResult) {
            hardDelete();
            Crashlytics.log("NoteEditViewModel delete due to empty");
            Toast.makeText(this.activity, "Empty note will not be saved.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Nothing is written when title and body match the snapshot; tag changes alone do not
        // count here, since onSelectPositiveListener saves tags itself.
        if (!isChanged()) return;
        Crashlytics.log("NoteEditViewModel update");

        // Subscribed with no scheduler or error handler; BR.viewModel is notified on completion
        // for views bound to the whole model.
        noteRepository.saveWithTags(note, this.tags)
            .doOnComplete(() -> {
                this.notifyPropertyChanged(BR.viewModel);
            })
            .subscribe();
    }

    /**
     * False for an empty note created here, whatever the snapshot holds. A loaded note that was
     * cleared counts as changed, so the clearing is saved.
     */
    public boolean isChanged() {
        Note note = getNote();
        if (note.isEmpty() && this.isCreateNote) return false;
        // Example: loaded title "a" and body "b"; changing body to "bc" makes this true, and
        // changing it back to "b" makes it false again.
        return !note.title.equals(this.defaultNote.title) || !note.body.equals(this.defaultNote.body);
    }

    public Completable delete() {
        Crashlytics.log("NoteEditViewModel delete");
        // Returns the repository's Completable unsubscribed, so the caller decides when and where
        // it runs.
        return noteRepository.delete(getNote());
    }

    //  model dialog builder
    public void showTagDialog() {
        // The dialog receives the current tags and reports the checked set back through
        // onSelectPositiveListener.
        NoteTagDialogFragment dialog = NoteTagDialogFragment.newInstance(this.tags);
        dialog.setPositiveListener(this);
        dialog.show(activity.getSupportFragmentManager(), "dialog");
    }

    public void showSwitchInput() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showInputMethodPicker();
    }

    /**
     * Builds a new Note on each call, so an earlier result does not follow later edits; null text
     * becomes empty.
     */
    public Note getNote() {
        Note note = new Note();
        note.id = id;
        note.title = title == null ? "" : title;
        note.body = body == null ? "" : body;
        return note;
    }

    //  image
    public void openGallery() {
        // Set before the permission check so a pending permission request also keeps an empty
        // created note from being deleted on save.
        leaveActivityForResult = true;

        // Returns when permission must still be requested; the request code lets the permission
        // result be tied back to this action.
        if (PermissionHelper.isRequiredRequest(
            activity,
            REQUEST_OPEN_GALLERY,
            "android.permission.READ_EXTERNAL_STORAGE")) return;

        Crashlytics.log("NoteEditViewModel openGallery");
        try {
            File file = FileHelper.createTempUniqueFile();
            lastCreatedImageFilePath = file.getAbsolutePath();

            // resolveActivity guards against having no picker app, since starting an unresolvable
            // intent throws.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            intent.setType("image/*");
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(intent, REQUEST_OPEN_GALLERY);
            } else {
                Toast.makeText(activity, "No gallery apps found.", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            // Only createTempUniqueFile can throw here; the failure is logged and no intent is
            // started.
            Crashlytics.log(getClass().getSimpleName() + "$openGallery");
            Crashlytics.logException(e);

            e.printStackTrace();
        }
    }

    public void openCamera() {
        leaveActivityForResult = true;
        if (PermissionHelper.isRequiredRequest(
            activity,
            REQUEST_IMAGE_CAPTURE,
            "android.permission.WRITE_EXTERNAL_STORAGE")
            ) return;

        Crashlytics.log("NoteEditViewModel openCamera");

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        try {
            File file = FileHelper.createTempUniqueFile();
            lastCreatedImageFilePath = file.getAbsolutePath();

            String packageName = activity.getApplication().getPackageName();
            Uri photoURI;
            // From Android N on, a file Uri handed to another app is refused, so a content Uri
            // from the FileProvider under the package name plus ".provider" is used and read
            // access is granted; older versions take the plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoURI = FileProvider.getUriForFile(
                    activity,
                    packageName + ".provider",
                    file
                );
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                photoURI = Uri.fromFile(file);
            }
            // EXTRA_OUTPUT asks the camera app to write the full image into that file, whose path
            // getImageFilePath later returns.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
            } else {
                Toast.makeText(activity, "No camera apps found.", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            Crashlytics.log(getClass().getSimpleName() + "openCamera");
            Crashlytics.logException(e);

            e.printStackTrace();
        }
    }

    /**
     * Returns null until openGallery, openCamera or restoreImageFilePath has set a path.
     */
    public String getImageFilePath() {
        return this.lastCreatedImageFilePath;
    }

    @Override
    public void onSelectPositiveListener(final List<Tag> checkedTags) {
        // Replaces tags with the checked list: it is cleared on subscribe, each tag is appended,
        // and on completion the note is saved with them on the io scheduler and views are
        // notified. Example: tags [a, b] with checked [b, c] leave tags [b, c].
        Observable.fromIterable(checkedTags)
            .doOnSubscribe(disposable -> tags.clear())
            .doOnNext(tag -> tags.add(tag))
            .doOnComplete(() -> {
                noteRepository.saveWithTags(getNote(), tags)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();

                notifyPropertyChanged(BR.tags);
            })
            .subscribe();
    }

    /**
     * isCreateNote is set at once, but id, title and body change only when the returned Observable
     * is subscribed and the stored empty note is emitted with its id.
     */
    public Observable<Note> create() {
        isCreateNote = true;

        Crashlytics.log("NoteEditViewModel create");

        return noteRepository.save(Note.empty())
            .doOnNext(note -> {
                this.id = note.id;
                this.title = "";
                this.body = "";
            });
    }

    public void restore() {
        // After the restore completes, the edit screen is reopened for the same id on a cleared
        // task stack and this one is finished, so the note is shown from a fresh load.
        noteRepository.restore(getNote())
            .doOnComplete(() -> {
                Intent intent = new Intent(activity, NoteEditActivity.class);
                intent.putExtra("INTENT_KEY_NOTEID", getNote().id);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            })
            .subscribe();
    }

    /**
     * Removes the note from storage and closes the screen once the repository completes.
     */
    public void hardDelete() {
        noteRepository.hardDelete(getNote())
            .doOnComplete(() -> {
                activity.finish();
            })
            .subscribe();
    }

    /**
     * Joins the tag names, each followed by one space, and puts a TagView span over each name
     * only. Example: "work" and "home" give "work home " with spans 0 to 4 and 5 to 9.
     */
    @Bindable
    public SpannableStringBuilder getTags() {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        int pos = 0;
        for (Tag tag : tags) {
            builder.append(tag.name).append(" ");
            builder.setSpan(new TagView(activity),
                pos,
                pos + tag.name.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pos += tag.name.length() + " ".length();
        }
        return builder;
    }

    /**
     * Puts back a path kept outside this object, so getImageFilePath returns it again.
     */
    public void restoreImageFilePath(String imageFilePath) {
        this.lastCreatedImageFilePath = imageFilePath;
    }

    /**
     * The tag is added and views notified at once; the returned Completable, on subscribe, creates
     * the empty note and saves it with the tags under the id create received.
     */
    public Completable createWithTag(Tag singleTag) {
        tags.add(singleTag);
        notifyPropertyChanged(BR.tags);
        return create().flatMapCompletable(note -> noteRepository.saveWithTags(note, this.tags));
    }

    /**
     * Request codes passed to startActivityForResult and the permission checks, so results can be
     * matched to the action that started them.
     */
    public final static int REQUEST_OPEN_GALLERY = 2;
    public final static int REQUEST_IMAGE_CAPTURE = 4;
    public final static int REQUEST_FOR_NOTHING = 6;

}
