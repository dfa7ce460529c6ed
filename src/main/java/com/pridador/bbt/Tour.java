package com.pridador.bbt;

import java.util.ArrayList;
import java.util.List;

/**
 * One tour bundle of Data.bundle_selection: its name and its highlights, the attractions that the
 * overview lists, in list order.
 */
public class Tour {

	private String name;

	private List<Attraction> highlights = new ArrayList<Attraction>();

	public String getName() {
		return name;
	}

	public List<Attraction> getHighlights() {
		return highlights;
	}
}
