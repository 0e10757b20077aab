/*
 * Fills CustomizeFirstPageFragment's tracker, tagRepository and viewModel from three stored
 * Providers when injectMembers runs. create and the constructor only store the providers. Each
 * static inject method sets one field from a value the caller already has, without needing an
 * injector instance.
 */
package com.pridenia.justsimplenotepad.views.fragments;

import com.pridenia.justsimplenotepad.viewmodels.CustomizeFirstPageViewModel;
import com.pridenia.justsimplenotepad_database.repositories.TagRepository;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the fragment's three public fields directly.
 */
public final class CustomizeFirstPageFragment_MembersInjector
    implements MembersInjector<CustomizeFirstPageFragment> {
  /**
   * Supplies the Tracker that the fragment uses in onResume to send its screen view.
   */
  private final Provider<Tracker> trackerProvider;

  /**
   * Supplies the repository that updateBanner queries for every tag.
   */
  private final Provider<TagRepository> tagRepositoryProvider;

  /**
   * Supplies the view model that serves as both the adapter's row list and the show-tag setting.
   */
  private final Provider<CustomizeFirstPageViewModel> viewModelProvider;

  public CustomizeFirstPageFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<CustomizeFirstPageViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CustomizeFirstPageFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<CustomizeFirstPageViewModel> viewModelProvider) {
    return new CustomizeFirstPageFragment_MembersInjector(
        trackerProvider, tagRepositoryProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CustomizeFirstPageFragment instance) {
    // All three providers are read on each call, so injecting again replaces every field. The
    // fields must be set before onCreateView, which uses viewModel and tagRepository.
    injectTracker(instance, trackerProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectTracker(CustomizeFirstPageFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectTagRepository(
      CustomizeFirstPageFragment instance, TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  public static void injectViewModel(
      CustomizeFirstPageFragment instance, CustomizeFirstPageViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
