/*
 * Holds one route as read from JSON, where Moshi maps the snake_case keys through @Json, and
 * stores it with Realm behind IRoute. Every getter turns a missing value into a sentinel, an empty
 * string for text and -1 for numbers, so callers of the interface never receive null.
 */
package com.pridador.bbt.model;

import com.pridador.bbt.model.db.IRoute;
import com.squareup.moshi.Json;

import io.realm.RealmObject;

import org.jetbrains.annotations.NotNull;

public class Route extends RealmObject implements IRoute {


    /**
     * Boxed so that a key absent from the JSON leaves null, which getId then reports as -1.
     */
    @Json(name = "id")
    private Integer id;

    @Json(name = "identifier")
    private String identifier;

    @Json(name = "order")
    private Integer order;

    @Json(name = "colour_hex")
    private String colourHex;

    @Json(name = "offset_coordinates")
    private String offsetCoordinates;

    @Json(name = "offset_directions")
    private String offsetDirections;




    @NotNull
    @Override
    public String getColourHex() {
            return colourHex == null ? "" : colourHex;
    }

    @Override
    public long getDbId() {
        // No database key is kept on this object, so this always reports -1.
        return -1;
    }

    @Override
    public int getId() {
        return id == null ? -1 : id;
    }

    @NotNull
    @Override
    public String getIdentifier() {
        return identifier == null ? "" : identifier;
    }

    @NotNull
    @Override
    public String getOffsetCoordinates() {
        return offsetCoordinates == null ? "" : offsetCoordinates;
    }

    @NotNull
    @Override
    public String getOffsetDirections() {
        return offsetDirections == null ? "" : offsetDirections;
    }

    @Override
    public int getOrder() {
        return order == null ? -1 : order;
    }

    public void setId(Integer id) {

        this.id = id;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }
}
