/*
 * Declares one method, produce, returning an l9.f_2 of T.
 */
package app.queue;

public interface Producer<T> {
    l9.f_2<T> produce();
}
