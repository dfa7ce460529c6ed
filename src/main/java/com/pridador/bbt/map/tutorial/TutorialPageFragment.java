/*
 * Shows one TutorialPage. getInstance writes the page's ordinal into the arguments bundle, and
 * onViewCreated reads it back and fills the icon, title and content through view binding. Because
 * the page comes from the arguments instead of a held reference, a fragment the system recreates
 * from its arguments shows the same page.
 */
package com.pridador.bbt.map.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pridador.bbt.databinding.TutorialRowBinding;

public class TutorialPageFragment extends Fragment {

  /**
   * The same key is used to write the ordinal in getInstance and to read it in onViewCreated.
   */
  private static final String ARG_PAGE_INDEX = "arg.page.index;";
  private TutorialRowBinding binding;

  public static TutorialPageFragment getInstance(TutorialPage page){

    TutorialPageFragment tutorialPageFragment = new TutorialPageFragment();
    Bundle bundle = new Bundle();
    // Stores the ordinal, not the enum, so the bundle holds only an int.
    bundle.putInt(ARG_PAGE_INDEX, page.ordinal());
    tutorialPageFragment.setArguments(bundle);
    return tutorialPageFragment;
  }



  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    super.onCreateView(inflater, container, savedInstanceState);
    binding =
        TutorialRowBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {

    // Cleared because the fragment can outlive its view; keeping the binding would hold on to the
    // destroyed view hierarchy.
    binding = null;
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);
    Bundle arguments = getArguments();
    // Missing arguments or a missing key fall back to 0, the first constant, LIVE_GUIDES.
    int index = 0;
    if(arguments!=null) {
      index = arguments.getInt(ARG_PAGE_INDEX,0);
    }
    // An ordinal outside the enum's range would throw ArrayIndexOutOfBoundsException here.
    TutorialPage tutorialPage = TutorialPage.values()[index] ;
    binding.ivTutorialIcon.setImageResource(tutorialPage.getIconResId());
    binding.tvTutorialTitle.setText(tutorialPage.getTitleResId());
    binding.tvTutorialContent.setText(tutorialPage.getContentResId());

  }

}
