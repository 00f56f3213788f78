/*
 * Combines IndexedQueue with ec.c_2 and declares no members itself.
 */
package app.queue;

public interface FullQueue<T> extends IndexedQueue<T>, ec.c_2 {
}
