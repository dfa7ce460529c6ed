/*
 * Exposes one permission name string as a compile-time constant.
 */
package com.pridador.bbt;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.pridador.bbt.permission.C2D_MESSAGE";
    }
}
