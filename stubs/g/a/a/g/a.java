// Stand-in for an RxJava observer base as version A names it (g.a.a.g.a), written from this app's
// callers: g(T) = onNext, f(Throwable) = onError, a() = onComplete.
package g.a.a.g;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class a<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(T t) {
        g(t);
    }

    @Override
    public void onError(Throwable e) {
        f(e);
    }

    @Override
    public void onComplete() {
        a();
    }

    public abstract void g(T t);

    public abstract void f(Throwable e);

    public abstract void a();
}
