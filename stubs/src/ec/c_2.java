// Stand-in for a minified outside type that app.queue only names; no member is called.
package ec;

public interface c_2 {
}
