/*
 * Writes Attraction entities into an ObjectBox store. AttractionCursorFactory creates the cursor
 * for a transaction. put first stores any new ContactDetails or City targets. It then sends the
 * entity's properties to native code in five collect calls, which must start with PUT_FLAG_FIRST
 * and end with PUT_FLAG_COMPLETE, and writes the returned ID back into the entity. Column ids come
 * from the property metadata in Attraction_, and per-cursor converters turn list-valued fields
 * into strings before they are sent.
 */
package com.pridador.bbt.model.db;

import com.pridador.bbt.model.db.converter.IntGsonConverter;
import com.pridador.bbt.model.db.converter.StringGsonConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * CAUTION: Generated code; do not touch. Cursor implementation for {@link Attraction} entity.
 */
public final class AttractionCursor extends Cursor<Attraction> {

  /**
   * Reached through Attraction_.__CURSOR_FACTORY; each call wraps the given native cursor handle
   * in a new AttractionCursor bound to that transaction and store.
   */
  @Internal
  static final class AttractionCursorFactory implements CursorFactory<Attraction> {
    @Override
    public Cursor<Attraction> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new AttractionCursor(tx, cursor, boxStore);
    }
  }

  /**
   * Resolves the box ID from dbId, not from the separate id property whose column is idColumn.
   */
  private static final Attraction_.AttractionIdGetter idGetter = Attraction_.idGetter;

  /**
   * Column of the entity's own id property, a plain long stored like any other field; the box key
   * is dbId.
   */
  private static final int idColumn = Attraction_.id.id;

  /**
   * Each column constant copies the property id from Attraction_, the third Property constructor
   * argument, so lat's column is 25 and isPinned's is 31. These numbers, not the field order, tell
   * the native layer which property a value belongs to.
   */
  private static final int proximateHubsColumn = Attraction_.proximateHubs.id;
  private static final int priceColumn = Attraction_.price.id;
  private static final int categoriesColumn = Attraction_.categories.id;
  private static final int factsColumn = Attraction_.facts.id;
  private static final int lookoutsColumn = Attraction_.lookouts.id;
  private static final int tagsColumn = Attraction_.tags.id;
  private static final int nameColumn = Attraction_.name.id;
  private static final int openingTimesColumn = Attraction_.openingTimes.id;
  private static final int overviewColumn = Attraction_.overview.id;
  private static final int closureDatesColumn = Attraction_.closureDates.id;
  private static final int offerColumn = Attraction_.offer.id;
  private static final int notesColumn = Attraction_.notes.id;
  private static final int imageUrlColumn = Attraction_.imageUrl.id;
  private static final int tourIdColumn = Attraction_.tourId.id;
  private static final int latColumn = Attraction_.lat.id;
  private static final int lonColumn = Attraction_.lon.id;
  private static final int inclusionColumn = Attraction_.inclusion.id;
  private static final int urlColumn = Attraction_.url.id;
  private static final int isFavouriteColumn = Attraction_.isFavourite.id;
  private static final int isPinnedColumn = Attraction_.isPinned.id;
  private static final int promotionalMessageColumn = Attraction_.promotionalMessage.id;
  private static final int isBuyNowColumn = Attraction_.isBuyNow.id;
  private static final int attractionContactDetailsIdColumn = Attraction_.attractionContactDetailsId.id;
  private static final int cityIdColumn = Attraction_.cityId.id;

  /**
   * Instance converters turn the List fields into strings for the string slots of the collect
   * calls; proximateHubs holds integers and the other five hold strings.
   */
  private final IntGsonConverter proximateHubsConverter = new IntGsonConverter();
  private final StringGsonConverter priceConverter = new StringGsonConverter();
  private final StringGsonConverter categoriesConverter = new StringGsonConverter();
  private final StringGsonConverter factsConverter = new StringGsonConverter();
  private final StringGsonConverter lookoutsConverter = new StringGsonConverter();
  private final StringGsonConverter tagsConverter = new StringGsonConverter();


  /**
   * The metadata instance passed up ties this cursor to the Attraction entity type.
   */
  public AttractionCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Attraction_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(Attraction entity) {
    return idGetter.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(Attraction entity) {
    // Relation targets are stored before the entity so that getTargetId in the later collect calls
    // returns the ID of a just-saved ContactDetails or City rather than an unassigned one. The
    // target cursor shares this transaction and is closed in finally even if the put fails.
    ToOne<ContactDetails> contactDetailsToOne = entity.attractionContactDetails;
    if (contactDetailsToOne != null && contactDetailsToOne.internalRequiresPutTarget()) {
      Cursor<ContactDetails> targetCursor = getRelationTargetCursor(ContactDetails.class);
      try {
        contactDetailsToOne.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    // Same step for the city relation; a null ToOne, or one whose target needs no put, is skipped.
    ToOne<City> cityToOne = entity.city;
    if (cityToOne != null && cityToOne.internalRequiresPutTarget()) {
      Cursor<City> targetCursor = getRelationTargetCursor(City.class);
      try {
        cityToOne.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }

    // For every nullable field the column id becomes 0 when the value is null, and the native
    // collect ignores a slot with column 0, so the property is left unset. The converter is only
    // called for non-null lists: for example, a null price gives argPrice 0 and argPriceFlex null.
    int argProximateHubs;

    List<Integer> proximateHubsValue = entity.getProximateHubs();
    argProximateHubs = proximateHubsValue != null ? proximateHubsColumn : 0;
    String argProximateHubsFlex = argProximateHubs != 0 ? proximateHubsConverter.convertToDatabaseValue(proximateHubsValue) : null;
    int argPrice;

    List<String> priceValue = entity.getPrice();
    argPrice = priceValue != null ? priceColumn : 0;
    String argPriceFlex = argPrice != 0 ? priceConverter.convertToDatabaseValue(priceValue) : null;
    int argCategories;

    List<String> categoriesValue = entity.getCategories();
    argCategories = categoriesValue != null ? categoriesColumn : 0;
    String argCategoriesFlex = argCategories != 0 ? categoriesConverter.convertToDatabaseValue(categoriesValue) : null;
    int argFacts;

    List<String> factsValue = entity.getFacts();
    argFacts = factsValue != null ? factsColumn : 0;
    String argFactsFlex = argFacts != 0 ? factsConverter.convertToDatabaseValue(factsValue) : null;
    // The first call opens the put with PUT_FLAG_FIRST; key 0 here is a placeholder, since only
    // the completing call carries the entity's key.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
            argProximateHubs, argProximateHubsFlex, argPrice, argPriceFlex,
            argCategories, argCategoriesFlex, argFacts, argFactsFlex);

    int argLookouts;

    List<String> lookoutsValue = entity.getLookouts();
    argLookouts = lookoutsValue != null ? lookoutsColumn : 0;
    String argLookoutsFlex = argLookouts != 0 ? lookoutsConverter.convertToDatabaseValue(lookoutsValue) : null;
    int argTags;

    List<String> tagsValue = entity.getTags();
    argTags = tagsValue != null ? tagsColumn : 0;
    String argTagsFlex = argTags != 0 ? tagsConverter.convertToDatabaseValue(tagsValue) : null;
    int argName;

    String nameValue = entity.getName();
    argName = nameValue != null ? nameColumn : 0;
    int argOpeningTimes;

    String openingTimesValue = entity.getOpeningTimes();
    argOpeningTimes = openingTimesValue != null ? openingTimesColumn : 0;
    // Middle calls pass flag 0 to append to the put already in progress. Each takes at most four
    // string slots, which is why the string fields are split into groups.
    collect400000(cursor, 0, 0,
            argLookouts, argLookoutsFlex, argTags, argTagsFlex,
            argName, nameValue, argOpeningTimes, openingTimesValue);

    int argOverview;

    String overviewValue = entity.getOverview();
    argOverview = overviewValue != null ? overviewColumn : 0;
    int argClosureDates;

    String closureDatesValue = entity.getClosureDates();
    argClosureDates = closureDatesValue != null ? closureDatesColumn : 0;
    int argOffer;

    String offerValue = entity.getOffer();
    argOffer = offerValue != null ? offerColumn : 0;
    int argNotes;

    String notesValue = entity.getNotes();
    argNotes = notesValue != null ? notesColumn : 0;
    collect400000(cursor, 0, 0,
            argOverview, overviewValue, argClosureDates, closureDatesValue,
            argOffer, offerValue, argNotes, notesValue);

    int argImageUrl;

    String imageUrlValue = entity.getImageUrl();
    argImageUrl = imageUrlValue != null ? imageUrlColumn : 0;
    int argUrl;

    String urlValue = entity.getUrl();
    argUrl = urlValue != null ? urlColumn : 0;
    int argPromotionalMessage;

    String promotionalMessageValue = entity.getPromotionalMessage();
    argPromotionalMessage = promotionalMessageValue != null ? promotionalMessageColumn : 0;
    // This mixed call fills three string slots and leaves the byte-array slot empty (0, null). It
    // sends id, tourId and the contact-details target ID as longs, and inclusion, isFavourite and
    // isPinned as ints of 1 or 0. It skips the float slot and sends lat as a double.
    collect313311(cursor, 0, 0,
            argImageUrl, imageUrlValue, argUrl, urlValue,
            argPromotionalMessage, promotionalMessageValue, 0, null,
            idColumn, entity.getId(), tourIdColumn, entity.getTourId(),
            attractionContactDetailsIdColumn, entity.attractionContactDetails.getTargetId(),
            inclusionColumn, entity.getInclusion() ? 1 : 0, isFavouriteColumn, entity.isFavourite() ? 1 : 0,
            isPinnedColumn, entity.isPinned() ? 1 : 0,
            0, 0, latColumn, entity.getLat());
    // The completing call carries the key: a getDbId() of 0 asks the store to assign a new ID, and
    // any other value overwrites that object. It adds the city target ID, isBuyNow as a long of 1
    // or 0, and lon, and returns the ID actually used.
    long id = collect313311(cursor, entity.getDbId(), PUT_FLAG_COMPLETE,
            0, null, 0, null,
            0, null, 0, null,
            cityIdColumn, entity.city.getTargetId(), isBuyNowColumn, entity.isBuyNow() ? 1 : 0,
            0, 0,
            0, 0, 0, 0,
            0, 0,
            0, 0, lonColumn, entity.getLon());
    // Writing the ID back means a second put of the same object updates it instead of inserting a
    // copy.
    entity.setDbId(id);
    attachBoxStore(entity);
    return id;
  }

  /**
   * Links the entity to the store this cursor belongs to, using boxStoreForEntities from the
   * Cursor base class.
   */
  private void attachBoxStore(Attraction entity){
        entity.__boxStore = boxStoreForEntities;
  }
}
