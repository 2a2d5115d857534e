/*
 * Static helpers for lists and RecyclerView. union merges two lists by key, so existing items keep
 * their positions but take the values from the new list.
 */
package com.ralvidor.babyinside.presentation.util;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ListUtils {

    /**
     * Turns off the cross-fade that the default item animator plays when an item changes in
     * place, so rebinding a row (a like, a counter) does not blink it.
     */
    public static void disableChangeAnimation(RecyclerView recyclerView) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * The stream keeps the first element seen for each key, in concatenation order, and the loop
     * then swaps in the matching newList element. With key id, source [A1, B1] and new [B2, C2]
     * give [A1, B2, C2]. If newList holds duplicate keys, the first match wins. Each lookup is a
     * linear scan, so the cost grows with the product of the two sizes.
     */
    public static <T> List<T> union(List<T> sourceList, List<T> newList, Function<? super T, ?> keyExtractor) {
        List<T> resultList = Stream.concat(sourceList.stream(), newList.stream())
                .filter(distinctByKey(keyExtractor))
                .collect(Collectors.toList());

        for (int i = 0; i < resultList.size(); i++) {
            T item = resultList.get(i);
            int index = indexOf(newList, item, keyExtractor);

            if (index >= 0) {
                T newItem = newList.get(index);
                resultList.set(i, newItem);
            }
        }

        return resultList;
    }

    private static <T> int indexOf(List<T> list, T findItem, Function<? super T, ?> keyExtractor) {
        int index = -1;
        Object key = keyExtractor.apply(findItem);

        for (int i = 0; i < list.size(); i++) {
            T item = list.get(i);
            Object key2 = keyExtractor.apply(item);

            if (key.equals(key2)) {
                index = i;
                break;
            }
        }
        return index;
    }

    private static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor) {
        Map<Object, Boolean> map = new ConcurrentHashMap<>();
        // putIfAbsent returns null only for the first element with a given key, so later
        // duplicates are filtered out. ConcurrentHashMap rejects null keys, so a null key throws.
        return t -> map.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }
}
