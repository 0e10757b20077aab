/*
 * Shows a reorderable list of tool items, each with a drag handle and an on/off switch, above a
 * banner of icons in the list's current order. The injected viewModel is both the list the inner
 * Adapter displays and the store that saves enabled state and positions. Each drag, swipe or
 * toggle writes to viewModel first and then rebuilds the banner from it. onAttach must inject
 * before onCreateView, which creates the adapter over viewModel, wires the fragment's touch and
 * switch handlers into it, and fills the banner once.
 */
package com.pridenia.justsimplenotepad.views.fragments;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Switch;

import com.crashlytics.android.Crashlytics;
import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.databinding.CustomizeListItemBinding;
import com.pridenia.justsimplenotepad.viewmodels.CustomizeItemViewModel;
import com.pridenia.justsimplenotepad.viewmodels.CustomizeSecPageViewModel;
import com.pridenia.justsimplenotepad_ui_widget.CustomizeSecPageBanner;
import com.pridenia.justsimplenotepad_ui_widget.helpers.ArrayRecyclerAdapter;
import com.pridenia.justsimplenotepad_ui_widget.helpers.BindingHolder;
import com.pridenia.justsimplenotepad_ui_widget.helpers.SimpleItemTouchCallbackHelper;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CustomizeSecPageFragment extends BaseFragment {
    @Inject
    public CustomizeSecPageViewModel viewModel;
    @Inject
    public Tracker tracker;

    /**
     * Set in onCreateView; updateBannerIconList dereferences it, so the banner can only be
     * refreshed once the view has been created.
     */
    private CustomizeSecPageBanner banner;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen here, before onCreateView, which reads viewModel to build the
        // adapter and the banner.
        getDaggerComponent().inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customize_sec_page_fragment, container, false);
        final RecyclerView recyclerView = instanceRecyclerView(view);
        // The adapter is built over viewModel itself, so swaps and removals on viewModel change
        // the adapter's data directly.
        final Adapter adapter = new Adapter(viewModel);
        recyclerView.setAdapter(adapter);
        //setup drag and swipe handling for the recycler view
        final SimpleItemTouchCallbackHelper callbackHelper = new SimpleItemTouchCallbackHelper(adapter);
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callbackHelper);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        //on view touch listener
        adapter.setOnViewHolderOnTouchListener((view1, viewHolder) -> {
            itemTouchHelper.startDrag(viewHolder);
        });

        //checked change listener
        adapter.setOnViewHolderCheckedListener((isChecked, holder) -> {
            final CustomizeListItemBinding binding = holder.binding;
            String key = binding.getViewModel().key;
            viewModel.setToolEnable(key, isChecked);
        });


        banner = view.findViewById(R.id.sec_banner);
        updateBannerIconList();

        return view;
    }


    /**
     * A one-column GridLayoutManager is used as a vertical list; because it extends
     * LinearLayoutManager, its orientation also sets the direction of the dividers.
     * setHasFixedSize tells the RecyclerView that item changes do not change its own size.
     */
    public RecyclerView instanceRecyclerView(View view) {
        final RecyclerView recyclerView = view.findViewById(R.id.customize_sec_page_recycler_view);
        final LinearLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 1);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                linearLayoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        return recyclerView;
    }

    /**
     * Rebuilds the banner from the view model's current order. It runs after every toggle, removal
     * and move, so the banner follows the list.
     */
    private void updateBannerIconList() {
        final List<Bitmap> iconListBasedOnPosition = viewModel.getIconListBasedOnPosition();
        banner.setIcons(iconListBasedOnPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs to Crashlytics and sends an Analytics screen view named after this class on every
        // resume, not only on the first.
        Crashlytics.log(getClass().getSimpleName() + " fragment onResume");
        tracker.setScreenName(getClass().getSimpleName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * The Adapter keeps these as fields set by the fragment. Each callback gets the row's holder,
     * so the handler can reach the item bound to that row.
     */
    private interface ViewHolderOnTouchListener {
        void dragButtonOnTouch(View v, BindingHolder<CustomizeListItemBinding> holder);
    }

    private interface ViewHolderOnCheckedChangeListener {
        void switchButtonOnChange(boolean isChecked, BindingHolder<CustomizeListItemBinding> holder);
    }

    /**
     * Reads its rows from viewModel through ArrayRecyclerAdapter. It also handles the item-touch
     * callbacks for swipe-dismiss and drag-move, applying each to viewModel before notifying the
     * RecyclerView.
     */
    private class Adapter extends ArrayRecyclerAdapter<CustomizeItemViewModel, BindingHolder<CustomizeListItemBinding>> implements SimpleItemTouchCallbackHelper.ItemTouchHelperAdapter {

        private ViewHolderOnTouchListener onTouchListener;
        private ViewHolderOnCheckedChangeListener checkedChangeListener;


        public Adapter(ObservableArrayList<CustomizeItemViewModel> list) {
            super(list);
        }

        @Override
        public BindingHolder<CustomizeListItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
            // The listeners are attached once per holder here, not in onBindViewHolder. They read
            // bindingHolder when they fire, so a recycled holder acts on whatever item it is bound
            // to at that moment.
            final BindingHolder<CustomizeListItemBinding> bindingHolder = new BindingHolder<>(getContext(), parent, R.layout.customize_list_item);


            final View root = bindingHolder.binding.getRoot();
            final Switch aSwitch = root.findViewById(R.id.customize_list_item_switch);
            final ImageButton imageButton = root.findViewById(R.id.customize_list_item_drag_button);

            //setting touch event
            imageButton.setOnTouchListener((v, event) -> {
                // The event is never consumed, in either branch, so the button still gets its
                // normal touch handling.
                if (onTouchListener == null) return false;
                onTouchListener.dragButtonOnTouch(v, bindingHolder);
                return false;
            });

            //setting switch change event
            aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // With no handler set, the change is not stored and the banner is not
                    // refreshed either.
                    if (checkedChangeListener == null) return;
                    checkedChangeListener.switchButtonOnChange(isChecked, bindingHolder);
                    updateBannerIconList();
                }
            });

            return bindingHolder;
        }

        @Override
        public void onBindViewHolder(BindingHolder<CustomizeListItemBinding> holder, int position) {
            final CustomizeItemViewModel item = getItem(position);
            holder.binding.setViewModel(item);
            // Applies the new item at once, so the recycled row shows the right content in this
            // layout pass.
            holder.binding.executePendingBindings();

        }

        private void setOnViewHolderOnTouchListener(ViewHolderOnTouchListener onTouchListener) {
            this.onTouchListener = onTouchListener;
        }

        private void setOnViewHolderCheckedListener(ViewHolderOnCheckedChangeListener listener) {
            this.checkedChangeListener = listener;
        }

        @Override
        public void onItemDismiss(int position) {
            // The item is removed from viewModel before notifyItemRemoved, so the adapter's data
            // already matches when the RecyclerView animates the removal.
            viewModel.remove(position);
            updateBannerIconList();
            notifyItemRemoved(position);
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // Moving by adjacent swaps shifts every item in between by one and keeps their order.
            // For example, moving 1 to 3 in [A,B,C,D] swaps (1,2) then (2,3), giving [A,C,D,B],
            // where a single swap would give [A,D,C,B]. When both positions are equal, neither
            // loop runs.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++)
                    Collections.swap(viewModel, i, i + 1);
            } else {
                for (int i = fromPosition; i > toPosition; i--)
                    Collections.swap(viewModel, i, i - 1);
            }
            // Runs after the swaps so that the saved positions match the new list order.
            viewModel.updatePrefPosition();
            updateBannerIconList();
            notifyItemMoved(fromPosition, toPosition);

        }
    }
}
