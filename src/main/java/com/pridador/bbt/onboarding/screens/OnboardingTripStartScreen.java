/*
 * Lets the user choose when the trip starts (today, tomorrow, this weekend, or another day from a
 * calendar dialog) and shows the chosen city in a subtitle. Touches on the four buttons reach
 * onTouch, which either saves a preset in the shared OnboardViewModel or opens the picker. A
 * picked day arrives in onDateSet and is stored as a LocalDateTime. From onStart, the view model's
 * city and start-date streams are observed on the main thread and repaint the subtitle and
 * buttons, so button colours follow the view model rather than the touch.
 */
package com.pridador.bbt.onboarding.screens;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridador.bbt.R;
import com.pridador.bbt.common.base.support.BaseFragment;
import com.pridador.bbt.common.base.support.ViewModelFactory;
import com.pridador.bbt.model.db.ICity;
import com.pridador.bbt.onboarding.OnboardViewModel;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Calendar;
import java.util.Objects;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public class OnboardingTripStartScreen extends BaseFragment
    implements View.OnTouchListener, DatePickerDialog.OnDateSetListener {

  @BindView(R.id.fragment_onboarding_trip_start_today) AppCompatButton todayButton;
  @BindView(R.id.fragment_onboarding_trip_start_tomorrow) AppCompatButton tomorrowButton;
  @BindView(R.id.fragment_onboarding_trip_start_weekend) AppCompatButton weekendButton;
  @BindView(R.id.fragment_onboarding_trip_start_other) AppCompatButton otherButton;
  @BindView(R.id.fragment_onboard_trip_start_subtitle) TextView cityName;

  @Inject ViewModelFactory viewModelFactory;

  private OnboardViewModel viewModel;

  /**
   * Null and NONE both paint all four buttons as unselected. Any other value highlights one button
   * and greys the remaining three. For example, THIS_WEEKEND highlights weekendButton only.
   */
  private void updateDateButtons(final OnboardViewModel.SelectedStartDate startDate) {
    if (startDate == null) {
      deselectButtons(todayButton, tomorrowButton, weekendButton, otherButton);
      return;
    }
    switch (startDate) {
      case NONE:
        deselectButtons(todayButton, tomorrowButton, weekendButton, otherButton);
        break;
      case TODAY:
        selectButton(todayButton);
        deselectButtons(tomorrowButton, weekendButton, otherButton);
        break;
      case TOMORROW:
        selectButton(tomorrowButton);
        deselectButtons(todayButton, weekendButton, otherButton);
        break;
      case THIS_WEEKEND:
        selectButton(weekendButton);
        deselectButtons(tomorrowButton, todayButton, otherButton);
        break;
      case OTHER:
        selectButton(otherButton);
        deselectButtons(tomorrowButton, weekendButton, todayButton);
        break;
    }
  }

  private void saveStartDate(OnboardViewModel.SelectedStartDate selectedStartDate) {
    viewModel.setSelectedStartDate(selectedStartDate);
  }

  @Override
  protected void observeViewModel() {
    viewModel =
        ViewModelProviders.of(Objects.requireNonNull(getActivity()), viewModelFactory)
            .get(OnboardViewModel.class);
  }

  /**
   * Inflates getLayout itself and stores the ButterKnife unbinder in the inherited field. This
   * makes the bound button fields ready before onViewCreated attaches touch listeners to them.
   */
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view =
        inflater.inflate(getLayout(), container, false);

    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

    // The picker's month is zero-based, hence the +1: monthOfYear 11 becomes month 12, December.
    // atStartOfDay sets the time to 00:00.
    LocalDateTime tripStartTime = LocalDate.of(year, monthOfYear + 1, dayOfMonth).atStartOfDay();

    saveTripStartDate(tripStartTime);
  }

  @Override
  public void onResume() {
    super.onResume();

    // The dialog is found by the same tag that showDatePicker uses. Because the dialog is kept
    // across a pause, a recreated fragment must point it at this instance again, or a picked date
    // would go to the old one. It lives in the activity's framework FragmentManager.
    DatePickerDialog dpd =
        (DatePickerDialog)
            Objects.requireNonNull(getActivity()).getFragmentManager().findFragmentByTag("Datepickerdialog");
    if (dpd != null) dpd.setOnDateSetListener(this);
  }

  @Override
  public void onStart() {
    super.onStart();

    // Both streams are observed on the main thread because their handlers change views.
    subscriptions.add(
        viewModel.getCity()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showCityName));
    // addAll with a single disposable has the same effect as add.
    subscriptions.addAll(viewModel.getSelectedStartDate()
                             .observeOn(AndroidSchedulers.mainThread())
                             .subscribe(this::updateDateButtons));
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {

    // Only ACTION_DOWN acts, so a choice is made as soon as the finger lands rather than on
    // release. Returning true for every action consumes the whole gesture, so the button's own
    // touch handling never runs. performClick stands in for the click that handling would have
    // produced.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        {
          switch (view.getId()) {
            case R.id.fragment_onboarding_trip_start_today:
              {
                saveStartDate(OnboardViewModel.SelectedStartDate.TODAY);
                view.performClick();
                break;
              }
            case R.id.fragment_onboarding_trip_start_tomorrow:
              {
                saveStartDate(OnboardViewModel.SelectedStartDate.TOMORROW);
                view.performClick();
                break;
              }
            case R.id.fragment_onboarding_trip_start_weekend:
              {
                saveStartDate(OnboardViewModel.SelectedStartDate.THIS_WEEKEND);
                view.performClick();
                break;
              }
            case R.id.fragment_onboarding_trip_start_other:
              {
                // The Other button saves nothing here; its date arrives later through onDateSet.
                showDatePicker();
                view.performClick();
                break;
              }
          }
        }
        break;
    }
    return true;
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreateView has bound the buttons, which bindTouchListeners dereferences.
    bindTouchListeners();
  }

  private void showDatePicker() {

    // The dialog opens on today's date and uses the same Calendar as its minimum, so days before
    // today cannot be picked.
    final Calendar calendar = Calendar.getInstance();
    final int year = calendar.get(Calendar.YEAR);
    final int month = calendar.get(Calendar.MONTH);
    final int day = calendar.get(Calendar.DAY_OF_MONTH);

    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, year, month, day);

    datePickerDialog.setThemeDark(false);
    datePickerDialog.setMinDate(calendar);
    datePickerDialog.vibrate(true);
    // Keeping the dialog open through a pause is why onResume reattaches the date listener.
    datePickerDialog.dismissOnPause(false);
    datePickerDialog.showYearPickerFirst(false);
    datePickerDialog.setAccentColor(
        Objects.requireNonNull(getActivity()).getResources().getColor(R.color.colorDarkRed));
    datePickerDialog.show(
        Objects.requireNonNull(getActivity()).getFragmentManager(), "Datepickerdialog");
  }

  private void saveTripStartDate(LocalDateTime startDate) {
    viewModel.amendTripStartDate(startDate);
  }

  /**
   * A selected button gets a primary-colour background with white text. The getContext call must
   * be non-null.
   */
  private void selectButton(AppCompatButton button) {
    button.setBackgroundColor(
        Objects.requireNonNull(getContext()).getResources().getColor(R.color.colorPrimary));
    button.setTextColor(getContext().getResources().getColor(R.color.white));
  }

  /**
   * Resets each given button to a grey background with title-coloured text. Every element must be
   * non-null, because nothing here checks for null.
   */
  private void deselectButtons(AppCompatButton... button) {
    for (Button buttonItem : button) {
      buttonItem.setBackgroundColor(
          Objects.requireNonNull(getActivity()).getResources().getColor(
              R.color.onboarding_date_button_unselected_grey));
      buttonItem.setTextColor(Objects.requireNonNull(getActivity())
                                  .getResources()
                                  .getColor(R.color.onboarding_title));
    }
  }

  /**
   * The lint suppression covers attaching a touch listener without overriding performClick;
   * onTouch calls performClick itself.
   */
  @SuppressLint("ClickableViewAccessibility")
  private void bindTouchListeners() {
    todayButton.setOnTouchListener(this);
    tomorrowButton.setOnTouchListener(this);
    weekendButton.setOnTouchListener(this);
    otherButton.setOnTouchListener(this);
  }

  /**
   * INVISIBLE rather than GONE keeps the subtitle's space, so the layout does not shift when a
   * city arrives or goes away.
   */
  private void showCityName(@Nullable ICity city) {
    if (city != null) {
      cityName.setVisibility(View.VISIBLE);
      cityName.setText(getString(R.string.onboarding_trip_start_subtitle_text, city.getName()));
    } else {
      cityName.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_onboarding_trip_start;
  }
}
