/*
 * Sorts candidates by the area of getRectValue, width times height, largest first. Although the
 * class is generic, it casts both arguments to ScoredRect, so it only works on lists of
 * ScoredRect.
 */
package app.recognition;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Orders candidates by rect area, largest first. */
public final class RectAreaDescendingComparator<T> implements Comparator<T> {
   /**
    * Comparing b before a puts larger areas first. Equal areas return 0, which leaves the tie to
    * the wrapper.
    */
   @Override
   public final int compare(T a, T b) {
      return ComparisonsKt.compareValues(((ScoredRect)b).getRectValue().width * ((ScoredRect)b).getRectValue().height, ((ScoredRect)a).getRectValue().width * ((ScoredRect)a).getRectValue().height);
   }
}
