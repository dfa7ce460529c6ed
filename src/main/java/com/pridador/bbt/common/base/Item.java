/*
 * Declares an empty marker type that other classes can implement as a common base.
 */
package com.pridador.bbt.common.base;

public interface Item {
}
