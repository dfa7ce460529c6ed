/*
 * Feeds attraction tiles to a grid and turns tile taps into requested selection changes. Every
 * holder pushes its taps into one subject. attractionSelected pairs each tapped attraction with
 * the opposite of its current membership in selectedItems, and that selection list changes only
 * through setSelectedItems.
 */
package com.pridador.bbt.onboarding.attractions;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridador.bbt.R;
import com.pridador.bbt.common.base.support.BaseAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class OnboardingInterestPrefAdapter extends BaseAdapter<Attraction, AttractionViewHolder> {

  private List<Attraction> selectedItems = new ArrayList<>();

  private PublishSubject<Attraction> attractionSubject = PublishSubject.create();

  /**
   * Map a clicked attraction to its toggled selection state and emit it via
   * {@link Observable}.
   */
  public Observable<Pair<Attraction, Boolean>> attractionSelected() {
    // Membership is checked when the tap arrives, using Attraction's equality: if selectedItems
    // holds A, a tap on A yields (A, false), otherwise (A, true). Taps made while nobody is
    // subscribed are not replayed.
    return attractionSubject.map(attraction -> new Pair<>(attraction, !selectedItems.contains(attraction)));
  }

  public void setSelectedItems(List<Attraction> attractions) {
    // Replaces the whole selection and rebinds every row so the highlights match the new list.
    selectedItems.clear();
    selectedItems.addAll(attractions);
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(@NonNull AttractionViewHolder holder, int position) {
    Attraction attraction = data.get(position);
    holder.update(attraction, selectedItems.contains(attraction));
  }

  @NonNull
  @Override
  public AttractionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.attraction_item_view, parent, false);
    return new AttractionViewHolder(v,attractionSubject);
  }
}
