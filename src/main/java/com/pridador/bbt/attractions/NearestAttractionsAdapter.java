/*
 * Shows attractions in a RecyclerView grid of cells and reports taps as a stream. The adapter owns
 * an internal list, which it fills from the constructor or from setAttractions().
 * onCreateViewHolder inflates a cell, and onBindViewHolder hands the attraction at that position
 * to the holder. Each holder keeps the attraction it last bound. On a tap it pushes that
 * attraction into a subject shared by all holders, and subscribers see it through
 * selectedAttraction.
 */
package com.pridador.bbt.attractions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridador.bbt.R;
import com.pridador.bbt.map.dto.Attraction;
import com.pridador.bbt.util.PicassoInitializer;
import com.squareup.picasso.RequestCreator;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class NearestAttractionsAdapter extends RecyclerView.Adapter<NearestAttractionsAdapter.ViewHolder> {

  private final PublishSubject<Attraction> selectionSubject;

  /**
   * The adapter copies items into its own list, so later changes to a caller's list do not show
   * until setAttractions() is called again.
   */
  private final List<Attraction> attractions = new ArrayList<>();
  public Observable<Attraction> selectedAttraction;

  {
    // The instance initializer runs before the body of either constructor, so the subject and its
    // observable exist however the adapter was built. hide() lets subscribers listen without being
    // able to push items into the subject themselves.
    selectionSubject = PublishSubject.create();
    selectedAttraction = selectionSubject.hide();
  }

  public NearestAttractionsAdapter() {
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    private final ImageView imageView;
    private final TextView nameView;
    private final View buyTicketView;
    private Attraction attraction;

    public ViewHolder(View view) {
      super(view);
      imageView = view.findViewById(R.id.nearby_attraction_image);
      nameView = view.findViewById(R.id.nearby_attraction_name);
      buyTicketView = view.findViewById(R.id.buy_ticket_view);
      // The listener is attached once per holder. Because holders are recycled, a tap reports
      // whatever attraction was bound last, not the one shown when the holder was created.
      view.setOnClickListener(this::onViewClicked);
    }

    public void setAttraction(final Attraction attraction) {
      this.attraction = attraction;
      // getImage() must not return null, since isEmpty() is called on it. An empty string counts
      // as "no image".
      if (!attraction.getImage().isEmpty()) {
        final RequestCreator load = PicassoInitializer.get().load(attraction.getImage());
        load.centerCrop().fit().into(imageView);
      } else {
        // A recycled view may still have a load running from its previous attraction. Cancelling
        // that load stops an old picture from arriving after the view has been cleared.
        PicassoInitializer.get().cancelRequest(imageView);
        imageView.setImageDrawable(null);
      }
      nameView.setText(attraction.getTitle());
      if (!attraction.isBuyNow()) {
        buyTicketView.setVisibility(View.GONE);
      } else {
        buyTicketView.setVisibility(View.VISIBLE);
      }
    }

    private void onViewClicked(final View v) {
      // Every holder feeds the same subject, so one subscription to selectedAttraction receives
      // taps from all cells.
      selectionSubject.onNext(attraction);
    }
  }

  public NearestAttractionsAdapter(final List<Attraction> initialAttractions) {
    // The view is not attached yet, so no change notification is needed here.
    attractions.addAll(initialAttractions);
  }

  public void setAttractions(final List<Attraction> attractions) {
    this.attractions.clear();
    this.attractions.addAll(attractions);
    // Redraws every visible cell, because the whole list may have changed.
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    holder.setAttraction(attractions.get(position));
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.near_attraction_grid_cell, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return attractions.size();
  }
}
