/*
 * Inflates the note edit layout with data binding and gives it this fragment as its presenter and
 * the injected CustomizeRepository. onEditToolbarClick passes an id on to the listener set by the
 * owner. onAttach injects the repository before onCreateView hands it to the binding.
 */
package com.pridenia.justsimplenotepad.views.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.databinding.NoteEditFragmentBinding;
import com.pridenia.justsimplenotepad_database.repositories.CustomizeRepository;

import javax.inject.Inject;

public class NoteEditFragment extends BaseFragment {
    private OnEditToolbarClickListener listener;
    @Inject CustomizeRepository customizeRepository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NoteEditFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.note_edit_fragment, container, false);
        binding.setPresenter(this);
        binding.setCustomize(customizeRepository);


        return binding.getRoot();
    }

    public void setOnEditToolbarClickListener(OnEditToolbarClickListener listener){
        this.listener = listener;
    }

    /**
     * setOnEditToolbarClickListener must be called before the first click, because listener is
     * used here without a null check.
     */
    public void onEditToolbarClick(String id){
        listener.onEditToolbarClick(id);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getDaggerComponent().inject(this);
    }

    public interface OnEditToolbarClickListener {
        void onEditToolbarClick(String id);
    }
}
