/*
 * An empty class that carries the BindingBuildInfo annotation for data binding.
 */
package com.pridador.bbt;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {}
