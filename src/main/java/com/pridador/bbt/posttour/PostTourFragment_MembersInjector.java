/*
 * Sets the two injectable fields of a PostTourFragment, taking a value from each provider on every
 * injectMembers call. The static setters let other code assign a single field. They write
 * package-visible fields, so this class has to stay in the fragment's package.
 */
package com.pridador.bbt.posttour;

import com.pridador.bbt.common.base.ViewModelFactory;
import com.pridador.bbt.user.UserEngagementModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostTourFragment_MembersInjector implements MembersInjector<PostTourFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<UserEngagementModel> userEngagementModelProvider;

  public PostTourFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserEngagementModel> userEngagementModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userEngagementModelProvider = userEngagementModelProvider;
  }

  public static MembersInjector<PostTourFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserEngagementModel> userEngagementModelProvider) {
    return new PostTourFragment_MembersInjector(viewModelFactoryProvider, userEngagementModelProvider);
  }

  @Override
  public void injectMembers(PostTourFragment instance) {
    // The view model factory must be set before the fragment reaches onAttach, where it is used to
    // obtain the shared view model.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserEngagementModel(instance, userEngagementModelProvider.get());
  }

  public static void injectViewModelFactory(PostTourFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserEngagementModel(PostTourFragment instance,
      UserEngagementModel userEngagementModel) {
    instance.userEngagementModel = userEngagementModel;
  }
}
