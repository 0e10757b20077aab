/*
 * Shows one archived note read-only. After viewModel is injected in onAttach, onCreateView binds
 * the view model and the fragment itself to the layout, locks the RichEditor against editing and
 * registers the fragment for the editor's page-loaded callback. Only when that callback fires does
 * onPageLoaded read the note id from the arguments, load the note through the view model and push
 * its body into the editor, so content is written only into a page that has finished loading.
 */
package com.pridenia.justsimplenotepad.views.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.databinding.ArchivedEditFragmentBinding;
import com.pridenia.justsimplenotepad.viewmodels.NoteEditViewModel;
import com.pridenia.justsimplenotepad_ui_widget.RichEditor;

import javax.inject.Inject;

public class ArchivedEditFragment extends BaseFragment implements RichEditor.OnPageLoadedListener {


    @Inject NoteEditViewModel viewModel;
    private RichEditor richEditor;

    public ArchivedEditFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ArchivedEditFragmentBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.archived_edit_fragment, container, false);
        binding.setViewModel(viewModel);
        binding.setPresenter(this);

        // Setup editor.
        richEditor = binding.getRoot().findViewById(R.id.editor);
        richEditor.setReadOnly();
        richEditor.setOnPageFinished(this);

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        // Injecting here, before onCreateView, ensures viewModel is set when the binding receives
        // it.
        getDaggerComponent().inject(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public NoteEditViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onPageLoaded() {
        // Load the data
        int loadNoteId = 0;
        Bundle bundle = getArguments();
        if (bundle != null) {
            loadNoteId = bundle.getInt("noteId", 0);
        }

        // Ids of 0 or below close the host activity instead, and that includes the default 0 used
        // when there are no arguments or no noteId key. For example, noteId 7 loads, while a
        // missing key finishes the activity.
        if (loadNoteId > 0) {
            viewModel.loadData(loadNoteId)
                    .doOnSuccess(note -> {
                        richEditor.loadContent(note.body);
                    })
                    .doOnError(throwable -> {
                        Crashlytics.log(getClass().getSimpleName());
                        Crashlytics.logException(throwable);
                        throwable.printStackTrace();
                    })
                    .subscribe(note -> {}, throwable -> {});
        } else {
            Toast.makeText(getContext(), "Failed to load note", Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }
    }
}
