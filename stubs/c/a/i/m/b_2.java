// Stand-in for the VPN SDK's Callback (c.a.i.m.b_2): one success or one failure.
package c.a.i.m;

import c.a.i.p.o;

public interface b_2<T> {
    /** success. */
    void a(T result);

    /** failure. */
    void a(o error);
}
