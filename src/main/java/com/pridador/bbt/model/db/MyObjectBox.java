/*
 * Builds the ObjectBox schema for fourteen entities and hands it to a BoxStoreBuilder. createModel
 * calls one method per entity. Each method declares the entity's id and uid, its highest property
 * id, every property with a type code, id, uid and flags, and any to-many relation;
 * ModelBuilder.build then turns all of this into a byte model. builder() wraps those bytes and
 * registers each entity's EntityInfo singleton, in the same order as createModel. In every entity,
 * lastPropertyId names the property with the highest id, and the global last-id markers name the
 * highest entity, index and relation ids in use.
 */
package com.pridador.bbt.model.db;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

  /**
   * The type codes line up with the Java types in Disruption_: 6 is long, 9 is String, 1 is
   * boolean and 10 is Date, while 8 is used here only for lat and lon. Property ids run up to 31
   * and leave 16, 17, 20, 21 and 30 unused. lastPropertyId repeats isPinned's id and uid, and
   * declaration order does not follow id order.
   */
  private static void attractionEntity(ModelBuilder modelBuilder)
  {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Attraction");
    entityBuilder.id(5, 6691495139136913126L).lastPropertyId(31, 8593960672362739161L);
    entityBuilder.flags(1);
    // In every entity, exactly one property carries flags 1, the one used as the key; for
    // Disruption that is dbId, matching Disruption_.
    entityBuilder.property("dbId", 6).id(2, 2452231169249757084L).flags(1);
    entityBuilder.property("id", 6).id(1, 4927660448280763544L).flags(4);
    entityBuilder.property("proximateHubs", 9).id(3, 7334403445339392867L);
    entityBuilder.property("price", 9).id(4, 4989153982561462305L);
    entityBuilder.property("categories", 9).id(23, 5762151452786428570L);
    entityBuilder.property("facts", 9).id(5, 1838271724716127863L);
    entityBuilder.property("lookouts", 9).id(6, 254062555656032174L);
    entityBuilder.property("tags", 9).id(7, 2290100345286259046L);
    entityBuilder.property("name", 9).id(8, 1796181309953293732L);
    entityBuilder.property("openingTimes", 9).id(9, 9000913484507999513L);
    entityBuilder.property("overview", 9).id(10, 7718797220342837182L);
    entityBuilder.property("closureDates", 9).id(11, 5130599795319635170L);
    entityBuilder.property("offer", 9).id(12, 3454971301074081864L);
    entityBuilder.property("notes", 9).id(13, 779248114065060100L);
    entityBuilder.property("imageUrl", 9).id(14, 2463670141187521690L);
    entityBuilder.property("tourId", 6).id(15, 1552099254707123556L).flags(4);
    entityBuilder.property("lat", 8).id(25, 5532878246745827118L).flags(4);
    entityBuilder.property("lon", 8).id(27, 2536507630136590541L).flags(4);
    entityBuilder.property("inclusion", 1).id(18, 645151279731367566L).flags(4);
    entityBuilder.property("url", 9).id(19, 6039626136428616498L);
    entityBuilder.property("isFavourite", 1).id(24, 5012384580609738158L).flags(4);
    entityBuilder.property("isPinned", 1).id(31, 8593960672362739161L).flags(4);
    entityBuilder.property("promotionalMessage", 9).id(28, 6269753781969654801L);
    entityBuilder.property("isBuyNow", 1).id(29, 987356229445019911L).flags(4);
    // Relation properties use type 11 together with the target entity and relation name. Each one
    // gets its own index id, here 9 and 4, and no other property in the model reuses those
    // numbers.
    entityBuilder.property("attractionContactDetailsId", "ContactDetails", "attractionContactDetails", 11).id(26, 303940007595521993L).flags(1548).indexId(9, 2277658826874563839L);
    entityBuilder.property("cityId", "City", "city", 11).id(22, 6755235960129494366L).flags(1548).indexId(4, 6743469866668110720L);
    entityBuilder.entityDone();
  }

  /**
   * The key here is "id", not dbId. Property ids 1, 3, 4, 8 and 9 are unused, and lastPropertyId
   * names userInterestPrefs, id 14.
   */
  private static void onboardDataEntity(ModelBuilder modelBuilder)
  {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OnboardData");
    entityBuilder.id(4, 1405561973406246037L).lastPropertyId(14, 4421243666551936456L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(7, 1603386630469976683L).flags(1);
    entityBuilder.property("runMapTutorial", 1).id(2, 1125144637042545687L).flags(4);
    entityBuilder.property("isOnboardComplete", 1).id(5, 3339570258203450912L).flags(4);
    entityBuilder.property("isPushNotificationDecided", 1).id(6, 3710926571799932375L).flags(4);
    entityBuilder.property("startDateInMs", 6).id(11, 8638094313556074037L).flags(4);
    entityBuilder.property("selectedCityId", "City", "selectedCity", 11).id(10, 6493475449714861392L).flags(1548).indexId(8, 1824614930795764465L);
    entityBuilder.property("hasTicket", 1).id(12, 1219462772123843761L).flags(4);
    entityBuilder.property("travelWith", 9).id(13, 982010735067545237L);
    // This is a string column; OnboardDataCursor converts the list to text before writing it.
    entityBuilder.property("userInterestPrefs", 9).id(14, 4421243666551936456L);
    entityBuilder.entityDone();
  }

  /**
   * Entity id 10 and the eleven property ids match Disruption_ field by field, in the same order.
   * A change here needs the matching change there.
   */
  private static void disruptionEntity(ModelBuilder modelBuilder)
  {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Disruption");
    entityBuilder.id(10, 4668890418469489139L).lastPropertyId(11, 5178999881234526756L);
    entityBuilder.property("dbId", 6).id(1, 3466665673309194750L).flags(1);
    entityBuilder.property("id", 6).id(2, 8583086197198752532L).flags(4);
    entityBuilder.property("routeSetId", 6).id(3, 8612704429388206816L).flags(4);
    entityBuilder.property("scheduledStart", 10).id(4, 7303171702202948435L);
    entityBuilder.property("scheduledEnd", 10).id(5, 4588775440847060516L);
    entityBuilder.property("messageTitle", 9).id(6, 1323569185687155416L);
    entityBuilder.property("messageBody", 9).id(7, 3739625015726759124L);
    entityBuilder.property("messageHoursBefore", 6).id(8, 1055606038160582886L).flags(4);
    entityBuilder.property("severity", 9).id(9, 8434563767734702901L);
    entityBuilder.property("isOpened", 1).id(10, 3140701277340434825L).flags(4);
    entityBuilder.property("isDeleted", 1).id(11, 5178999881234526756L).flags(4);
    entityBuilder.entityDone();
  }

  /**
   * The key dbId carries property id 5, the highest, so lastPropertyId names it; id 1 is unused.
   * Attraction's attractionContactDetails relation targets this entity.
   */
  private static void contactDetailsEntity(ModelBuilder modelBuilder)
  {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ContactDetails");
    entityBuilder.id(6, 7780462744360423724L).lastPropertyId(5, 3715339166473030276L);
    entityBuilder.property("dbId", 6).id(5, 3715339166473030276L).flags(1);
    entityBuilder.property("telephone", 9).id(2, 5651540135257312756L);
    entityBuilder.property("address", 9).id(3, 2395395424003416122L);
    entityBuilder.property("website", 9).id(4, 2741487285534651610L);
    entityBuilder.entityDone();
  }

  /**
   * The key is the long "id", and the string cityId is a separate column. Id 12 is unused, and
   * isSatisfiChatEnabled holds the highest id, 16, even though it is not declared last.
   * Attraction, OnboardData, Route, Hub and Ticket all have to-one relations that target City.
   */
  private static void cityEntity(ModelBuilder modelBuilder)
  {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("City");
    entityBuilder.id(1, 4333050209694774774L).lastPropertyId(16, 3133338080507939811L);
    entityBuilder.property("id", 6).id(1, 191215146613821285L).flags(1);
    entityBuilder.property("cityId", 9).id(2, 6044643271149784161L);
    entityBuilder.property("name", 9).id(3, 7370593094335695583L);
    entityBuilder.property("latitude", 8).id(4, 5350904239892411523L).flags(4);
    entityBuilder.property("longitude", 8).id(5, 5886043445509338066L).flags(4);
    entityBuilder.property("buyUrl", 9).id(6, 9179454109499143617L);
    entityBuilder.property("published", 1).id(7, 1300156447981737390L).flags(4);
    entityBuilder.property("timeOffset", 5).id(8, 2889256480394837420L).flags(4);
    entityBuilder.property("headerImageUrl", 9).id(9, 5839960177397688982L);
    entityBuilder.property("heroImageUrl", 9).id(10, 8331709595690035684L);
    entityBuilder.property("isLiveGuideEnabled", 1).id(11, 1071026725777016121L).flags(4);
    entityBuilder.property("isFreshChatEnabled", 1).id(13, 4678977531169277153L).flags(4);
    entityBuilder.property("isSatisfiChatEnabled", 1).id(16, 3133338080507939811L).flags(4);
    entityBuilder.property("isTicketingEnabled", 1).id(14, 1331654521431040688L).flags(4);
    entityBuilder.property("isArrivalTimeEnabled", 1).id(15, 8455466146636193128L).flags(4);
    entityBuilder.entityDone();
  }

  /**
   * currentlyClosed has the highest id, 10, so lastPropertyId names it even though hubId, id 9, is
   * declared after it. hubId targets Hub and uses index id 6.
   */
  private static void stopEntity(ModelBuilder modelBuilder)
  {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Stop");
    entityBuilder.id(8, 5676698388491703344L).lastPropertyId(10, 3021827339949555274L);
    entityBuilder.flags(1);
    entityBuilder.property("dbId", 6).id(1, 6992622607465698698L).flags(1);
    entityBuilder.property("id", 5).id(2, 418726909256167414L).flags(4);
    entityBuilder.property("number", 5).id(3, 3505901297553383552L).flags(4);
    entityBuilder.property("frequency", 9).id(4, 1239242324302151425L);
    entityBuilder.property("routeId", 5).id(5, 4385356649289325791L).flags(4);
    entityBuilder.property("order", 5).id(6, 705549747068086249L).flags(4);
    entityBuilder.property("firstBusTime", 9).id(7, 7291195194933152160L);
    entityBuilder.property("lastBusTime", 9).id(8, 7935061143429955051L);
    entityBuilder.property("currentlyClosed", 1).id(10, 3021827339949555274L).flags(4);
    entityBuilder.property("hubId", "Hub", "hub", 11).id(9, 4790337887291686969L).flags(1548).indexId(6, 8235133673892960317L);
    entityBuilder.entityDone();
  }

  /**
   * Only property ids 1, 2, 3 and 7 are in use, and lastPropertyId names promotion, id 7. The
   * string "id" is an ordinary column; dbId is the key.
   */
  private static void cityDataEntity(ModelBuilder modelBuilder)
  {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CityData");
    entityBuilder.id(15, 748194983618994173L).lastPropertyId(7, 2087399655516841832L);
    entityBuilder.property("dbId", 6).id(1, 4690864546013900614L).flags(1);
    entityBuilder.property("id", 9).id(2, 1359693428452665780L);
    entityBuilder.property("heroImageUrl", 9).id(3, 5401679193607617800L);
    entityBuilder.property("promotion", 9).id(7, 2087399655516841832L);
    entityBuilder.entityDone();
  }

  /**
   * cityId targets City and uses index id 7. The ids run from 1 to 8 with no gaps.
   */
  private static void routeEntity(ModelBuilder modelBuilder)
  {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Route");
    entityBuilder.id(9, 8781756830332370170L).lastPropertyId(8, 2044411675826706110L);
    entityBuilder.flags(1);
    entityBuilder.property("dbId", 6).id(1, 7693806497679944112L).flags(1);
    entityBuilder.property("id", 5).id(2, 5378902641894147941L).flags(4);
    entityBuilder.property("identifier", 9).id(3, 9022431460802037874L);
    entityBuilder.property("order", 5).id(4, 1080095487591110889L).flags(4);
    entityBuilder.property("colourHex", 9).id(5, 3517842864018172752L);
    entityBuilder.property("offsetCoordinates", 9).id(6, 4892060448283812456L);
    entityBuilder.property("offsetDirections", 9).id(7, 8583525341486602230L);
    entityBuilder.property("cityId", "City", "city", 11).id(8, 2044411675826706110L).flags(1548).indexId(7, 2926046701886953859L);
    entityBuilder.entityDone();
  }

  /**
   * Three properties with ids 1 to 3 and no gaps, so lastPropertyId names realTimeBuses.
   */
  private static void serviceStatusEntity(ModelBuilder modelBuilder)
  {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ServiceStatus");
    entityBuilder.id(11, 381469730085272868L).lastPropertyId(3, 4587449098809145145L);
    entityBuilder.property("dbId", 6).id(1, 4393432003230455525L).flags(1);
    entityBuilder.property("arrivalTimeSystem", 9).id(2, 6200087705972830903L);
    entityBuilder.property("realTimeBuses", 9).id(3, 4587449098809145145L);
    entityBuilder.entityDone();
  }

  /**
   * Property ids 12 and 13 are unused, and internalImageUrl holds the highest id, 14. lat and lon
   * sit next to each other but have ids 6 and 11, so declaration order says nothing about ids.
   */
  private static void hubEntity(ModelBuilder modelBuilder)
  {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Hub");
    entityBuilder.id(7, 4079083163290228647L).lastPropertyId(14, 8176527493412522038L);
    entityBuilder.flags(1);
    entityBuilder.property("dbId", 6).id(1, 204251391758495288L).flags(1);
    entityBuilder.property("id", 5).id(2, 8765925845406844920L).flags(4);
    entityBuilder.property("name", 9).id(3, 7694298009115220594L);
    entityBuilder.property("address", 9).id(4, 275376645725933658L);
    entityBuilder.property("changeFor", 9).id(5, 5249061005571102507L);
    entityBuilder.property("lat", 8).id(6, 5909888985505144284L).flags(4);
    entityBuilder.property("lon", 8).id(11, 7307657510971227527L).flags(4);
    entityBuilder.property("description", 9).id(7, 8611386959857969969L);
    entityBuilder.property("closed", 1).id(8, 7336963930476089725L).flags(4);
    entityBuilder.property("routeId", 5).id(9, 2178061297579999286L).flags(4);
    entityBuilder.property("internalImageUrl", 9).id(14, 8176527493412522038L);
    // HubCursor writes this column from entity.city.getTargetId(), after first putting any unsaved
    // City.
    entityBuilder.property("cityId", "City", "city", 11).id(10, 6157808516912590858L).flags(1548).indexId(5, 8161004767693814064L);
    entityBuilder.entityDone();
  }

  /**
   * "id" and uuid are both strings, and dbId is the key. utcDate and expiryDate use type 6 like
   * other long columns but carry flags 2 instead of 4. Ids 5 to 8, 10, 11, 16 and 20 are unused,
   * and rebookingUuid holds the highest id, 25.
   */
  private static void bookingEntity(ModelBuilder modelBuilder)
  {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Booking");
    entityBuilder.id(12, 6854342684073174575L).lastPropertyId(25, 3007485232693053239L);
    entityBuilder.property("dbId", 6).id(1, 7669173527678811326L).flags(1);
    entityBuilder.property("id", 9).id(2, 4481483530830063626L);
    entityBuilder.property("uuid", 9).id(23, 7727885830101672974L);
    entityBuilder.property("productId", 9).id(19, 4094601604350772576L);
    entityBuilder.property("title", 9).id(3, 328897408805356878L);
    entityBuilder.property("location", 9).id(13, 591123208355084889L);
    entityBuilder.property("supplierReference", 9).id(4, 4364042716240794579L);
    entityBuilder.property("verification", 9).id(24, 7734467573498212561L);
    entityBuilder.property("rebookingUuid", 9).id(25, 3007485232693053239L);
    entityBuilder.property("status", 9).id(12, 6686748545105738145L);
    entityBuilder.property("hasNoActionNeeded", 1).id(17, 4802003013182938186L).flags(4);
    entityBuilder.property("coverImageUrl", 9).id(9, 5882969885293612104L);
    entityBuilder.property("hasUpgrade", 1).id(18, 4533625571855519553L).flags(4);
    entityBuilder.property("utcDate", 6).id(14, 3967130145650564078L).flags(2);
    entityBuilder.property("timeFrom", 9).id(15, 2140740350228515765L);
    entityBuilder.property("token", 9).id(21, 2718187937789957474L);
    entityBuilder.property("expiryDate", 6).id(22, 5109995528718899365L).flags(2);
    entityBuilder.entityDone();
  }

  /**
   * Five properties with ids 1 to 5 and the long "id" as key.
   */
  private static void promotionEntity(ModelBuilder modelBuilder)
  {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Promotion");
    entityBuilder.id(14, 4783731275061369833L).lastPropertyId(5, 3744616125233799348L);
    entityBuilder.property("id", 6).id(1, 3079498061168164869L).flags(1);
    entityBuilder.property("name", 9).id(2, 7581444788782698661L);
    entityBuilder.property("overview", 9).id(3, 1273172479658883821L);
    entityBuilder.property("buyNow", 1).id(4, 9046795036717059170L).flags(4);
    entityBuilder.property("imageUrl", 9).id(5, 3744616125233799348L);
    entityBuilder.entityDone();
  }

  private static void ticketEntity(ModelBuilder modelBuilder)
  {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Ticket");
    // Entity id 2 and the property ids must match Ticket_; lastPropertyId 14 is myCityId, and 13
    // belongs to no property.
    entityBuilder.id(2, 6547957431979858083L).lastPropertyId(14, 2384494822619942616L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 7889520886817221179L).flags(1);
    entityBuilder.property("ticketId", 9).id(2, 8493597875428598829L);
    entityBuilder.property("bookingReference", 9).id(3, 127174251195119507L);
    entityBuilder.property("apiState", 9).id(4, 4049414918320976959L);
    entityBuilder.property("ticketType", 9).id(5, 3824967135264304223L);
    entityBuilder.property("leadPassenger", 9).id(6, 8961452109078446369L);
    entityBuilder.property("qrCode", 9).id(7, 4932738510500959343L);
    entityBuilder.property("validFrom", 10).id(8, 6318497439024915733L);
    entityBuilder.property("validTill", 10).id(9, 3997337818685419638L);
    entityBuilder.property("usageInDays", 5).id(10, 8952994699818702216L).flags(4);
    entityBuilder.property("usageFrom", 10).id(11, 5861601529434513834L);
    entityBuilder.property("usageTill", 10).id(12, 2312189219618187934L);
    // The index uid here repeats the one passed to lastIndexId in createModel, so both must change
    // together.
    entityBuilder.property("myCityId", "City", "myCity", 11).id(14, 2384494822619942616L).flags(1548).indexId(16, 477090946685687758L);
    // The to-many embeddedData has no column; relation id 1 is the one Ticket_ names.
    entityBuilder.relation("embeddedData", 1, 2815403715475419183L, 3, 4534320719345254990L);
    entityBuilder.entityDone();
  }

  /**
   * Entity id 3 and its uid are the target that Ticket's embeddedData relation names, so changing
   * either one breaks that link. The key is "id", and embeddedId is a separate long column.
   */
  private static void ticketEmbeddedDataEntity(ModelBuilder modelBuilder)
  {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TicketEmbeddedData");
    entityBuilder.id(3, 4534320719345254990L).lastPropertyId(6, 7570471061404253386L);
    entityBuilder.property("id", 6).id(1, 6964848992221769277L).flags(1);
    entityBuilder.property("embeddedId", 6).id(2, 7493248296628331806L).flags(4);
    entityBuilder.property("attractionName", 9).id(3, 1345903402254269700L);
    entityBuilder.property("passengers", 9).id(4, 3196424464935525749L);
    entityBuilder.property("quantity", 9).id(5, 5853568449446084825L);
    entityBuilder.property("isInclusion", 1).id(6, 7570471061404253386L).flags(4);
    entityBuilder.entityDone();
  }

  /**
   * Entity ids are not contiguous: 1 to 12, 14 and 15 are used, and 13 is not.
   */
  private static byte[] createModel() {
    // CityData has the highest entity id, so its id 15 and uid are repeated here.
    ModelBuilder modelBuilder = new ModelBuilder();
    modelBuilder.lastEntityId(15, 748194983618994173L);
    // Highest index id issued; the indexes declared below use 4 to 9 and 16.
    modelBuilder.lastIndexId(16, 477090946685687758L);
    // This matches the one relation in the model, Ticket.embeddedData, by both id and uid.
    modelBuilder.lastRelationId(1, 2815403715475419183L);
    // Each call opens an entity and closes it with entityDone before the next call starts, so
    // these calls must stay one at a time.
    contactDetailsEntity(modelBuilder);
    onboardDataEntity(modelBuilder);
    disruptionEntity(modelBuilder);
    cityEntity(modelBuilder);
    stopEntity(modelBuilder);
    cityDataEntity(modelBuilder);
    routeEntity(modelBuilder);
    serviceStatusEntity(modelBuilder);
    hubEntity(modelBuilder);
    attractionEntity(modelBuilder);
    bookingEntity(modelBuilder);
    promotionEntity(modelBuilder);
    ticketEntity(modelBuilder);
    ticketEmbeddedDataEntity(modelBuilder);
    // The resulting bytes are the only schema that BoxStoreBuilder receives from this class.
    return modelBuilder.build();
  }

  /**
   * Builder for {@link io.objectbox.BoxStore}.
   */
  public static io.objectbox.BoxStoreBuilder builder() {
    // The byte model and the registered EntityInfo singletons must describe the same entities.
    // There is one registration for each of the fourteen entities declared in createModel.
    BoxStoreBuilder builder = new BoxStoreBuilder(createModel());
    builder.entity(com.pridador.bbt.model.db.ContactDetails_.__INSTANCE);
    builder.entity(com.pridador.bbt.model.db.OnboardData_.__INSTANCE);
    builder.entity(com.pridador.bbt.model.db.Disruption_.__INSTANCE);
    builder.entity(com.pridador.bbt.model.db.City_.__INSTANCE);
    builder.entity(com.pridador.bbt.model.db.Stop_.__INSTANCE);
    builder.entity(com.pridador.bbt.model.db.CityData_.__INSTANCE);
    builder.entity(com.pridador.bbt.model.db.Route_.__INSTANCE);
    builder.entity(com.pridador.bbt.model.db.ServiceStatus_.__INSTANCE);
    builder.entity(com.pridador.bbt.model.db.Hub_.__INSTANCE);
    builder.entity(com.pridador.bbt.model.db.Attraction_.__INSTANCE);
    builder.entity(com.pridador.bbt.model.db.Booking_.__INSTANCE);
    builder.entity(com.pridador.bbt.model.db.Promotion_.__INSTANCE);
    builder.entity(com.pridador.bbt.model.db.Ticket_.__INSTANCE);
    builder.entity(com.pridador.bbt.model.db.TicketEmbeddedData_.__INSTANCE);
    return builder;
  }
}
