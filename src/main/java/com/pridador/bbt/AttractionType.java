/*
 * Attraction categories; AttractionInfo maps each one to a title and button image.
 */
package com.pridador.bbt;

public enum AttractionType {
	LANDMARK, ATTRACTION, SHOPPING, DINING, INCLUSION
}
