/*
 * Connects a CameraViewFragment to its inflated layout. The constructor looks up each view by id
 * in source, stores it in the matching field on the target, and attaches click listeners that
 * forward to the target's handlers. The views that carry listeners are also kept in this object's
 * own fields so that unbind can detach them later. unbind must come after the constructor and only
 * once, and it empties both the target's fields and this object's view references.
 */
package app.invision.radbotreceiver.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CameraViewFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared to null by unbind; a null value is how unbind detects a
   * second call.
   */
  private CameraViewFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * other eight View fields below.
   */
  private View pageButton1View;

  private View pageButton2View;

  private View pageButton3View;

  private View pageButton4View;

  private View rightContainerView;

  private View leftContainerView;

  private View frontContainerView;

  private View backContainerView;

  private View intercomView;

  @UiThread
  public CameraViewFragment_ViewBinding(final CameraViewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is absent from source, and the
    // description string names the field and method so the message says which binding broke.
    view = Utils.findRequiredView(source, R.id.BT_page1, "field 'PageButton1' and method 'PaggingClicked'");
    // castView checks that the view is an ImageView before assigning it, so a layout that uses
    // another widget type for this id fails here rather than at first use.
    target.PageButton1 = Utils.castView(view, R.id.BT_page1, "field 'PageButton1'", ImageView.class);
    pageButton1View = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread gets back to
    // its queue, then calls doClick. All four page buttons reach the same PaggingClicked, which
    // receives the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PaggingClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BT_page2, "field 'PageButton2' and method 'PaggingClicked'");
    target.PageButton2 = Utils.castView(view, R.id.BT_page2, "field 'PageButton2'", ImageView.class);
    pageButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PaggingClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BT_page3, "field 'PageButton3' and method 'PaggingClicked'");
    target.PageButton3 = Utils.castView(view, R.id.BT_page3, "field 'PageButton3'", ImageView.class);
    pageButton3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PaggingClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BT_page4, "field 'PageButton4' and method 'PaggingClicked'");
    target.PageButton4 = Utils.castView(view, R.id.BT_page4, "field 'PageButton4'", ImageView.class);
    pageButton4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PaggingClicked(p0);
      }
    });
    // From here on, fields that need no listener are found and cast in one step by
    // findRequiredViewAsType.
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'progress1'", ProgressBar.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'progress2'", ProgressBar.class);
    target.progress3 = Utils.findRequiredViewAsType(source, R.id.progress_bar3, "field 'progress3'", ProgressBar.class);
    target.progress4 = Utils.findRequiredViewAsType(source, R.id.progress_bar4, "field 'progress4'", ProgressBar.class);
    target.pagingPrompt1 = Utils.findRequiredViewAsType(source, R.id.page_prompt1, "field 'pagingPrompt1'", TextView.class);
    target.pagingPrompt2 = Utils.findRequiredViewAsType(source, R.id.page_prompt2, "field 'pagingPrompt2'", TextView.class);
    target.pagingPrompt3 = Utils.findRequiredViewAsType(source, R.id.page_prompt3, "field 'pagingPrompt3'", TextView.class);
    target.pagingPrompt4 = Utils.findRequiredViewAsType(source, R.id.page_prompt4, "field 'pagingPrompt4'", TextView.class);
    // The id numbering and the field names do not follow the same order: page_layout1 goes to
    // leftLayout, page_layout2 to frontLayout, page_layout3 to backLayout and page_layout4 to
    // rightLayout.
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.page_layout1, "field 'leftLayout'", LinearLayout.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.page_layout4, "field 'rightLayout'", LinearLayout.class);
    target.frontLayout = Utils.findRequiredViewAsType(source, R.id.page_layout2, "field 'frontLayout'", LinearLayout.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.page_layout3, "field 'backLayout'", LinearLayout.class);
    target.frontView = Utils.findRequiredViewAsType(source, R.id.view_front, "field 'frontView'", ImageView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.view_back, "field 'backView'", ImageView.class);
    target.leftView = Utils.findRequiredViewAsType(source, R.id.view_left, "field 'leftView'", ImageView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.view_right, "field 'rightView'", ImageView.class);
    // The four containers share onImageClicked the same way the page buttons share PaggingClicked,
    // each passing its own view.
    view = Utils.findRequiredView(source, R.id.right_container, "field 'rightContainer' and method 'onImageClicked'");
    target.rightContainer = Utils.castView(view, R.id.right_container, "field 'rightContainer'", RelativeLayout.class);
    rightContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_container, "field 'leftContainer' and method 'onImageClicked'");
    target.leftContainer = Utils.castView(view, R.id.left_container, "field 'leftContainer'", RelativeLayout.class);
    leftContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.front_container, "field 'frontContainer' and method 'onImageClicked'");
    target.frontContainer = Utils.castView(view, R.id.front_container, "field 'frontContainer'", RelativeLayout.class);
    frontContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_container, "field 'backContainer' and method 'onImageClicked'");
    target.backContainer = Utils.castView(view, R.id.back_container, "field 'backContainer'", RelativeLayout.class);
    backContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClicked(p0);
      }
    });
    target.bottomParentContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomParentContainer'", LinearLayout.class);
    target.videoViewFront = Utils.findRequiredViewAsType(source, R.id.videoViewFront, "field 'videoViewFront'", VideoView.class);
    target.videoViewBack = Utils.findRequiredViewAsType(source, R.id.videoViewBack, "field 'videoViewBack'", VideoView.class);
    target.videoViewRight = Utils.findRequiredViewAsType(source, R.id.videoViewRight, "field 'videoViewRight'", VideoView.class);
    target.videoViewLeft = Utils.findRequiredViewAsType(source, R.id.videoViewLeft, "field 'videoViewLeft'", VideoView.class);
    // The intercom view is bound only for its click: no field on the target receives it, and
    // onIntercomClicked is called without the view.
    view = Utils.findRequiredView(source, R.id.intercom, "method 'onIntercomClicked'");
    intercomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntercomClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still has a
    // reference while this object already counts as unbound.
    CameraViewFragment target = this.target;
    // A second unbind finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned on the target, so the fragment no longer holds
    // the old views.
    target.PageButton1 = null;
    target.PageButton2 = null;
    target.PageButton3 = null;
    target.PageButton4 = null;
    target.progress1 = null;
    target.progress2 = null;
    target.progress3 = null;
    target.progress4 = null;
    target.pagingPrompt1 = null;
    target.pagingPrompt2 = null;
    target.pagingPrompt3 = null;
    target.pagingPrompt4 = null;
    target.leftLayout = null;
    target.rightLayout = null;
    target.frontLayout = null;
    target.backLayout = null;
    target.frontView = null;
    target.backView = null;
    target.leftView = null;
    target.rightView = null;
    target.rightContainer = null;
    target.leftContainer = null;
    target.frontContainer = null;
    target.backContainer = null;
    target.bottomParentContainer = null;
    target.videoViewFront = null;
    target.videoViewBack = null;
    target.videoViewRight = null;
    target.videoViewLeft = null;

    // Each anonymous listener captured the fragment, so detaching the listeners stops these views
    // from keeping it reachable. Each View reference is then cleared too, and this object keeps
    // nothing from the layout.
    pageButton1View.setOnClickListener(null);
    pageButton1View = null;
    pageButton2View.setOnClickListener(null);
    pageButton2View = null;
    pageButton3View.setOnClickListener(null);
    pageButton3View = null;
    pageButton4View.setOnClickListener(null);
    pageButton4View = null;
    rightContainerView.setOnClickListener(null);
    rightContainerView = null;
    leftContainerView.setOnClickListener(null);
    leftContainerView = null;
    frontContainerView.setOnClickListener(null);
    frontContainerView = null;
    backContainerView.setOnClickListener(null);
    backContainerView = null;
    intercomView.setOnClickListener(null);
    intercomView = null;
  }
}
