/*
 * Formats a byte count in powers of 1000 (si) or 1024. For example, 1536 with si false gives
 * exponent 1 and "1.5 KiB", while counts below the unit print as "N B".
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils;

import java.util.Locale;

public class ByteFormatter {
    public static String formatByteCount(long count, boolean si) {
        int unit = si ? 1000 : 1024;
        if (count < unit) return count + " B";
        int exp = (int) (Math.log(count) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp-1) + (si ? "" : "i");
        return String.format(Locale.ENGLISH, "%.1f %sB", count / Math.pow(unit, exp), pre);
    }
}
