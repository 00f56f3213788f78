// Stand-in for a minified Kotlin stdlib helper (kotlin.text): the contains test that the
// code calls by its minified name. Hands on to the real Kotlin stdlib.
package fb;

import kotlin.text.StringsKt;

public final class g_2 {
    private g_2() {
    }

    /** Whether text holds other; mask bit 2 means ignoreCase takes its default, false. */
    public static boolean H(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }
}
