/*
 * Carries either the list of nearest attractions or the error that prevented it, so a single
 * LiveData type reports both outcomes to observers.
 */
package com.pridador.bbt.explore.vm;

import com.pridador.bbt.common.base.viewmodel.LiveDataResult;
import com.pridador.bbt.model.IAttraction;

import java.util.List;

public class NearestAttractionResult extends LiveDataResult<List<IAttraction>> {

    public NearestAttractionResult(List<IAttraction> result) {
        super(result);
    }

    public NearestAttractionResult(Throwable exception) {
        super(exception);
    }

}
