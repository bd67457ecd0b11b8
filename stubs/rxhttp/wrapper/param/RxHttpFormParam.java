// Stand-in for RxHttp's generated form request class (rxhttp.wrapper.param.RxHttpFormParam), written
// from this app's callers.
package rxhttp.wrapper.param;

public class RxHttpFormParam extends RxHttp {
    RxHttpFormParam(String url) {
        super(url);
    }

    @Override
    public RxHttpFormParam add(String key, Object value) {
        super.add(key, value);
        return this;
    }
}
