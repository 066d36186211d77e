/*
 * Presents a collection of cards as a Kotlin Grouping keyed by each card itself, so eachCount over
 * it yields how many times each equal card occurs; groupCards in the guard relies on this.
 */
package app.ellavio;

import java.util.Iterator;

import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.Grouping;

@SourceDebugExtension("SMAP\n_Collections.kt\nKotlin\n*S Kotlin\n*F\n+ 1 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt$groupingBy$1\n+ 2 DoubleDeckAdjacentEmitGuard.kt\ncom/example/card_watch/capture/DoubleDeckAdjacentEmitGuard\n*L\n1#1,3794:1\n373#2:3795\n*E\n")
public final class CardGroupingSource implements Grouping {
    /**
     * Kept by reference and iterated afresh on each sourceIterator call.
     */
    public final Iterable source;

    public CardGroupingSource(Iterable source) {
        this.source = source;
    }

    @Override
    public Iterator<Card> sourceIterator() {
        Iterable iterable = this.source;
        return iterable.iterator();
    }

    @Override
    public Object keyOf(Object element) {
        return (Card) element;
    }
}
