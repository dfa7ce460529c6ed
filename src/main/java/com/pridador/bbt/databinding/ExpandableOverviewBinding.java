/*
 * Keeps typed references to the eight child views of the expandable_overview layout, among them an
 * ExpandableLayout and a ListView. The inflate overloads create the layout and pass the new root
 * to bind. bind checks each id in a fixed order and builds the binding only when all eight are
 * present. Otherwise it throws a NullPointerException naming the first missing id. Every field is
 * final and set once in the private constructor, so a binding always points at one view tree.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandableOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attractionDetailContentContainer;

  @NonNull
  public final TextView attractionDetailOverviewContent;

  @NonNull
  public final LinearLayout containerOverviewPreview;

  /**
   * Typed as the expandable layout class from the net.cachapa library, so the view at
   * expanded_overview must be that class or a subclass.
   */
  @NonNull
  public final ExpandableLayout expandedOverview;

  @NonNull
  public final ListView factsList;

  @NonNull
  public final TextView tvFactsTitle;

  @NonNull
  public final TextView tvOverviewContent;

  @NonNull
  public final TextView tvOverviewTitle;

  private ExpandableOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attractionDetailContentContainer,
      @NonNull TextView attractionDetailOverviewContent,
      @NonNull LinearLayout containerOverviewPreview,
      @NonNull ExpandableLayout expandedOverview, @NonNull ListView factsList,
      @NonNull TextView tvFactsTitle, @NonNull TextView tvOverviewContent,
      @NonNull TextView tvOverviewTitle) {
    this.rootView = rootView;
    this.attractionDetailContentContainer = attractionDetailContentContainer;
    this.attractionDetailOverviewContent = attractionDetailOverviewContent;
    this.containerOverviewPreview = containerOverviewPreview;
    this.expandedOverview = expandedOverview;
    this.factsList = factsList;
    this.tvFactsTitle = tvFactsTitle;
    this.tvOverviewContent = tvOverviewContent;
    this.tvOverviewTitle = tvOverviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place getRoot into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params that suit
    // that parent. When attachToParent is true, parent must be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.expandable_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableOverviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. For example, if tv_facts_title is
      // absent while every earlier view is found, id ends as R.id.tv_facts_title, and
      // tv_overview_content and tv_overview_title are never looked up.
      id = R.id.attraction_detail_content_container;
      LinearLayout attractionDetailContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attractionDetailContentContainer == null) {
        break missingId;
      }

      id = R.id.attraction_detail_overview_content;
      TextView attractionDetailOverviewContent = ViewBindings.findChildViewById(rootView, id);
      if (attractionDetailOverviewContent == null) {
        break missingId;
      }

      id = R.id.container_overview_preview;
      LinearLayout containerOverviewPreview = ViewBindings.findChildViewById(rootView, id);
      if (containerOverviewPreview == null) {
        break missingId;
      }

      id = R.id.expanded_overview;
      // findChildViewById returns the found view under the declared type, so a view with this id
      // of another class would fail with a ClassCastException rather than being skipped.
      ExpandableLayout expandedOverview = ViewBindings.findChildViewById(rootView, id);
      if (expandedOverview == null) {
        break missingId;
      }

      id = R.id.facts_list;
      ListView factsList = ViewBindings.findChildViewById(rootView, id);
      if (factsList == null) {
        break missingId;
      }

      id = R.id.tv_facts_title;
      TextView tvFactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFactsTitle == null) {
        break missingId;
      }

      id = R.id.tv_overview_content;
      TextView tvOverviewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewContent == null) {
        break missingId;
      }

      id = R.id.tv_overview_title;
      TextView tvOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed. A root that is not a
      // LinearLayout therefore passes every check and then throws ClassCastException.
      return new ExpandableOverviewBinding((LinearLayout) rootView, attractionDetailContentContainer,
          attractionDetailOverviewContent, containerOverviewPreview, expandedOverview, factsList,
          tvFactsTitle, tvOverviewContent, tvOverviewTitle);
    }
    // Reached only by a break, when id still holds the id of the first absent view. The name comes
    // from the same Resources that the root view uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
