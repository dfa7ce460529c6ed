/*
 * Declares a Dagger subcomponent marked with the fragment scope and backed by HomeFragmentModule.
 * Its inject methods fill the injected fields of three fragment types, and scoped bindings are
 * shared within one component instance.
 */
package com.pridador.bbt.home.di;

import com.pridador.bbt.common.di.scopes.PerFragment;
import com.pridador.bbt.heroslideshow.HeroStaticImageFragment;
import com.pridador.bbt.home.HomeFragment;
import com.pridador.bbt.home.NewHomeFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = { HomeFragmentModule.class })
public interface HomeFragmentComponent {
    void inject(NewHomeFragment fragment);
    void inject(HeroStaticImageFragment staticImageFragment);
    void inject(HomeFragment fragment);
}
