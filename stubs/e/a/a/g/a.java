// Stand-in for an RxJava observer base as version B names it (e.a.a.g.a), written from this app's
// callers: d(T) receives onNext; onError and onComplete are the Observer's own.
package e.a.a.g;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class a<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(T t) {
        d(t);
    }

    /** onNext */
    public abstract void d(T t);
}
