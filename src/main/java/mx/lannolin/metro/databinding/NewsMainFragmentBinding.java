/*
 * Binds news_main_fragment, a ConstraintLayout holding the news RecyclerView and a progress bar.
 * inflate creates the tree, attaches it only on request and passes its root to bind. bind requires
 * both views before returning a binding that keeps them in final fields.
 */
package mx.lannolin.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.lannolin.metro.R;

public final class NewsMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView newsRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private NewsMainFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView newsRecyclerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.newsRecyclerView = newsRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_main_fragment, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; parent must then be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // newsRecyclerView is checked first, so when both views are absent the exception reports
    // news_recycler_view. The progress bar ID is looked up only after the list is found.
    missingId: {
      id = R.id.news_recycler_view;
      RecyclerView newsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new NewsMainFragmentBinding((ConstraintLayout) rootView, newsRecyclerView, progressBar);
    }
    // Runs only after a break, so id holds the missing view's ID, which getResourceName resolves
    // to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
