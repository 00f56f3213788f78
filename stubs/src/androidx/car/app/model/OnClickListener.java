// Stand-in for the Car App Library's OnClickListener (androidx.car.app.model, not served).
package androidx.car.app.model;

public interface OnClickListener {
    void onClick();
}
