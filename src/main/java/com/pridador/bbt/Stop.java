package com.pridador.bbt;

/**
 * One route's stop at a Hub: the route colour ("red", "green", "yellow" or "blue") and the stop's
 * number on that route.
 */
public class Stop {

	private String color;

	private int number;

	public String getColor() {
		return color;
	}

	public int getNumber() {
		return number;
	}
}
