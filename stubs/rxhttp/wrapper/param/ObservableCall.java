// Stand-in for RxHttp's ObservableCall (rxhttp.wrapper.param), written from this app's callers:
// the request as an RxJava Observable.
package rxhttp.wrapper.param;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class ObservableCall<T> extends Observable<T> {
    private final Observable<T> source;

    ObservableCall(Callable<T> call) {
        source = Observable.<T>create(emitter -> {
            T result;
            try {
                result = call.call();
            } catch (Exception e) {
                // tryOnError: a failure after disposal is dropped, not sent to RxJavaPlugins.
                emitter.tryOnError(e);
                return;
            }
            emitter.onNext(result);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
