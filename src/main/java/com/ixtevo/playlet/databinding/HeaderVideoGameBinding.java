/*
 * Gives typed access to a LinearLayout root holding an ExpandableTextView, an appcompat
 * SearchView, the SmartRoundLinearLayout tagged srl_search and a title text view. inflate builds
 * R.layout.header_video_game, attaches it only on request and passes the root to bind. bind checks
 * the four children in a fixed order and throws on the first missing one, so a binding exists only
 * when all four are present.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.baselib.widget.expandabletextview.ExpandableTextView;
import com.android.baselib.widget.roundview.SmartRoundLinearLayout;
import com.ixtevo.playlet.R;

public final class HeaderVideoGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView etvRule;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SmartRoundLinearLayout srlSearch;

  @NonNull
  public final AppCompatTextView tvRuleTitle;

  public HeaderVideoGameBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView etvRule, @NonNull SearchView searchView,
      @NonNull SmartRoundLinearLayout srlSearch, @NonNull AppCompatTextView tvRuleTitle) {
    this.rootView = rootView;
    this.etvRule = etvRule;
    this.searchView = searchView;
    this.srlSearch = srlSearch;
    this.tvRuleTitle = tvRuleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderVideoGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the XML are not applied until some container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderVideoGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still shapes the layout params; a true
    // attachToParent with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.header_video_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderVideoGameBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name
    int id;
    // A null lookup leaves the block with id still set, so the exception names the first missing
    // view. For example, if search_view is absent, srl_search and tv_rule_title are never
    // searched.
    missingId: {
      id = R.id.etv_rule;
      ExpandableTextView etvRule = ViewBindings.findChildViewById(rootView, id);
      if (etvRule == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.srl_search;
      SmartRoundLinearLayout srlSearch = ViewBindings.findChildViewById(rootView, id);
      if (srlSearch == null) {
        break missingId;
      }

      id = R.id.tv_rule_title;
      AppCompatTextView tvRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view of another type fails with a
      // ClassCastException instead of the missing-view error.
      return new HeaderVideoGameBinding((LinearLayout) rootView, etvRule, searchView, srlSearch,
          tvRuleTitle);
    }
    // The resource name has the "package:id/name" form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
