// Stand-in for RxHttp's request class as version A names it (j.f.i.o), written from this app's
// callers; it hands on to the B stand-in h.f.i.p.
package j.f.i;

import h.f.i.p;

public class o extends p {
    o(String url) {
        super(url);
    }

    /** A form POST request (a q, which callers cast to). */
    public static o n(String url) {
        return new q(url);
    }

    @Override
    public o d(String key, Object value) {
        super.d(key, value);
        return this;
    }
}
