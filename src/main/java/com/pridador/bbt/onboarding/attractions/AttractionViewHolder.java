/*
 * Renders one attraction tile in the onboarding interests grid and reports taps on it. The adapter
 * calls update with an attraction and whether it is selected, which stores the attraction and
 * repaints the name, background and icon for that state. A tap on the container pushes the stored
 * attraction into a subject that the adapter passes to every holder it creates.
 */
package com.pridador.bbt.onboarding.attractions;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridador.bbt.R;

import io.reactivex.subjects.Subject;

public class AttractionViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener {

  @BindView(R.id.attraction_image)
  ImageView attractionImage;
  @BindView(R.id.attraction_name)
  TextView attractionName;
  @BindView(R.id.attraction_item_container)
  ViewGroup container;

  /**
   * Shared with every other holder from the same adapter, so one stream carries the taps from the
   * whole grid.
   */
  private final Subject<Attraction> itemClicks;
  private Attraction attraction;
  private Context context;

  AttractionViewHolder(View itemView, Subject<Attraction> itemClicks) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.itemClicks = itemClicks;
    container.setOnClickListener(this);
    context = itemView.getContext();
  }

  /**
   * Reads icon resources from the bound attraction, so this is only valid after update has stored
   * one.
   */
  private void showSelectedState() {
    container.setBackgroundResource(R.drawable.selected_state);
    attractionName.setTextColor(context.getResources().getColor(R.color.white));
    attractionImage.setImageDrawable(ContextCompat.getDrawable(context,attraction.getIconResSelected()));
  }

  private void showUnselectedState() {
    container.setBackgroundResource(R.drawable.unselected_state);
    attractionName.setTextColor(context.getResources().getColor(R.color.unselected_grey));
    attractionImage.setImageDrawable(ContextCompat.getDrawable(context,attraction.getIconResUnselected()));
  }

  @Override
  public void onClick(View v) {
    // Emits the attraction from the latest update, not the first one bound, because the holder is
    // reused for other rows.
    itemClicks.onNext(attraction);
  }

  public void update(Attraction attraction, boolean isSelected) {
    this.attraction = attraction;
    attractionName.setText(attraction.getName());

    // Show the selected or unselected state
    if (isSelected) {
      // The two branches set the same three properties, so a recycled tile never keeps the look of
      // its previous row.
      showSelectedState();
    } else {
      showUnselectedState();
    }
  }
}
