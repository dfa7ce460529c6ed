/*
 * Groups a stream of single bus positions into batches for rendering. doWeHaveASet is called once
 * for each incoming position. When it returns true, the previous batch has been frozen and
 * getBusPositions returns a copy of it, while the incoming position starts the next batch.
 */
package com.pridador.bbt.bus;

import com.pridador.bbt.bus.model.BusPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class BusPositionCollector {

  private Map<Integer, BusPosition> positionsById;
  private List<BusPosition> latestBatch;
  private Set<Integer> busIds;

  public BusPositionCollector() {
    this.positionsById = new HashMap<>();
    this.latestBatch = new ArrayList<>();
    this.busIds = new HashSet<>();
  }

  public synchronized void clear() {
    this.positionsById.clear();
    this.busIds.clear();
  }

  /**
   * Are we ready to be rendered?
   *
   * @return true when a batch of positions is ready
   */
  public synchronized  boolean doWeHaveASet(BusPosition busPosition) {
    // Ready when ten positions are already held or this bus is already in the batch; e.g. ids 1,
    // 2, 3 then 2 again freezes [1, 2, 3] and the new 2 starts the next batch.
    boolean readyToRender = positionsById.size() >= 10 || positionsById.containsKey(busPosition.getId());
    // ok we have a set, lets render
    if (readyToRender) {
      Timber.d(
          "Sending off buses map size %d number of buses %d", positionsById.size(), busIds.size());
      latestBatch = new ArrayList<>(positionsById.values());
      positionsById.clear();
    }
    positionsById.put(busPosition.getId(), busPosition);
    busIds.add(busPosition.getId());

    return readyToRender;
  }

  public synchronized List<BusPosition> getBusPositions() {
    return new ArrayList<>(latestBatch);
  }
}
