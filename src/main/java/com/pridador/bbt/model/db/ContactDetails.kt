/*
 * ObjectBox entity for phone, address and website, built either from its fields or copied from any
 * `IContactDetails`.
 */
package com.pridador.bbt.model.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class ContactDetails(
    @Id var dbId: Long = 0L,
    override var telephone: String = "",
    override var address: String = "",
    override var website: String = ""
) : IContactDetails {
    /**
     * The copy leaves `dbId` at 0, so saving it adds a new row.
     */
    constructor(copy: IContactDetails) : this(
        telephone = copy.telephone,
        address = copy.address,
        website = copy.website
    )
}
