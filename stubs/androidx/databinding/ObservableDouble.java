/* Stand-in for databinding-runtime ObservableDouble (not served): holds a double and notifies on change. */
package androidx.databinding;

import java.io.Serializable;

public class ObservableDouble extends BaseObservableField implements Serializable {
    private double mValue;

    public ObservableDouble(double value) {
        mValue = value;
    }

    public ObservableDouble() {
    }

    public ObservableDouble(Observable... dependencies) {
        super(dependencies);
    }

    public double get() {
        return mValue;
    }

    public void set(double value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
