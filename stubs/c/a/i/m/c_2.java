// Stand-in for the VPN SDK's CompletableCallback (c.a.i.m.c_2): told when a step is done.
package c.a.i.m;

public interface c_2 {
    /** A callback that does nothing. */
    c_2 a = () -> { };

    void complete();
}
