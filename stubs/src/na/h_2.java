// Stand-in for a minified Kotlin stdlib helper (kotlin.collections): an int array as a List.
// Hands on to the real Kotlin stdlib.
package na;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class h_2 {
    private h_2() {
    }

    public static List<Integer> G(int[] values) {
        return ArraysKt.asList(values);
    }
}
