// Stand-in for the VPN SDK's TrafficListener (c.a.i.m.f_2).
package c.a.i.m;

public interface f_2 {
    /** Bytes received and sent since the previous report. */
    void a(long rx, long tx);
}
