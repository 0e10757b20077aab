package com.pridenia.justsimplenotepad.di;

import dagger.Module;

/**
 * Module of FragmentComponent. Fragments take everything from the parent app and activity modules,
 * so it provides nothing of its own.
 */
@Module
public class FragmentModule {
}
