// Stand-in for the VPN SDK's VpnException (c.a.i.p.o).
package c.a.i.p;

public class o extends RuntimeException {
    public o(String message) {
        super(message);
    }
}
