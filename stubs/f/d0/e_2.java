package f.d0;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Kotlin's StringsKt: split. */
public class e_2 {

    /**
     * split$default: the parts of the text between any of the delimiters. Mask bit 2 means
     * "ignoreCase left at its default (false)", bit 4 "limit left at its default (0)". A limit
     * above 0 caps the number of parts; the last part then keeps the rest of the text.
     */
    public static List<String> a(CharSequence text, char[] delimiters, boolean ignoreCase, int limit, int mask, Object unused) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            limit = 0;
        }
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length() && (limit == 0 || parts.size() < limit - 1); i++) {
            if (isDelimiter(text.charAt(i), delimiters, ignoreCase)) {
                parts.add(text.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        parts.add(text.subSequence(start, text.length()).toString());
        return parts;
    }

    private static boolean isDelimiter(char c, char[] delimiters, boolean ignoreCase) {
        for (char d : delimiters) {
            if (c == d || (ignoreCase && (Character.toUpperCase(c) == Character.toUpperCase(d)
                    || Character.toLowerCase(c) == Character.toLowerCase(d)))) {
                return true;
            }
        }
        return false;
    }
}
