/*
 * Buffer that redeclares peek with the same signature as Buffer's.
 */
package app.queue;

public interface PeekableBuffer<T> extends Buffer<T> {
    @Override
    T peek();
}
