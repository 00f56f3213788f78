// Stand-in for a minified Kotlin stdlib helper (kotlin.collections): an array as a List, and a
// list copy. Hands on to the real Kotlin stdlib.
package na;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    public static <T> List<T> c(T[] values) {
        return ArraysKt.asList(values);
    }

    public static <T> List<T> R(Iterable<? extends T> values) {
        return CollectionsKt.toList(values);
    }
}
