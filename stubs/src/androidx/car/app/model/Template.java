// Stand-in for the Car App Library's Template (androidx.car.app.model, not served).
package androidx.car.app.model;

public interface Template {
}
