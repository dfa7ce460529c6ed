/*
 * Fragment that shows attractions in a three-column grid and relays selection between that grid
 * and an onboarding view model. On start it subscribes to the available attractions, which fill
 * the grid, to the selected attractions, which set the highlights, and to the adapter's tap pairs,
 * which it hands to setAttractionSelected. A tap therefore changes a highlight only after
 * selectedAttractions delivers an updated list. The done button calls safeSelectedInterests.
 */
package com.pridador.bbt.onboarding.attractions;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridador.bbt.R;
import com.pridador.bbt.common.base.support.BaseFragment;
import com.pridador.bbt.common.base.support.ViewModelFactory;
import com.pridador.bbt.onboarding.OnboardViewModel;

import java.util.Objects;

import javax.inject.Inject;

public class OnboardingInterestsScreen extends BaseFragment {

  private OnboardingInterestPrefAdapter adapter;

  @BindView(R.id.attractions_list)
  RecyclerView attractionsList;
  @BindView(R.id.btn_done)
  Button buttonDone;

  @Inject ViewModelFactory viewModelFactory;

  private OnboardViewModel viewModel;

  public static OnboardingInterestsScreen init() {
    return new OnboardingInterestsScreen();
  }

  @Override
  protected int getLayout() {
      return R.layout.fragment_choose_attractions;
  }

  @Override
  protected void observeViewModel() {
    // Scoped to the activity, so other fragments of the same activity get the same view model
    // instance. requireNonNull throws if the fragment is not attached.
    viewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity()),viewModelFactory)
        .get(OnboardViewModel.class);
  }

  @Override
  public void onStart() {
    super.onStart();

    // Needs viewModel from observeViewModel and adapter from onViewCreated; onViewCreated always
    // runs before onStart.
    subscriptions.add(
        viewModel.availableAttractions().subscribe(attractions ->
              adapter.setData(attractions)));

    subscriptions.add(
        viewModel.selectedAttractions().subscribe(attractions ->
                adapter.setSelectedItems(attractions)));

    subscriptions.add(adapter.attractionSelected()
        .subscribe(updatedAttraction ->
            viewModel.setAttractionSelected(updatedAttraction.getFirst(), updatedAttraction.getSecond())));
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    adapter = new OnboardingInterestPrefAdapter();
    attractionsList.setHasFixedSize(true);
    // Three tiles per row, matching the grid used for cities.
    attractionsList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    attractionsList.setAdapter(adapter);
  }

  @OnClick(R.id.btn_done)
  public void onboardingComplete() {
      viewModel.safeSelectedInterests();
  }
}
