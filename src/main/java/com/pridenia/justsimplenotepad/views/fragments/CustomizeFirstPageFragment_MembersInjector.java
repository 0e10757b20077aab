package com.pridenia.justsimplenotepad.views.fragments;

import com.pridenia.justsimplenotepad.viewmodels.CustomizeFirstPageViewModel;
import com.pridenia.justsimplenotepad_database.repositories.TagRepository;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the fragment's three public fields directly. The field named repository holds the
 * CustomizeFirstPageViewModel.
 */
public final class CustomizeFirstPageFragment_MembersInjector
    implements MembersInjector<CustomizeFirstPageFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<CustomizeFirstPageViewModel> repositoryProvider;

  public CustomizeFirstPageFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<CustomizeFirstPageViewModel> repositoryProvider) {
    this.trackerProvider = trackerProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CustomizeFirstPageFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<CustomizeFirstPageViewModel> repositoryProvider) {
    return new CustomizeFirstPageFragment_MembersInjector(
        trackerProvider, tagRepositoryProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(CustomizeFirstPageFragment instance) {
    // All three providers are read on each call, so injecting again replaces every field. The
    // fields must be set before onCreateView, which uses repository and tagRepository.
    injectTracker(instance, trackerProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectTracker(CustomizeFirstPageFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectTagRepository(
      CustomizeFirstPageFragment instance, TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  public static void injectRepository(
      CustomizeFirstPageFragment instance, CustomizeFirstPageViewModel repository) {
    instance.repository = repository;
  }
}
