/*
 * Pairs a boolean flag with a possibly null city, with the flag first.
 */
package com.pridador.bbt.map

import com.pridador.bbt.model.db.ICity

internal object TutorialPairer : (Boolean, ICity?) -> Pair<Boolean, ICity?> {
    override fun invoke(b: Boolean, city: ICity?) = Pair(b, city)
}
