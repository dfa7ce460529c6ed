/*
 * Runtime-retained injection scope marking bindings shared within its annotated component.
 */
package com.pridador.bbt.common.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {}
