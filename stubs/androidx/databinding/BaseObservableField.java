/* Stand-in for databinding-runtime BaseObservableField (not served): a field that also changes when any dependency changes. */
package androidx.databinding;

abstract class BaseObservableField extends BaseObservable {
    BaseObservableField() {
    }

    BaseObservableField(Observable... dependencies) {
        if (dependencies == null || dependencies.length == 0) return;
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                notifyChange();
            }
        };
        for (Observable dependency : dependencies) dependency.addOnPropertyChangedCallback(callback);
    }
}
