/*
 * Lets a map serve as a one-argument Kotlin function whose results are cast to RankedCandidate.
 */
package app.recognition;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to {@link Map#get(Object)} on the given receiver map.
 */
public final class MapLookupFunction extends FunctionReferenceImpl implements Function1 {
   public MapLookupFunction(Object receiver) {
      super(1, receiver, Map.class, "get", "get(Ljava/lang/Object;)Ljava/lang/Object;", 0);
   }

   @Override
   public final V3ProjectionRankRecognizer.RankedCandidate invoke(Object p1) {
      // A key the map lacks gives whatever get returns, null under the Map contract, and a stored
      // value of another type throws ClassCastException here.
      return (V3ProjectionRankRecognizer.RankedCandidate)((Map)this.receiver).get(p1);
   }
}
