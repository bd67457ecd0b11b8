// Stand-in for an RxJava observer base as version A names it (g.a.a.g.a), written from this app's
// callers: g(T) = onNext, f(Throwable) = onError, a() = onComplete. Version B's base does the rest.
package g.a.a.g;

public abstract class a<T> extends e.a.a.g.a<T> {
    @Override
    public void d(T t) {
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
