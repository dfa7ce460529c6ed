package com.pridador.bbt.error;

/**
 * The category that an {@link ErrorCategoryException} carries. Its one user reads no member of it.
 */
public enum ErrorCategory {
}
