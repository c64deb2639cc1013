// Stand-in for the observer type the app subscribes with (see com/rxjava/rxlife/f_2.java).
package h.a.a.g;

public abstract class a<T> {
    /** onNext */
    public abstract void d(T value);

    public abstract void onError(Throwable e);

    public abstract void onComplete();
}
