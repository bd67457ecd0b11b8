// Stand-in for RxHttp's form request type as version A names it (j.f.i.q), written from this app's
// callers; b(Class) comes from h.f.i.p.
package j.f.i;

public class q extends o {
    q(String url) {
        super(url);
    }
}
