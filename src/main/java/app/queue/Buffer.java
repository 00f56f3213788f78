/*
 * Minimal container contract: membership test, peek, clear and emptiness check.
 */
package app.queue;

public interface Buffer<T> {
    boolean contains(T item);
    T peek();
    void clear();
    boolean isEmpty();
}
