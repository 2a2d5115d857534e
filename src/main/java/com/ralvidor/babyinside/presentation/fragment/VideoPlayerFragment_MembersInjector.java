/*
 * Dagger MembersInjector for VideoPlayerFragment: injectMembers obtains an
 * IntertitialLoaderProvider from its Provider and writes it into the fragment's field of the same
 * name. The direct field write works because the injector shares the fragment's package.
 */
package com.ralvidor.babyinside.presentation.fragment;

import com.ralvidor.babyinside.platform.intertitial.IntertitialLoaderProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerFragment_MembersInjector implements MembersInjector<VideoPlayerFragment> {
  private final Provider<IntertitialLoaderProvider> intertitialLoaderProvider;

  public VideoPlayerFragment_MembersInjector(
      Provider<IntertitialLoaderProvider> intertitialLoaderProvider) {
    this.intertitialLoaderProvider = intertitialLoaderProvider;
  }

  public static MembersInjector<VideoPlayerFragment> create(
      Provider<IntertitialLoaderProvider> intertitialLoaderProvider) {
    return new VideoPlayerFragment_MembersInjector(intertitialLoaderProvider);
  }

  @Override
  public void injectMembers(VideoPlayerFragment instance) {
    // The Provider is asked for a value on each call, and the result replaces whatever the field
    // held.
    injectIntertitialLoaderProvider(instance, intertitialLoaderProvider.get());
  }

  public static void injectIntertitialLoaderProvider(VideoPlayerFragment instance,
      IntertitialLoaderProvider intertitialLoaderProvider) {
    instance.intertitialLoaderProvider = intertitialLoaderProvider;
  }
}
