package com.pridador.bbt;

import java.util.ArrayList;
import java.util.List;

/**
 * A place where buses stop, with one Stop per route that serves it. The pixel position is on the
 * stylised map image, and the pin is the drawable that marks it there.
 */
public class Hub {

	private int pixel_x;

	private int pixel_y;

	private int pin_res;

	private List<Stop> stops = new ArrayList<Stop>();

	public int getPixel_x() {
		return pixel_x;
	}

	public int getPixel_y() {
		return pixel_y;
	}

	public int getPin_res() {
		return pin_res;
	}

	public List<Stop> getStops() {
		return stops;
	}
}
