/*
 * Adds a boolean test over items of type T.
 */
package app.queue;

public interface Filter<T> extends l9.g_2<T> {
    boolean test(T item);
}
