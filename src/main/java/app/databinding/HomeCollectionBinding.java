/*
 * Holds typed references to the views of a layout built from three RelativeLayout groups (home,
 * target, collection), each with an icon, a text and a top line image, plus a count text, all
 * inside one ConstraintLayout. A concrete subclass finds the views and passes them to the
 * constructor, which stores each in a final field so callers reach them without lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HomeCollectionBinding extends ViewDataBinding {
  public final ImageView collectionIcon;

  public final RelativeLayout collectionLayout;

  public final TextView collectionText;

  public final TextView collectionsCount;

  public final TextView homeItemText;

  public final RelativeLayout homeLayout;

  public final TextView homeTargetText;

  public final ImageView homeIcon;

  public final ConstraintLayout parentCl;

  public final ImageView targetIcon;

  public final RelativeLayout targetLayout;

  public final ImageView topLineCollection;

  public final ImageView topLineHome;

  public final ImageView topLineTarget;

  public HomeCollectionBinding(Object _bindingComponent, View _root,
      ImageView collectionIcon, RelativeLayout collectionLayout, TextView collectionText,
      TextView collectionsCount, TextView homeItemText, RelativeLayout homeLayout,
      TextView homeTargetText, ImageView homeIcon, ConstraintLayout parentCl,
      ImageView targetIcon, RelativeLayout targetLayout, ImageView topLineCollection,
      ImageView topLineHome, ImageView topLineTarget) {
    // Passes zero as the count of observed fields, since this layout binds no observable values.
    super(_bindingComponent, _root, 0);
    this.collectionIcon = collectionIcon;
    this.collectionLayout = collectionLayout;
    this.collectionText = collectionText;
    this.collectionsCount = collectionsCount;
    this.homeItemText = homeItemText;
    this.homeLayout = homeLayout;
    this.homeTargetText = homeTargetText;
    this.homeIcon = homeIcon;
    this.parentCl = parentCl;
    this.targetIcon = targetIcon;
    this.targetLayout = targetLayout;
    this.topLineCollection = topLineCollection;
    this.topLineHome = topLineHome;
    this.topLineTarget = topLineTarget;
  }
}
