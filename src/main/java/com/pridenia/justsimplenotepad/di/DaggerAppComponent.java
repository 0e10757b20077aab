/*
 * Builds the app's object graph with Dagger in three nested levels. The top level is an
 * application-wide component made through its Builder from an AppModule; plus(ActivityModule)
 * gives an activity-level component, and that component's plus(FragmentModule) gives a
 * fragment-level one. Each inject method hands a view its tracker, view models, repositories and
 * similar objects through static MembersInjector helpers. Nothing is cached: every getter
 * constructs a fresh repository or view model on each call, so two views never share such an
 * object through this class. Values from module provide methods are null-checked at injection
 * time, so a null result makes that inject call throw a NullPointerException.
 */
package com.pridenia.justsimplenotepad.di;

import com.pridenia.justsimplenotepad.MainApplication;
import com.pridenia.justsimplenotepad.MainApplication_MembersInjector;
import com.pridenia.justsimplenotepad.adapters.NoteListAdapter;
import com.pridenia.justsimplenotepad.viewmodels.ArchivedListViewModel;
import com.pridenia.justsimplenotepad.viewmodels.CustomizeFirstPageViewModel;
import com.pridenia.justsimplenotepad.viewmodels.CustomizeSecPageViewModel;
import com.pridenia.justsimplenotepad.viewmodels.NoteEditViewModel;
import com.pridenia.justsimplenotepad.viewmodels.NoteTagListViewModel;
import com.pridenia.justsimplenotepad.viewmodels.TagDialogViewModel;
import com.pridenia.justsimplenotepad.viewmodels.TagListViewModel;
import com.pridenia.justsimplenotepad.viewmodels.ToolbarTagListViewModel;
import com.pridenia.justsimplenotepad.views.activities.ArchivedEditActivity;
import com.pridenia.justsimplenotepad.views.activities.ArchivedEditActivity_MembersInjector;
import com.pridenia.justsimplenotepad.views.activities.ArchivedListActivity;
import com.pridenia.justsimplenotepad.views.activities.ArchivedListActivity_MembersInjector;
import com.pridenia.justsimplenotepad.views.activities.CustomizeActivity;
import com.pridenia.justsimplenotepad.views.activities.MiscActivity;
import com.pridenia.justsimplenotepad.views.activities.MiscActivity_MembersInjector;
import com.pridenia.justsimplenotepad.views.activities.NoteEditActivity;
import com.pridenia.justsimplenotepad.views.activities.NoteEditActivity_MembersInjector;
import com.pridenia.justsimplenotepad.views.activities.NoteListActivity;
import com.pridenia.justsimplenotepad.views.activities.NoteListActivity_MembersInjector;
import com.pridenia.justsimplenotepad.views.activities.TagListActivity;
import com.pridenia.justsimplenotepad.views.activities.TagListActivity_MembersInjector;
import com.pridenia.justsimplenotepad.views.fragments.ArchivedEditFragment;
import com.pridenia.justsimplenotepad.views.fragments.ArchivedEditFragment_MembersInjector;
import com.pridenia.justsimplenotepad.views.fragments.ArchivedListFragment;
import com.pridenia.justsimplenotepad.views.fragments.ArchivedListFragment_MembersInjector;
import com.pridenia.justsimplenotepad.views.fragments.CustomizeFirstPageFragment;
import com.pridenia.justsimplenotepad.views.fragments.CustomizeFirstPageFragment_MembersInjector;
import com.pridenia.justsimplenotepad.views.fragments.CustomizeSecPageFragment;
import com.pridenia.justsimplenotepad.views.fragments.CustomizeSecPageFragment_MembersInjector;
import com.pridenia.justsimplenotepad.views.fragments.NoteEditFragment;
import com.pridenia.justsimplenotepad.views.fragments.NoteEditFragment_MembersInjector;
import com.pridenia.justsimplenotepad.views.fragments.NoteListFragment;
import com.pridenia.justsimplenotepad.views.fragments.NoteListFragment_MembersInjector;
import com.pridenia.justsimplenotepad.views.fragments.NoteTagDialogFragment;
import com.pridenia.justsimplenotepad.views.fragments.NoteTagDialogFragment_MembersInjector;
import com.pridenia.justsimplenotepad.views.fragments.TagListFragment;
import com.pridenia.justsimplenotepad.views.fragments.TagListFragment_MembersInjector;
import com.pridenia.justsimplenotepad.views.fragments.ToolbarTagListFragment;
import com.pridenia.justsimplenotepad.views.fragments.ToolbarTagListFragment_MembersInjector;
import com.pridenia.justsimplenotepad_database.repositories.CustomizeRepository;
import com.pridenia.justsimplenotepad_database.repositories.NoteRepository;
import com.pridenia.justsimplenotepad_database.repositories.TagRepository;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * Instances come only from builder(), since the constructor is private. The nested
 * ActivityComponentImpl and FragmentComponentImpl are inner classes, so they read appModule from
 * the enclosing instance.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Set once in initialize from a builder that has already rejected null. Every app-level
     * provide call goes through this module, including those made by the nested components.
     */
    private AppModule appModule;

    private DaggerAppComponent(Builder builder) {
        // Runs before any inject or plus call can reach the instance, so appModule is set whenever
        // those methods read it.
        initialize(builder);
    }

    public static Builder builder() {
        // Callers must set appModule on the returned builder before calling build(), or build()
        // throws.
        return new Builder();
    }

    /**
     * Builds a new CustomizeRepository on every call from the module's shared preferences and
     * application. MainApplication, NoteListActivity, NoteEditActivity, NoteEditFragment and both
     * customize view models therefore each receive a separate repository object.
     */
    private CustomizeRepository getCustomizeRepository() {
        return new CustomizeRepository(
                checkNotNull(
                        appModule.provideSharedPreferences(),
                        "Cannot return null from a non-@Nullable @Provides method"),
                checkNotNull(
                        appModule.provideApplication(),
                        "Cannot return null from a non-@Nullable @Provides method"));
    }

    /**
     * Only copies the module reference and calls no provide method. A provider that returns null
     * is therefore not noticed at build time, only later during inject.
     */
    private void initialize(final Builder builder) {

        this.appModule = builder.appModule;
    }

    @Override
    public void inject(MainApplication mainApplication) {
        // Delegates to injectMainApplication and discards the returned instance.
        injectMainApplication(mainApplication);
    }

    @Override
    public ActivityComponent plus(ActivityModule activityModule) {
        // Each call creates a new activity-level component tied to the given module, and nothing
        // in this class keeps it. The caller must hold on to it in order to create fragment
        // components from it later with plus(FragmentModule).
        return new ActivityComponentImpl(activityModule);
    }

    /**
     * Sets the tracker first and then a freshly built CustomizeRepository. If provideTracker
     * returns null, checkNotNull throws before the repository is built or set.
     */
    private MainApplication injectMainApplication(MainApplication instance) {
        MainApplication_MembersInjector.injectTracker(
                instance,
                checkNotNull(
                        appModule.provideTracker(),
                        "Cannot return null from a non-@Nullable @Provides method"));
        MainApplication_MembersInjector.injectCustomizeRepository(instance, getCustomizeRepository());
        // The returned instance is the one passed in.
        return instance;
    }

    /**
     * A non-static inner class, so it reads the outer appModule directly. It pairs that app-wide
     * module with one ActivityModule, whose base activity goes to the view models and adapter it
     * builds.
     */
    private final class ActivityComponentImpl implements ActivityComponent {
        /**
         * Source of provideBaseActivity for the objects built here and in FragmentComponentImpl.
         */
        private final ActivityModule activityModule;

        private ActivityComponentImpl(ActivityModule activityModuleParam) {
            // A null module is rejected when the component is created, so later
            // provideBaseActivity calls never dereference null.
            this.activityModule = checkNotNull(activityModuleParam);
        }

        /**
         * Returns a new NoteRepository on every call, built over the module's Orma database.
         * getNoteEditViewModel, getArchivedListViewModel and getNoteListAdapter each receive their
         * own instance.
         */
        private NoteRepository getNoteRepository() {
            return new NoteRepository(
                    checkNotNull(
                            appModule.provideOrmaDatabase(),
                            "Cannot return null from a non-@Nullable @Provides method"));
        }

        /**
         * Combines the activity module's base activity with a fresh NoteRepository. It is used for
         * NoteEditActivity, ArchivedEditActivity and ArchivedEditFragment, so those objects
         * receive different NoteEditViewModel instances even when they come from the same activity
         * component.
         */
        private NoteEditViewModel getNoteEditViewModel() {
            return new NoteEditViewModel(
                    checkNotNull(
                            activityModule.provideBaseActivity(),
                            "Cannot return null from a non-@Nullable @Provides method"),
                    getNoteRepository());
        }

        /**
         * Returns a new TagRepository on every call, built from provideOrmaDatabase in the same
         * way as getNoteRepository.
         */
        private TagRepository getTagRepository() {
            return new TagRepository(
                    checkNotNull(
                            appModule.provideOrmaDatabase(),
                            "Cannot return null from a non-@Nullable @Provides method"));
        }

        /**
         * Used by TagListActivity, NoteTagDialogFragment and TagListFragment. Each injection gets
         * its own view model holding its own TagRepository.
         */
        private TagDialogViewModel getTagDialogViewModel() {
            return new TagDialogViewModel(
                    checkNotNull(
                            activityModule.provideBaseActivity(),
                            "Cannot return null from a non-@Nullable @Provides method"),
                    getTagRepository());
        }

        @Override
        public void inject(ArchivedEditActivity archivedEditActivity) {
            injectArchivedEditActivity(archivedEditActivity);
        }

        @Override
        public void inject(ArchivedListActivity archivedListActivity) {
            injectArchivedListActivity(archivedListActivity);
        }

        /**
         * Sets nothing on the activity and calls no module method for it.
         */
        @Override
        public void inject(CustomizeActivity customizeActivity) {
        }

        @Override
        public void inject(TagListActivity tagListActivity) {
            injectTagListActivity(tagListActivity);
        }

        @Override
        public void inject(NoteEditActivity noteEditActivity) {
            injectNoteEditActivity(noteEditActivity);
        }

        @Override
        public void inject(NoteListActivity noteListActivity) {
            injectNoteListActivity(noteListActivity);
        }

        @Override
        public void inject(MiscActivity miscActivity) {
            injectMiscActivity(miscActivity);
        }

        @Override
        public FragmentComponent plus(FragmentModule fragmentModule) {
            // FragmentComponentImpl is an inner class of this component, so the fragment component
            // shares this activity module and its base activity as well as the app module.
            return new FragmentComponentImpl(fragmentModule);
        }

        /**
         * Sets the tracker, then the view model. A null tracker throws before the view model and
         * its repository are built.
         */
        private ArchivedEditActivity injectArchivedEditActivity(ArchivedEditActivity instance) {
            ArchivedEditActivity_MembersInjector.injectTracker(
                    instance,
                    checkNotNull(
                            appModule.provideTracker(),
                            "Cannot return null from a non-@Nullable @Provides method"));
            ArchivedEditActivity_MembersInjector.injectViewModel(instance, getNoteEditViewModel());
            return instance;
        }

        /**
         * Only the tracker is set here; the list view model goes to ArchivedListFragment instead.
         */
        private ArchivedListActivity injectArchivedListActivity(ArchivedListActivity instance) {
            ArchivedListActivity_MembersInjector.injectTracker(
                    instance,
                    checkNotNull(
                            appModule.provideTracker(),
                            "Cannot return null from a non-@Nullable @Provides method"));
            return instance;
        }

        /**
         * TagListActivity receives a TagDialogViewModel, not a TagListViewModel; a
         * TagListViewModel is set only on TagListFragment.
         */
        private TagListActivity injectTagListActivity(TagListActivity instance) {
            TagListActivity_MembersInjector.injectTracker(
                    instance,
                    checkNotNull(
                            appModule.provideTracker(),
                            "Cannot return null from a non-@Nullable @Provides method"));
            TagListActivity_MembersInjector.injectViewModel(instance, getTagDialogViewModel());
            return instance;
        }

        /**
         * Unlike the other activity injectors, this one sets the view model before the tracker. A
         * null from provideTracker or provideFirebaseAnalytics therefore throws after the view
         * model field has already been set.
         */
        private NoteEditActivity injectNoteEditActivity(NoteEditActivity instance) {
            NoteEditActivity_MembersInjector.injectViewModel(instance, getNoteEditViewModel());
            NoteEditActivity_MembersInjector.injectTracker(
                    instance,
                    checkNotNull(
                            appModule.provideTracker(),
                            "Cannot return null from a non-@Nullable @Provides method"));
            NoteEditActivity_MembersInjector.injectFirebaseAnalytics(
                    instance,
                    checkNotNull(
                            appModule.provideFirebaseAnalytics(),
                            "Cannot return null from a non-@Nullable @Provides method"));
            // The repository is a new instance, separate from the one held by MainApplication.
            NoteEditActivity_MembersInjector.injectCustomizeRepository(
                    instance, getCustomizeRepository());
            return instance;
        }

        /**
         * Receives the tracker, the module's advertise banner and a new CustomizeRepository. A
         * null banner throws after the tracker is already set.
         */
        private NoteListActivity injectNoteListActivity(NoteListActivity instance) {
            NoteListActivity_MembersInjector.injectTracker(
                    instance,
                    checkNotNull(
                            appModule.provideTracker(),
                            "Cannot return null from a non-@Nullable @Provides method"));
            NoteListActivity_MembersInjector.injectAdvertiseView(
                    instance,
                    checkNotNull(
                            appModule.provideAdvertiseBanner(),
                            "Cannot return null from a non-@Nullable @Provides method"));
            NoteListActivity_MembersInjector.injectCustomizeRepository(
                    instance, getCustomizeRepository());
            return instance;
        }

        /**
         * Only the tracker is injected.
         */
        private MiscActivity injectMiscActivity(MiscActivity instance) {
            MiscActivity_MembersInjector.injectTracker(
                    instance,
                    checkNotNull(
                            appModule.provideTracker(),
                            "Cannot return null from a non-@Nullable @Provides method"));
            return instance;
        }

        /**
         * This is the third level of nesting. It reads appModule from DaggerAppComponent and
         * activityModule from its enclosing ActivityComponentImpl, so fragment view models get
         * their base activity from the same module as activity-level ones.
         */
        private final class FragmentComponentImpl implements FragmentComponent {
            /**
             * The constructor requires it to be non-null, but the getters below take everything
             * from appModule and activityModule.
             */
            private final FragmentModule fragmentModule;

            private FragmentComponentImpl(FragmentModule fragmentModuleParam) {
                this.fragmentModule = checkNotNull(fragmentModuleParam);
            }

            /**
             * Takes the base activity and a new TagRepository. It is paired with a separate
             * TagDialogViewModel in injectNoteTagDialogFragment.
             */
            private NoteTagListViewModel getNoteTagListViewModel() {
                return new NoteTagListViewModel(
                        checkNotNull(
                                activityModule.provideBaseActivity(),
                                "Cannot return null from a non-@Nullable @Provides method"),
                        getTagRepository());
            }

            /**
             * Unlike the other view models, this one takes the repository as its first argument
             * and the base activity second.
             */
            private ArchivedListViewModel getArchivedListViewModel() {
                return new ArchivedListViewModel(
                        getNoteRepository(),
                        checkNotNull(
                                activityModule.provideBaseActivity(),
                                "Cannot return null from a non-@Nullable @Provides method"));
            }

            /**
             * Used only by TagListFragment.
             */
            private TagListViewModel getTagListViewModel() {
                return new TagListViewModel(
                        checkNotNull(
                                activityModule.provideBaseActivity(),
                                "Cannot return null from a non-@Nullable @Provides method"),
                        getTagRepository());
            }

            /**
             * The adapter receives two separate repositories, a NoteRepository and a
             * TagRepository, each built from provideOrmaDatabase.
             */
            private NoteListAdapter getNoteListAdapter() {
                return new NoteListAdapter(
                        checkNotNull(
                                activityModule.provideBaseActivity(),
                                "Cannot return null from a non-@Nullable @Provides method"),
                        getNoteRepository(),
                        getTagRepository());
            }

            /**
             * The customize view models take the Application from appModule rather than the base
             * activity, together with a new CustomizeRepository.
             */
            private CustomizeSecPageViewModel getCustomizeSecPageViewModel() {
                return new CustomizeSecPageViewModel(
                        checkNotNull(
                                appModule.provideApplication(),
                                "Cannot return null from a non-@Nullable @Provides method"),
                        getCustomizeRepository());
            }

            /**
             * Takes the same inputs as getCustomizeSecPageViewModel but builds a different view
             * model type.
             */
            private CustomizeFirstPageViewModel getCustomizeFirstPageViewModel() {
                return new CustomizeFirstPageViewModel(
                        checkNotNull(
                                appModule.provideApplication(),
                                "Cannot return null from a non-@Nullable @Provides method"),
                        getCustomizeRepository());
            }

            /**
             * Used only for ToolbarTagListFragment.
             */
            private ToolbarTagListViewModel getToolbarTagListViewModel() {
                return new ToolbarTagListViewModel(
                        checkNotNull(
                                activityModule.provideBaseActivity(),
                                "Cannot return null from a non-@Nullable @Provides method"),
                        getTagRepository());
            }

            @Override
            public void inject(NoteTagDialogFragment noteTagDialogFragment) {
                injectNoteTagDialogFragment(noteTagDialogFragment);
            }

            @Override
            public void inject(ArchivedEditFragment archivedEditFragment) {
                injectArchivedEditFragment(archivedEditFragment);
            }

            @Override
            public void inject(ArchivedListFragment archivedListFragment) {
                injectArchivedListFragment(archivedListFragment);
            }

            @Override
            public void inject(TagListFragment tagListFragment) {
                injectTagListFragment(tagListFragment);
            }

            @Override
            public void inject(NoteListFragment noteListFragment) {
                injectNoteListFragment(noteListFragment);
            }

            @Override
            public void inject(CustomizeSecPageFragment customizeSecPageFragment) {
                injectCustomizeSecPageFragment(customizeSecPageFragment);
            }

            @Override
            public void inject(CustomizeFirstPageFragment customizeFirstPageFragment) {
                injectCustomizeFirstPageFragment(customizeFirstPageFragment);
            }

            @Override
            public void inject(NoteEditFragment noteEditFragment) {
                injectNoteEditFragment(noteEditFragment);
            }

            @Override
            public void inject(ToolbarTagListFragment toolbarTagListFragment) {
                injectToolbarTagListFragment(toolbarTagListFragment);
            }

            /**
             * Sets three fields: the tracker, a TagDialogViewModel and a NoteTagListViewModel. The
             * two view models hold two distinct TagRepository objects.
             */
            private NoteTagDialogFragment injectNoteTagDialogFragment(NoteTagDialogFragment instance) {
                NoteTagDialogFragment_MembersInjector.injectTracker(
                        instance,
                        checkNotNull(
                                appModule.provideTracker(),
                                "Cannot return null from a non-@Nullable @Provides method"));
                NoteTagDialogFragment_MembersInjector.injectTagDialogViewModel(
                        instance, getTagDialogViewModel());
                NoteTagDialogFragment_MembersInjector.injectListViewModel(
                        instance, getNoteTagListViewModel());
                return instance;
            }

            /**
             * Gets a NoteEditViewModel built from the same inputs as NoteEditActivity's, but as a
             * distinct instance; no tracker is set.
             */
            private ArchivedEditFragment injectArchivedEditFragment(ArchivedEditFragment instance) {
                ArchivedEditFragment_MembersInjector.injectViewModel(instance, getNoteEditViewModel());
                return instance;
            }

            /**
             * Only the list view model is injected; this fragment gets no tracker.
             */
            private ArchivedListFragment injectArchivedListFragment(ArchivedListFragment instance) {
                ArchivedListFragment_MembersInjector.injectListViewModel(instance, getArchivedListViewModel());
                return instance;
            }

            /**
             * Sets the dialog view model first, then the list view model, and each carries its own
             * TagRepository.
             */
            private TagListFragment injectTagListFragment(TagListFragment instance) {
                TagListFragment_MembersInjector.injectDialogViewModel(instance, getTagDialogViewModel());
                TagListFragment_MembersInjector.injectListViewModel(instance, getTagListViewModel());
                return instance;
            }

            /**
             * Only the adapter is injected; the adapter itself holds the base activity and both
             * repositories.
             */
            private NoteListFragment injectNoteListFragment(NoteListFragment instance) {
                NoteListFragment_MembersInjector.injectAdapter(instance, getNoteListAdapter());
                return instance;
            }

            /**
             * Sets the tracker, then the view model. The view model's CustomizeRepository is a new
             * one, separate from MainApplication's.
             */
            private CustomizeSecPageFragment injectCustomizeSecPageFragment(CustomizeSecPageFragment instance) {
                CustomizeSecPageFragment_MembersInjector.injectTracker(
                        instance,
                        checkNotNull(
                                appModule.provideTracker(),
                                "Cannot return null from a non-@Nullable @Provides method"));
                CustomizeSecPageFragment_MembersInjector.injectViewModel(
                        instance, getCustomizeSecPageViewModel());
                return instance;
            }

            /**
             * A null tracker throws before either repository below is built.
             */
            private CustomizeFirstPageFragment injectCustomizeFirstPageFragment(CustomizeFirstPageFragment instance) {
                CustomizeFirstPageFragment_MembersInjector.injectTracker(
                        instance,
                        checkNotNull(
                                appModule.provideTracker(),
                                "Cannot return null from a non-@Nullable @Provides method"));
                // Gets a TagRepository directly and, through injectViewModel, a
                // CustomizeFirstPageViewModel that holds its own CustomizeRepository.
                CustomizeFirstPageFragment_MembersInjector.injectTagRepository(instance, getTagRepository());
                CustomizeFirstPageFragment_MembersInjector.injectViewModel(
                        instance, getCustomizeFirstPageViewModel());
                return instance;
            }

            /**
             * Only a CustomizeRepository is injected. It is separate from the one NoteEditActivity
             * receives, even when both come from the same activity component.
             */
            private NoteEditFragment injectNoteEditFragment(NoteEditFragment instance) {
                NoteEditFragment_MembersInjector.injectCustomizeRepository(
                        instance, getCustomizeRepository());
                return instance;
            }

            /**
             * Only the list view model is set; this fragment gets no tracker.
             */
            private ToolbarTagListFragment injectToolbarTagListFragment(ToolbarTagListFragment instance) {
                ToolbarTagListFragment_MembersInjector.injectListViewModel(
                        instance, getToolbarTagListViewModel());
                return instance;
            }
        }
    }

    /**
     * Collects the one AppModule the component needs; build() refuses to run without it.
     */
    public static final class Builder {
        /**
         * Stays null until appModule(...) is called.
         */
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming AppModule if appModule was never set. Calling
         * build() twice yields two separate components over the same module.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(
                        AppModule.class.getCanonicalName() + " must be set");
            }

            return new DaggerAppComponent(this);
        }

        /**
         * Null is rejected here through checkNotNull, so build() only sees null when this method
         * was never called. Calling it again replaces the earlier module.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = checkNotNull(appModule);
            return this;
        }
    }
}
