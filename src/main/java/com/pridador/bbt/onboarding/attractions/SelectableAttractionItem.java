package com.pridador.bbt.onboarding.attractions;

/**
 * An interest the user can pick during onboarding, known by its display name.
 */
public interface SelectableAttractionItem {
    String getName();
}
