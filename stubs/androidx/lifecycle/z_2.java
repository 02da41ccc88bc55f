/*
 * Stand-in for a shortened library name: androidx.lifecycle.LiveData (d = observe, h = postValue).
 */
package androidx.lifecycle;

public class z_2<T> extends LiveData<T> {
    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void h(T value) {
        postValue(value);
    }
}
