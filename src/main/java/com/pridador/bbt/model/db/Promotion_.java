/*
 * Describes the Promotion entity to the ObjectBox store: its name, entity id 14, five properties,
 * the id property and the factory for PromotionCursor. The EntityInfo getters return these static
 * constants. PromotionCursor reads its property ids and id getter from here, so both classes must
 * change together.
 */
package com.pridador.bbt.model.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Promotion_ implements EntityInfo<Promotion> {

  public static final String __DB_NAME = "Promotion";

  public static final int __ENTITY_ID = 14;

  public static final String __ENTITY_NAME = "Promotion";

  public static final Class<Promotion> __ENTITY_CLASS = Promotion.class;

  /**
   * Hands the store a factory that builds PromotionCursor, the class that performs put for this
   * entity.
   */
  public static final CursorFactory<Promotion> __CURSOR_FACTORY = new PromotionCursor.Factory2();

  @Internal
  static final PromotionIdGetter __ID_GETTER = new PromotionIdGetter();

  /**
   * Must come before the Property fields, since each of them takes __INSTANCE while the static
   * initializers run from top to bottom.
   */
  public final static Promotion_ __INSTANCE = new Promotion_();

  /**
   * The ordinals run 0 to 4 in array order and the property ids run 1 to 5. id is the only
   * property marked as the id.
   */
  public final static Property<Promotion> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static Property<Promotion> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

  public final static Property<Promotion> overview = new Property<>(__INSTANCE, 2, 3, String.class, "overview");

  /**
   * Declared as a boolean here, while PromotionCursor writes it as 1 or 0 into a numeric slot.
   */
  public final static Property<Promotion> buyNow = new Property<>(__INSTANCE, 3, 4, boolean.class, "buyNow");

  public final static Property<Promotion> imageUrl = new Property<>(__INSTANCE, 4, 5, String.class, "imageUrl");

  @SuppressWarnings("unchecked")
  public final static Property<Promotion>[] __ALL_PROPERTIES = new Property[]{
      id,
      name,
      overview,
      buyNow,
      imageUrl
  };

  public final static Property<Promotion> __ID_PROPERTY = id;

  @Override
  public Property<Promotion>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<Promotion> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<Promotion> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<Promotion> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<Promotion> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  /**
   * Returns getId(), the value that PromotionCursor.put passes to the store and then overwrites
   * with the id it assigns.
   */
  @Internal
  static final class PromotionIdGetter implements IdGetter<Promotion> {
    @Override
    public long getId(Promotion object) {
      return object.getId();
    }
  }
}
