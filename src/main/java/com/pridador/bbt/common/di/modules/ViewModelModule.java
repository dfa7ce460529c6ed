/*
 * Declares an abstract injection module with no binding methods of its own.
 */
package com.pridador.bbt.common.di.modules;

import dagger.Module;

@Module
public abstract class ViewModelModule {
}
