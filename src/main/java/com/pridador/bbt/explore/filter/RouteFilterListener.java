/*
 * Callback for a route's filter checkbox being checked or unchecked.
 */
package com.pridador.bbt.explore.filter;

public interface RouteFilterListener {
    void filterSelection(Integer routeId, boolean checked);
}
