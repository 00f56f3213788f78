/*
 * Declares one method, get, returning a k_2 of T.
 */
package app.queue;

import l9.k_2;

public interface Provider<T> {
    k_2<T> get();
}
