/*
 * Lists the available cities as tiles whose icon, background and text colour react to presses.
 * onCreateViewHolder inflates a tile. onBindViewHolder wires the container's click to the base
 * adapter's onItemClicked and calls bindCity, which builds new state-list drawables from the
 * city's icons in Cities and from the default background. The fixedWidth flag given at
 * construction decides whether a tile's root keeps its layout width or is stretched to its parent.
 */
package com.pridador.bbt.onboarding.city;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridador.bbt.R;
import com.pridador.bbt.common.base.support.BaseAdapter;
import com.pridador.bbt.model.db.ICity;
import com.pridador.bbt.changecity.Cities;

/**
 * Onboarding adapter that show different cities available
 */
public class OnboardingCityAdapter extends BaseAdapter<ICity, OnboardingCityAdapter.CityViewHolder> {

  private boolean fixedWidth;
  private Context context;

  public OnboardingCityAdapter(Context context, boolean fixedWidth) {
    this.context = context;
    this.fixedWidth = fixedWidth;
  }

  @Override
  public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
    ICity item = data.get(position);
    // The position is read when the tap happens, not at bind time, so a tile moved by later
    // inserts or removals reports where it is now. getAdapterPosition returns NO_POSITION (-1)
    // when the holder has no current position.
    holder.cityContainer.setOnClickListener(view -> onItemClicked(holder.getAdapterPosition()));
    holder.bindCity(item);
  }

  @NonNull
  @Override
  public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.onboarding_city_view_item, parent, false);
    return new CityViewHolder(v);
  }

  /**
   * An inner class, not a static one, so bindCity can read the adapter's context and fixedWidth.
   */
  class CityViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.city_item_root)
    CardView cityRoot;
    @BindView(R.id.city_item_container)
    ConstraintLayout cityContainer;
    @BindView(R.id.city_name)
    TextView cityName;
    @BindView(R.id.city_image)
    ImageView cityImage;

    CityViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    void bindCity(ICity city) {
      // Only the false case changes the width; with true, the width from the inflated layout
      // stays.
      if (!fixedWidth) {
        cityRoot.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
      }

      cityName.setText(city.getName());

      // A colour state list, so the name changes colour in step with the drawables' pressed state.
      cityName.setTextColor(ContextCompat.getColorStateList(context,
          R.color.city_text_color_state));

      cityImage.setImageDrawable(buildIconDrawable(city.getName()));

      cityContainer.setBackground(buildDefaultBackground());
    }

    private StateListDrawable buildIconDrawable(String cityName) {
      StateListDrawable sld = new StateListDrawable();
      // Both icons come from a lookup by the city's display name.
      addStates(context.getDrawable(Cities.getCity(cityName).getIconUnselectedResId()),
          context.getDrawable(Cities.getCity(cityName).getIconSelectedResId()), sld);
      return sld;
    }

    private Drawable buildDefaultBackground() {
      StateListDrawable sld = new StateListDrawable();
      addStates(context.getDrawable(R.drawable.unselected_state),
          context.getDrawable(R.drawable.selected_state), sld);
      return sld;
    }

    /**
     * A StateListDrawable uses the first state set that matches, so the order matters. A tile that
     * is both pressed and focused matches the pressed entry and shows the selected drawable. A
     * tile that is only focused shows the unselected one. The empty set matches anything, so it
     * must stay last.
     */
    private void addStates(Drawable unselected, Drawable selected, StateListDrawable dst) {
      dst.addState(new int[]{android.R.attr.state_pressed}, selected);
      dst.addState(new int[]{android.R.attr.state_focused}, unselected);
      dst.addState(new int[]{}, unselected);
    }
  }
}
