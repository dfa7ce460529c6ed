/*
 * Shows an onboarding page where the user picks a trip start date with four buttons: today,
 * tomorrow, the weekend, or another date from a picker dialog. The activity-scoped
 * OnboardViewModel, fetched in observeViewModel, holds the chosen date and the onboarding entity.
 * Touches and picker results write the date into it through amendTripStartDate. The page reads it
 * back on view creation, when it becomes visible and on resume, and highlights the matching button
 * while greying the other three.
 */
package com.pridador.bbt.onboarding;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridador.bbt.R;
import com.pridador.bbt.common.base.support.BaseFragment;
import com.pridador.bbt.common.base.support.ViewModelFactory;
import com.pridador.bbt.repository.util.DateConverters;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Objects;

import javax.inject.Inject;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public class OnboardingTripStartScreen extends BaseFragment
    implements View.OnTouchListener, DatePickerDialog.OnDateSetListener {

  @BindView(R.id.fragment_onboarding_trip_start_today)
  AppCompatButton todayButton;
  @BindView(R.id.fragment_onboarding_trip_start_tomorrow)
  AppCompatButton tomorrowButton;
  @BindView(R.id.fragment_onboarding_trip_start_weekend)
  AppCompatButton weekendButton;
  @BindView(R.id.fragment_onboarding_trip_start_other)
  AppCompatButton otherButton;
  @BindView(R.id.fragment_onboarding_trip_start_container)
  ViewGroup screenContainer;
  @BindView(R.id.fragment_onboard_trip_start_subtitle)
  TextView cityName;

  @Inject ViewModelFactory viewModelFactory;
  private OnboardViewModel viewModel;
  private boolean startDateChanged = false;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(getLayout(), container, false);

    // Binding happens before the view is returned, so onViewCreated can rely on the buttons and
    // the touch listeners have views to attach to.
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setTouchListeners();
    // viewModel stays null until observeViewModel has run. In edit mode the date comes from the
    // entity being edited, not from the in-progress value.
    if (viewModel != null && viewModel.isEditing()) {
      OnboardEntity onboardingData = viewModel.getEditedEntity();
      if (onboardingData != null) {
        showCityName(onboardingData);

        // A start of zero or less means no date has been chosen, so no button is highlighted.
        if (onboardingData.getStartDateInMsec() > 0) {
          LocalDateTime tripStartDate =
                  DateConverters.toLocalDate(onboardingData.getStartDateInMsec());

          // The branches are tried in order. A stored date of midnight tomorrow fails the first
          // test and matches the second. A Saturday or Sunday that is neither today nor tomorrow
          // counts as weekend, and any other date goes to the Other button.
          if (tripStartDate.equals(LocalDate.now().atStartOfDay())) {
            selectDateButton(todayButton);
          } else if (tripStartDate.equals(LocalDate.now().plusDays(1).atStartOfDay())) {
            selectDateButton(tomorrowButton);
          } else if (tripStartDate.getDayOfWeek().equals(DayOfWeek.SATURDAY)
              || tripStartDate.getDayOfWeek().equals(DayOfWeek.SUNDAY)) {
            selectDateButton(weekendButton);
          } else {
            // This also writes the date back to the view model and reads the label from
            // getOnboardingData, so that LiveData must hold an entity here or requireNonNull
            // throws.
            setTripStartOther(tripStartDate);
          }
        }
      }
    }
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    // Re-highlights from the stored date each time a pager swipe makes this page visible.
    if (isVisibleToUser) {
      selectStoredStartDate();
    }
  }

  @Override public void onResume() {
    super.onResume();

    // The tag must match the one passed to show in showDatePicker. Reattaching this fragment lets
    // a picker that is still showing deliver its result to onDateSet.
    DatePickerDialog dpd= (DatePickerDialog) Objects.requireNonNull(getFragmentManager()).findFragmentByTag("Datepickerdialog");
    if(dpd!=null) dpd.setOnDateSetListener(this);

    selectStoredStartDate();
  }

  /**
   * Uses the same classification as onViewCreated, but works from the in-progress start date
   * instead of the edited entity.
   */
  private void selectStoredStartDate() {
    if (viewModel != null && viewModel.getTripStartDateMsec() > 0) {
      LocalDateTime tripStartDate =
              DateConverters.toLocalDate(viewModel.getTripStartDateMsec());
      
      if (tripStartDate.equals(LocalDate.now().atStartOfDay())) {
        selectDateButton(todayButton);
      } else if (tripStartDate.equals(LocalDate.now().plusDays(1).atStartOfDay())) {
        selectDateButton(tomorrowButton);
      } else if (tripStartDate.getDayOfWeek().equals(DayOfWeek.SATURDAY)
          || tripStartDate.getDayOfWeek().equals(DayOfWeek.SUNDAY)) {
        selectDateButton(weekendButton);
      } else {
        setTripStartOther(tripStartDate);
      }
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_onboarding_trip_start;
  }

  @Override
  protected void observeViewModel() {
    // The view model is scoped to the activity, so each onboarding page that asks for it gets the
    // same instance and sees the same date and entity.
    viewModel =
        ViewModelProviders.of(Objects.requireNonNull(getActivity()), viewModelFactory)
            .get(OnboardViewModel.class);
    viewModel.getOnboardingData().observe(this, onboardingProgress -> {
      // While editing, the city is shown from the edited entity in onViewCreated, so live updates
      // are ignored here.
      if (!viewModel.isEditing()) {
        if (onboardingProgress != null) {
          showCityName(onboardingProgress);
        }
      }
    });
  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    // The date is chosen on ACTION_DOWN, as soon as the finger lands. performClick keeps the click
    // reported for accessibility. Returning true consumes every event, so the buttons' own touch
    // handling never runs.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      switch (v.getId()) {
        case R.id.fragment_onboarding_trip_start_today:
          setTripStartToday(LocalDate.now().atStartOfDay());
          v.performClick();
          break;
        case R.id.fragment_onboarding_trip_start_tomorrow:
          setTripStartTomorrow(LocalDate.now().plusDays(1).atStartOfDay());
          v.performClick();
          break;
        case R.id.fragment_onboarding_trip_start_weekend:
          // The weekend date comes from the view model, while today and tomorrow are worked out
          // here from LocalDate.now.
          setTripStartWeekend(viewModel.getWeekendStartDate());
          v.performClick();
          break;
        case R.id.fragment_onboarding_trip_start_other:
          // Other only opens the picker; the date is stored later in onDateSet.
          showDatePicker();
          v.performClick();
          break;
      }
    }
    return true;
  }

  /**
   * The today, tomorrow and weekend setters each highlight their own button, grey the other three,
   * store the date and log the trip-start screen view.
   */
  private void setTripStartToday(LocalDateTime localDate) {
    selectDateButton(todayButton);
    deselectDateButtons(tomorrowButton, weekendButton, otherButton);
    viewModel.amendTripStartDate(localDate);
    startDateChanged = true;

    String eventTitle = OnboardingHaveTicketScreens.TRIP_START_DATE.getScreenTitle();
    viewModel.logScreenView(eventTitle);
  }

  private void setTripStartTomorrow(LocalDateTime localDate) {
    selectDateButton(tomorrowButton);
    deselectDateButtons(todayButton, weekendButton, otherButton);
    viewModel.amendTripStartDate(localDate);
    startDateChanged = true;

    viewModel.logScreenView(OnboardingHaveTicketScreens.TRIP_START_DATE.getScreenTitle());
  }

  private void setTripStartWeekend(LocalDateTime localDate) {
    selectDateButton(weekendButton);
    deselectDateButtons(todayButton, tomorrowButton, otherButton);
    viewModel.amendTripStartDate(localDate);
    startDateChanged = true;

    viewModel.logScreenView(OnboardingHaveTicketScreens.TRIP_START_DATE.getScreenTitle());
  }

  private void setTripStartOther(LocalDateTime localDate) {
    selectDateButton(otherButton);
    deselectDateButtons(todayButton, tomorrowButton, weekendButton);
    viewModel.amendTripStartDate(localDate);
    startDateChanged = true;

    // The label is read from the stored entity rather than from the argument. The day number comes
    // first, then the Month enum name, so the 14th of March shows as "14 MARCH".
    final OnboardEntity saved = viewModel.getOnboardingData().getValue();
    LocalDateTime tripStartDate =
        DateConverters.toLocalDate(Objects.requireNonNull(saved).getStartDateInMsec());
    String displayDate = tripStartDate.getDayOfMonth()
        + " "
        + tripStartDate.getMonth().toString();
    otherButton.setText(displayDate);
  }

  private void selectDateButton(AppCompatButton button) {
    // requireNonNull throws if the fragment is not attached to a context.
    button.setBackgroundColor(
        Objects.requireNonNull(getContext()).getResources().getColor(R.color.colorPrimary));
    button.setTextColor(getContext().getResources().getColor(R.color.white));
  }

  private void deselectDateButtons(AppCompatButton... buttons) {
    for (AppCompatButton button : buttons) {
      button.setBackgroundColor(
          Objects.requireNonNull(getActivity())
              .getResources()
              .getColor(R.color.onboarding_date_button_unselected_grey));
      button.setTextColor(
          Objects.requireNonNull(getActivity()).getResources().getColor(R.color.onboarding_title));
    }
  }

  private void showDatePicker() {

    // The dialog opens on today; Calendar.MONTH is zero-based, which matches what the picker
    // expects.
    Calendar now = Calendar.getInstance();
    DatePickerDialog dpd = DatePickerDialog.newInstance(
            this,
            now.get(Calendar.YEAR), // Initial year selection
            now.get(Calendar.MONTH), // Initial month selection
            now.get(Calendar.DAY_OF_MONTH) // Inital day selection
    );
    dpd.setThemeDark(false);

    // disable prior dates
    LocalDate localDate = LocalDate.now();
    // Converts the threeten date to Calendar by subtracting one from the month, so March (3)
    // becomes 2. Setting it as the minimum makes past days unpickable.
    now.set(localDate.getYear(), localDate.getMonthValue() - 1, localDate.getDayOfMonth());
    dpd.setMinDate(now);

    dpd.vibrate(true);
    // Keeping the dialog through a pause lets onResume find it again and reattach the listener.
    dpd.dismissOnPause(false);
    dpd.showYearPickerFirst(false);
    dpd.setAccentColor(
        Objects.requireNonNull(getActivity()).getResources().getColor(R.color.colorDarkRed));
    Calendar weekend1 = Calendar.getInstance();
    Calendar weekend2 = Calendar.getInstance();
    weekend2.add(Calendar.WEEK_OF_MONTH, -1);
    Calendar weekend3 = Calendar.getInstance();
    weekend3.add(Calendar.WEEK_OF_MONTH, 1);
    Calendar[] days =
        {
            weekend1, weekend2, weekend3
        };
    dpd.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "Datepickerdialog");
  }

  @Override
  public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
    // The picker reports zero-based months, so one is added: monthOfYear 0 becomes month 1,
    // January.
    LocalDate pickedDate = LocalDate.of(year, monthOfYear + 1, dayOfMonth);

    LocalDateTime picked = pickedDate.atStartOfDay();
    LocalDateTime today = LocalDate.now().atStartOfDay();

    // Routes a picked date to the matching button, so picking tomorrow in the dialog highlights
    // Tomorrow rather than Other.
    if (picked.equals(today)) {
      viewModel.amendTripStartDate(picked);
      setTripStartToday(picked);
    } else if (picked.equals(today.plusDays(1))) {
      viewModel.amendTripStartDate(picked);
      setTripStartTomorrow(picked);
    } else if (pickedDate.getDayOfWeek().equals(DayOfWeek.SATURDAY)
        || pickedDate.getDayOfWeek().equals(DayOfWeek.SUNDAY)) {
      viewModel.amendTripStartDate(picked);
      setTripStartWeekend(picked);
    } else {
      viewModel.amendTripStartDate(picked);
      setTripStartOther(picked);
      // setTripStartOther does not log by itself, so this call gives this branch the same single
      // screen-view log as the other three.
      viewModel.logScreenView(OnboardingHaveTicketScreens.TRIP_START_DATE.getScreenTitle());
    }
  }

  /**
   * The accessibility lint warning is suppressed because onTouch calls performClick itself.
   */
  @SuppressLint("ClickableViewAccessibility") private void setTouchListeners() {
    todayButton.setOnTouchListener(this);
    tomorrowButton.setOnTouchListener(this);
    weekendButton.setOnTouchListener(this);
    otherButton.setOnTouchListener(this);
  }

  private void showCityName(OnboardEntity onboardEntity) {
    // If the entity has no city, the subtitle is left unchanged.
    if (onboardEntity.getCity() != null) {
      cityName.setText(getString(R.string.onboarding_trip_start_subtitle_text,
          onboardEntity.getCity().getName()));
    }
  }
}
