/*
 * Callbacks from AttractionAdapter: one for an image tap, and one for a favourite toggle with its
 * new checked state.
 */
package com.pridador.bbt.attractions;

import com.pridador.bbt.model.IAttraction;

public interface AttractionListener {

    void selected(IAttraction attraction);

    void setFavourite(IAttraction attraction, boolean favourite);

}
