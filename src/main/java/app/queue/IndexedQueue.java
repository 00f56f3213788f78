/*
 * Buffer that also reports a priority for an integer key.
 */
package app.queue;

public interface IndexedQueue<T> extends Buffer<T> {
    int priorityOf(int key);
}
