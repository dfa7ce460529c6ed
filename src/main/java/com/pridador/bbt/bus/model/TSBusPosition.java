/*
 * Pairs a bus position and its route colour with a millisecond timestamp that is taken at
 * construction and reset by updateTS, so getMsecsSinceLastUpdate measures the time since the last
 * refresh.
 */
package com.pridador.bbt.bus.model;

public class TSBusPosition {

  private BusPosition busPosition;
  private int routeColour;
  private long lastUpdateTime;

  public TSBusPosition(BusPosition busPosition, int routeColour) {
    this.busPosition = busPosition;
    this.routeColour = routeColour;
    this.lastUpdateTime = System.currentTimeMillis();
  }

  public BusPosition getBusPosition() {
    return busPosition;
  }

  /**
   * Based on the wall clock, so a change to the device clock can make this negative.
   */
  public long getMsecsSinceLastUpdate() {
    return System.currentTimeMillis() - lastUpdateTime;
  }

  public int getRouteColour() {
    return routeColour;
  }

  public void setBusPosition(BusPosition busPosition) {
    this.busPosition = busPosition;
  }

  public void setRouteColour(int routeColour) {
    this.routeColour = routeColour;
  }

  public void updateTS() {
    this.lastUpdateTime = System.currentTimeMillis();
  }
}
