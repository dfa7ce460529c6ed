/*
 * Repository for ContactDetails. The injected constructor takes a ready Realm, while the plain one
 * leaves db unset until enableAccess.
 */
package com.pridador.bbt.repository.repos;

import com.pridador.bbt.model.ContactDetails;

import io.realm.Realm;

import javax.inject.Inject;

public class ContactDetailsRepo extends BBTRepository<ContactDetails> {

  @Inject
  public ContactDetailsRepo(Realm realm) {
    super(ContactDetails.class, realm);
  }

  public ContactDetailsRepo() {
    super(ContactDetails.class);
  }
}
