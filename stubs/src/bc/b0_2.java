// Stand-in for a minified outside type that app.queue or app.network only names; no member is called.
package bc;

public class b0_2 {
}
