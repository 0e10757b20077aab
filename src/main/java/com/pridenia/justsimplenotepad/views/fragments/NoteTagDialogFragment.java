/*
 * Shows a dialog listing every tag, where the user can tick tags, type a name and press enter to
 * add a new tag, and confirm to send the ticked tags to a listener. newInstance stores the tags to
 * pre-tick in the arguments, onAttach injects the view models, and onCreateDialog builds the views
 * and the adapter over listViewModel. onStart then loads all tags and, only once loading
 * completes, ticks the tags from the arguments and redraws the rows. createTag and the positive
 * button both act on the same injected list view model, so new tags appear in the list that is
 * later read for ticked tags.
 */
package com.pridenia.justsimplenotepad.views.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.databinding.NoteEditTagBinding;
import com.pridenia.justsimplenotepad.databinding.NoteEditTagListDialogBinding;
import com.pridenia.justsimplenotepad.viewmodels.NoteTagListViewModel;
import com.pridenia.justsimplenotepad.viewmodels.NoteTagViewModel;
import com.pridenia.justsimplenotepad.viewmodels.TagDialogViewModel;
import com.pridenia.justsimplenotepad_database.models.Tag;
import com.pridenia.justsimplenotepad_ui_widget.helpers.ArrayRecyclerAdapter;
import com.pridenia.justsimplenotepad_ui_widget.helpers.BindingHolder;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NoteTagDialogFragment extends BaseDialogFragment {

    /**
     * Receives the tags that are ticked at the moment the positive button is pressed.
     */
    public interface NoteTagDialogListener {
        void onSelectPositiveListener(List<Tag> tags);
    }

    /**
     * Arguments key for the list of tags that start out ticked; read in onStart after the full
     * list has loaded.
     */
    public static final String KEY_TAGS = "KEY_TAGS";

    /**
     * Stores the tags in the fragment arguments rather than in a field, so onStart can read them
     * back from getArguments() and the framework can restore them if the fragment is recreated.
     */
    public static NoteTagDialogFragment newInstance(ArrayList<Tag> tags) {
        NoteTagDialogFragment fragment = new NoteTagDialogFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_TAGS, tags);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The injected fields stay null until onAttach runs the Dagger injection, so nothing may touch
     * them before then.
     */
    @Inject
    public Tracker tracker;
    @Inject
    TagDialogViewModel tagDialogViewModel;
    @Inject
    NoteTagListViewModel listViewModel;

    /**
     * Stays null unless setPositiveListener is called, in which case the positive button only
     * closes the dialog.
     */
    private NoteTagDialogListener listener;
    /**
     * Created in onCreateDialog; onStart and createTag call notifyDataSetChanged on it, so both
     * rely on the dialog having been built first.
     */
    private Adapter adapter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Crashlytics.log(getClass().getSimpleName() + " fragment onResume");
        tracker.setScreenName(getClass().getSimpleName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        // Inflated with no parent because the AlertDialog supplies the container once the view is
        // passed to setView.
        NoteEditTagListDialogBinding binding = DataBindingUtil.inflate(
                getActivity().getLayoutInflater(),
                R.layout.note_edit_tag_list_dialog,
                null,
                false
        );

        binding.setViewModel(tagDialogViewModel);
        binding.setPresenter(this);
        initEditText(binding.getRoot());
        initRecyclerView(binding.getRoot());
        builder.setView(binding.getRoot());
        // Reads the ticked tags only when the button is pressed, so ticks changed after loading
        // are included.
        builder.setPositiveButton("yes", (dialog, which) -> {
            if (listener == null) {
                return;
            }

            listener.onSelectPositiveListener(listViewModel.checkedTags());
        });
        builder.setNegativeButton("no", (dialog, which) -> {
            dialog.dismiss();
        });

        return builder.create();
    }

    private void initEditText(View rootView) {
        final EditText editText = rootView.findViewById(R.id.edit_text);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing enter creates a tag from the typed name
                if(actionId == EditorInfo.IME_NULL  && event.getAction() == KeyEvent.ACTION_DOWN) {
                    createTag();
                }

                // Returning false leaves the event unconsumed, so the text field's default editor
                // handling still runs after a tag is created.
                return false;
            }
        });
    }

    public void setPositiveListener(NoteTagDialogListener listener) {
        this.listener = listener;
    }

    private void initRecyclerView(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.tag_list_recyclerview);
        // A GridLayoutManager with a span count of 1 lays out a single column, and typing it as
        // its superclass LinearLayoutManager lets its orientation feed the divider decoration.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation()));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // The adapter is handed listViewModel itself, so the rows show whatever that list holds
        // after findAll or create.
        adapter = new Adapter(listViewModel);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloads all tags every time the dialog starts; the ticks are applied in doOnComplete,
        // after loading has finished.
        listViewModel.findAll()
                .doOnError(throwable -> {
                    Crashlytics.logException(throwable);
                    throwable.printStackTrace();
                })
                .doOnComplete(() -> {
                    Bundle args = getArguments();
                    if (args != null) {
                        ArrayList<Tag> tags = args.getParcelableArrayList(KEY_TAGS);
                        listViewModel.setCheckedItem(tags, true);
                    }
                    adapter.notifyDataSetChanged();
                })
                .subscribe(tag -> {}, throwable -> {});
    }

    /**
     * Does nothing for an empty name; otherwise it creates the tag, and once creation completes it
     * clears the input and redraws the list.
     */
    public void createTag() {
        if (tagDialogViewModel.name.isEmpty()) {
            return;
        }

        listViewModel.create(tagDialogViewModel.name)
                .doOnError(throwable -> {
                    Crashlytics.logException(throwable);
                    throwable.printStackTrace();
                })
                .doOnComplete(() -> {
                    tagDialogViewModel.setName("");
                    adapter.notifyDataSetChanged();
                })
                .subscribe(() -> {}, throwable -> {});
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen here, before onCreateDialog and onStart read tracker and the
        // view models.
        getDaggerComponent().inject(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Binds each row to one NoteTagViewModel from the list, and executePendingBindings applies the
     * binding at once so a recycled row never shows the previous item.
     */
    public class Adapter extends ArrayRecyclerAdapter<NoteTagViewModel, BindingHolder<NoteEditTagBinding>> {

        public Adapter(ObservableArrayList<NoteTagViewModel> viewModels) {
            super(viewModels);
        }

        @Override
        public BindingHolder<NoteEditTagBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BindingHolder<NoteEditTagBinding>(getContext(), parent, R.layout.note_edit_tag);
        }

        @Override
        public void onBindViewHolder(BindingHolder<NoteEditTagBinding> holder, int position) {
            NoteTagViewModel viewModel = getItem(position);
            holder.binding.setViewModel(viewModel);
            holder.binding.executePendingBindings();
        }

    }

}
