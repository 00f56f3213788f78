// Stand-in for a minified outside type that app.queue only names; no member is called.
package l9;

public interface g_2<T> {
}
