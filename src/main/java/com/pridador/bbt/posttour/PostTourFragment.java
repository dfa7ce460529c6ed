/*
 * Shows the screen after the tour: a horizontal list of cities, a header image and title for the
 * stored city, and a special offer added as a child fragment when the view model emits one. The
 * view model is shared with the host activity and is fetched in onAttach with the injected
 * factory. The binding exists only between onCreateView and onDestroyView. Picking a city hands it
 * to the view model. Eight quick presses on the subtitle open a dialog whose confirm button
 * throws.
 */
package com.pridador.bbt.posttour;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.R;
import com.pridador.bbt.changecity.ChangeCityActivity;
import com.pridador.bbt.changecity.ChangeCityAdapter;
import com.pridador.bbt.changecity.Cities;
import com.pridador.bbt.common.base.BaseFragment;
import com.pridador.bbt.common.base.ViewModelFactory;
import com.pridador.bbt.databinding.PostTourFragmentBinding;
import com.pridador.bbt.heroslideshow.HeroImageFragment;
import com.pridador.bbt.model.db.ICity;
import com.pridador.bbt.user.UserEngagementModel;
import com.pridador.bbt.user.inbox.SpecialOffer;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class PostTourFragment extends BaseFragment {
  @Inject ViewModelFactory viewModelFactory;
  @Inject UserEngagementModel userEngagementModel;
  private PostTourViewModel viewModel;
  /**
   * Null outside the view lifecycle, so any method that touches it must run while the view exists.
   */
  PostTourFragmentBinding binding = null;
  /**
   * Created on the first qualifying tap and reused afterwards; it is dismissed in onStop so it
   * does not outlive the visible fragment.
   */
  private AlertDialog crashDialog;

  private void setupCityList(List<ICity> citiesList) {
    ChangeCityAdapter cityListAdapter = new ChangeCityAdapter(this.getActivity(), true);
    cityListAdapter.setOnItemClickedListener(this::onCitySelected);

    binding.postTourCityList.setHasFixedSize(true);
    binding.postTourCityList.setLayoutManager(
        new LinearLayoutManager(this.getActivity(), RecyclerView.HORIZONTAL, false));

    cityListAdapter.setData(citiesList);
    binding.postTourCityList.setAdapter(cityListAdapter);
  }

  private void showSpecialOffer(SpecialOffer specialOffer) {
    // The "special" tag stops a second offer fragment from being added when the offer stream emits
    // again, for example after onStart subscribes a second time.
    if (getChildFragmentManager().findFragmentByTag("special") == null) {
      getChildFragmentManager()
          .beginTransaction()
          .add(
              R.id.container_special_offer,
              HeroImageFragment.Companion.getInstance(specialOffer),
              "special")
          .commit();
      binding.containerSpecialOffer.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onAttach(@NotNull Context context) {
    super.onAttach(context);

    // Scoping to the activity makes this fragment share one PostTourViewModel with anything else
    // in the same activity. viewModelFactory must already be injected at this point.
    this.viewModel =
        ViewModelProviders.of(this.requireActivity(), this.viewModelFactory)
            .get(PostTourViewModel.class);
  }

  @Override
  public @Nullable View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    binding = PostTourFragmentBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    binding = null;
    super.onDestroyView();
  }

  @Override
  public void onStart() {
    super.onStart();
    // getSpecialOffer observes on the main thread, so showSpecialOffer can touch views directly.
    subscriptions.add(
        viewModel.getSpecialOffer().subscribe(specialOffer -> showSpecialOffer(specialOffer)));

    binding.postTourSeeAllCitiesView.setOnClickListener(this::onSeeAllCitiesClicked);
  }

  @Override
  public void onStop() {
    if (crashDialog != null) {
      crashDialog.dismiss();
    }
    super.onStop();
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // getCities blocks until the city DAO returns, so the list is filled synchronously here.
    setupCityList(viewModel.getCities());

    // With no stored city, the name falls back to an empty string. getCurrentCity is called twice,
    // and each call reads the onboarding store again.
    String currentCityName =
        viewModel.getCurrentCity() != null ? viewModel.getCurrentCity().getName() : "";

    showHeaderImage(currentCityName);
    showTitle(currentCityName);
    // Errors from recording the open are sent to Crashlytics and then swallowed, so the subscriber
    // never sees an error.
    subscriptions.add(
        userEngagementModel
            .postTourOpened()
            .doOnError(FirebaseCrashlytics.getInstance()::recordException)
            .onErrorComplete()
            .subscribe());

    setupCrashTrigger();
  }

  @SuppressLint("ClickableViewAccessibility")
  private void setupCrashTrigger() {
    binding.postTourSubtitle.setOnTouchListener(
        new View.OnTouchListener() {
          long lastTouchTime = 0;
          int tapCount = 0;

          @Override
          public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

              long thisTime = System.currentTimeMillis();

              // The first press of a run only resets tapCount to 0. Each later ACTION_DOWN less
              // than 1000 ms after the previous one adds 1, and a gap of 1000 ms or more resets
              // it. For example, presses at 0, 500, …, 3500 ms bring the count to 7 on the eighth
              // press and show the dialog; each further quick press shows it again.
              if (thisTime - lastTouchTime < 1000) {
                // Tap happened within timeout
                tapCount++;
                if (tapCount >= 7) {
                  if (crashDialog == null) {
                    crashDialog =
                        new AlertDialog.Builder(getContext())
                            .setTitle("Crash")
                            .setMessage("By clicking ok the App will crash.")
                            .setPositiveButton("ok", (d, which) -> throwCrash(d, which))
                            .setNegativeButton("cancel", (d, which) -> onCrashCancelled(d, which))
                            .create();
                  }

                  crashDialog.show();
                }
              } else {
                // Timeout occurred reset tap counter
                tapCount = 0;
              }
              lastTouchTime = System.currentTimeMillis();
            }
            // Returning false leaves the touch unconsumed, so the subtitle's normal touch handling
            // still runs.
            return false;
          }

          private void throwCrash(DialogInterface d, int which) {
            // Thrown inside the dialog's click callback on the main thread; nothing here catches
            // it, so the app process ends.
            throw new RuntimeException("Test Crash");
          }

          private void onCrashCancelled(DialogInterface d, int which) {
            d.dismiss();
          }
        });
  }

  private void onSeeAllCitiesClicked(View v) {
    Intent intent = new Intent(getActivity(), ChangeCityActivity.class);
    startActivity(intent);
  }

  private void onCitySelected(ICity city) {
    // selectNewCity blocks on each store step, so the whole reset and onboarding runs on the
    // thread that delivered the click.
    viewModel.selectNewCity(city, this.getActivity());
  }

  private void showTitle(String cityName) {
    binding.postTourTitle.setText(getString(R.string.post_tour_title_text, cityName));
  }

  void showHeaderImage(String cityName) {
    // Cities.getCity must return an entry for the name passed in, or this line throws a
    // NullPointerException.
    binding.postTourHeaderImage.setImageResource(
        Cities.getCity(cityName).getPostTourImageResId());
  }

  @Override
  public void setInjector() {
    BBTApplication.getInstance().getComponent().inject(this);
  }
}
