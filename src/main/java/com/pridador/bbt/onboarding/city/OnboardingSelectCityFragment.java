/*
 * Fragment that offers onboarding cities in a three-column grid, plus a header for the nearest
 * city, and starts the download of whichever city is picked. On start it subscribes to the view
 * model's city list, which fills the adapter, and to the nearest location, which hides the toggle
 * and progress views and fills the header. Picks from the grid and from the header both go through
 * selectCity. selectCity reports an analytics tag, drops the sticky CityDataLoaded event, starts a
 * clear-and-download for the city's id and then hands the city to the view model.
 */
package com.pridador.bbt.onboarding.city;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.R;
import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.common.base.support.BaseFragment;
import com.pridador.bbt.common.base.support.ViewModelFactory;
import com.pridador.bbt.model.db.ICity;
import com.pridador.bbt.changecity.Cities;
import com.pridador.bbt.onboarding.OnboardViewModel;
import com.pridador.bbt.repository.util.CityDataLoaded;
import com.pridador.bbt.repository.util.DataFetcherService;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen responsible for allowing the user to select a city
 * to download.
 */
public class OnboardingSelectCityFragment extends BaseFragment {

    @Inject
    TrackingHelper trackingHelper;

    @Inject
    ViewModelFactory viewModelFactory;

    @BindView(R.id.fragment_onboarding_city_header_image)
    ImageButton cityHeaderImage;
    @BindView(R.id.onboarding_city_list)
    RecyclerView cityList;
    @BindView(R.id.toggle_functionality)
    View toggleFunctionality;
    @BindView(R.id.progress_view)
    View progressView;
    @BindView(R.id.fragment_onboarding_city_name)
    TextView headerCityName;
    @BindView(R.id.fragment_select_city_header_container)
    ViewGroup cityHeaderContainer;

    private OnboardingCityAdapter cityAdapter;

    private OnboardViewModel viewModel;

    private CompositeDisposable disposables = new CompositeDisposable();

    private void selectCity(ICity city) {
        viewModel.sendTourSelectedEvent(Cities.getCity(city.getName()).getCityAnalyticsTag());
        // Removed before the download starts, so later sticky subscribers do not receive a stale
        // result for an earlier city, and a result posted for the new download cannot be removed
        // by this call.
        EventBus.getDefault().removeStickyEvent(CityDataLoaded.class);
        downloadCityData(city);
        viewModel.setNewCity(city);
    }

    private void onNearestCityLoaded(ICity city) {
        // Only this view is checked for null before it is hidden.
        if(toggleFunctionality != null){
            setVisibility(View.GONE, toggleFunctionality);
        }
        showCityHeader(city);
        setVisibility(View.GONE, progressView);
    }

    private void downloadCityData(ICity city) {
        DataFetcherService.clearDataAndDownload(getActivity(),city.getCityId());
    }

    @Override
    protected void observeViewModel() {
        viewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity()), viewModelFactory)
                .get(OnboardViewModel.class);
    }

    @OnClick(R.id.fragment_onboarding_city_header_image)
    public void onCityHeaderImageClicked(View view) {
        // The tag is set by showCityHeader, which also makes the header container visible, so the
        // header carries a city only once the nearest city has loaded.
        selectCity((ICity) view.getTag());
    }

    @Override
    public void onDestroy() {
        // dispose, unlike the clear in onStop, also disposes anything added to the container
        // afterwards. The fields are nulled before the base class finishes destroying the
        // fragment.
        disposables.dispose();
        viewModel = null;
        viewModelFactory = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscriptions are added on every start and cleared on every stop, so a stopped fragment
        // gets no updates and a restart subscribes again.
        disposables.addAll(
                viewModel.getCities()
                        .subscribe(cities -> cityAdapter.setData(cities)),
                viewModel.nearestLocation()
                        .subscribe(this::onNearestCityLoaded)
        );
    }

    @Override
    public void onStop() {
        // clear disposes the current subscriptions but leaves the container usable for the next
        // onStart.
        disposables.clear();
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupCityList(view.getContext());
    }

    @Override
    public void setInjector() {
        BBTApplication.getInstance().getComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_onboarding_select_city;
    }

    void showCityHeader(ICity cityToDisplay) {
        // The city is stored on the button so the click handler can recover it without another
        // field.
        cityHeaderImage.setTag(cityToDisplay);
        headerCityName.setText(cityToDisplay.getName());
        cityHeaderImage.setImageResource(Cities.getCity(cityToDisplay.getName()).getStateListResId());
        cityHeaderContainer.setVisibility(View.VISIBLE);
    }

    private void setupCityList(Context context) {
        // false makes every tile stretch to the full width of its grid column.
        cityAdapter = new OnboardingCityAdapter(context, false);
        cityAdapter.setOnItemClickedListener(this::selectCity);
        cityList.setHasFixedSize(true);
        cityList.setLayoutManager(new GridLayoutManager(context, 3));
        cityList.setAdapter(cityAdapter);
    }
}
