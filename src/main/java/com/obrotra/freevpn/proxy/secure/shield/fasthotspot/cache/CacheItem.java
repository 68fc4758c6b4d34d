/*
 * Represents either a group node or a single scanned file, with its size, path and list of
 * children. Items are ordered so that the entry whose fileName equals the localized system_cache
 * string sorts last, and all other items sort by ascending size.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.cache;

import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.MainApplication;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.R;

import java.util.ArrayList;

public class CacheItem implements Comparable < CacheItem > {
    public long size;
    public String title;
    public String path;
    public String fileName;
    /**
     * These defaults suit group nodes; the scanner marks each file leaf as not expandable and
     * selectable.
     */
    public boolean expandable = true;
    public boolean selectable = false;
    public ArrayList < CacheItem > children = new ArrayList < > ();

    @Override
    public int compareTo(CacheItem another) {
        // The localized name is read from the application instance on every comparison, so sorting
        // needs MainApplication to be initialised.
        String systemCache = MainApplication.getInstance().getString(R.string.system_cache);
        // When this item is the system-cache entry, the method returns 1, so an ascending sort
        // places it after every other item.
        if (fileName != null && fileName.equals(systemCache)) {
            return 1;
        } else if (another.fileName != null && another.fileName.equals(systemCache)) {
            return -1;
        }
        // Otherwise size decides: sizes 10 against 20 give -1, and equal sizes give 0.
        if (size > another.size) {
            return 1;
        } else if (size < another.size) {
            return -1;
        }
        return 0;
    }
}
