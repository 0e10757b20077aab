/*
 * Builds the customize screen's first page: a single-column list of switch rows from
 * CustomizeFirstPageViewModel, plus a banner image previewing the note list. The view model is
 * both the adapter's list of CustomizeItemViewModel rows and the holder of the show-tag setting.
 * When the switch on the row keyed PREF_KEY_SHOW_TAG_ON_LIST changes, the fragment stores the
 * value, redraws the banner through updateBanner and sets the host activity's result to RESULT_OK.
 * updateBanner picks the image matching the setting and, when tags are shown, fills the banner
 * text from all tags in TagRepository.
 */
package com.pridenia.justsimplenotepad.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.crashlytics.android.Crashlytics;
import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.databinding.CustomizeListItemBinding;
import com.pridenia.justsimplenotepad.helper.ListHelper;
import com.pridenia.justsimplenotepad.viewmodels.CustomizeFirstPageViewModel;
import com.pridenia.justsimplenotepad.viewmodels.CustomizeItemViewModel;
import com.pridenia.justsimplenotepad_database.repositories.TagRepository;
import com.pridenia.justsimplenotepad_ui_widget.CustomizeFirstPageBanner;
import com.pridenia.justsimplenotepad_ui_widget.helpers.ArrayRecyclerAdapter;
import com.pridenia.justsimplenotepad_ui_widget.helpers.BindingHolder;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;

public class CustomizeFirstPageFragment extends BaseFragment {

    /**
     * Looked up in onCreateView. updateBanner writes to it, so updateBanner must not run before
     * the view exists.
     */
    private CustomizeFirstPageBanner banner;

    //Analytic
    @Inject public Tracker tracker;
    @Inject
    public TagRepository tagRepository;

    @Inject public CustomizeFirstPageViewModel viewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here so viewModel and tagRepository are set before onCreateView
        // builds the adapter and calls updateBanner.
        getDaggerComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.customize_first_page_fragment, container, false);

        banner = view.findViewById(R.id.banner);

        Adapter adapter = new Adapter(viewModel);
        RecyclerView recyclerView = instanceRecyclerView(view);
        recyclerView.setAdapter(adapter);

        updateBanner();
        return view;
    }

    public void updateBanner() {
        // The image changes at once, while the tag text arrives only after findAll has emitted
        // everything and been collected into one list.
        if (viewModel.isShowToolbarTag()) {
            tagRepository.findAll()
                    .toList()
                    .doOnSuccess(tags -> {
                        // The text is the localized all string, then two spaces, then the tags
                        // joined by ListHelper with two spaces as the separator.
                        String prefix = getResources().getString(R.string.all) + "  ";
                        String text = prefix + ListHelper.joinTags(tags, "  ") ;
                        banner.setTagText(text);
                    })
                    .subscribe();
            banner.setImageResource(R.drawable.banner_customize_note_list_with_tag);
        } else {
            banner.setImageResource(R.drawable.banner_customize_note_list);
            // Clearing the text keeps an earlier tag line from staying on the plain image.
            banner.setTagText("");
        }
    }

    /**
     * Sets up the list's layout, divider and fixed size, but leaves setting the adapter to the
     * caller. A GridLayoutManager with span 1 lays rows out as a vertical list. It is held as its
     * superclass LinearLayoutManager, whose getOrientation orients the divider.
     */
    public RecyclerView instanceRecyclerView(View view) {
        final RecyclerView recyclerView = view.findViewById(R.id.customize_first_page_recycler_view);
        final LinearLayoutManager llm = new GridLayoutManager(getActivity(), 1);
        final RecyclerView.ItemDecoration itemDecoration =
                new DividerItemDecoration(recyclerView.getContext(), llm.getOrientation());

        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);

        return recyclerView;
    }


    @Override
    public void onResume() {
        // Each resume logs a breadcrumb and sends one screen view named after the class, so every
        // return to this page is counted again.
        super.onResume();


        //Analytic code start.
        Crashlytics.log( getClass().getSimpleName() + " fragment onResume");
        tracker.setScreenName(getClass().getSimpleName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public class Adapter extends ArrayRecyclerAdapter<CustomizeItemViewModel, BindingHolder<CustomizeListItemBinding>> {
        public Adapter(final ObservableArrayList<CustomizeItemViewModel> observableArrayList) {
            super(observableArrayList);
        }

        @Override
        public BindingHolder<CustomizeListItemBinding> onCreateViewHolder(ViewGroup parent, final int viewType) {
            // The listener is attached once per holder and reads the holder's current view model
            // when it fires, so after recycling it acts on whichever row the holder now shows.
            BindingHolder<CustomizeListItemBinding> holder = new BindingHolder<>(getContext(), parent, R.layout.customize_list_item);

            Switch sw = holder.binding.getRoot().findViewById(R.id.customize_list_item_switch);
            sw.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Only the show-tag row reacts here; switches on other rows change
                            // nothing in this listener.
                            if (holder.binding.getViewModel().key.equals("PREF_KEY_SHOW_TAG_ON_LIST")) {
                                viewModel.setShowToolbarTag(isChecked);
                                updateBanner();
                                getActivity().setResult(Activity.RESULT_OK);
                            }
                        }
                    }
            );


            return holder;
        }

        @Override
        public void onBindViewHolder(BindingHolder<CustomizeListItemBinding> holder, int position) {
            // Rows are read from viewModel directly, the same list passed to the superclass
            // constructor.
            CustomizeItemViewModel model = viewModel.get(position);
            holder.binding.setViewModel(model);
            holder.binding.executePendingBindings();
        }
    }
}
