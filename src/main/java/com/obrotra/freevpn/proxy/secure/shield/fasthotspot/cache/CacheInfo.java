/*
 * Plain data holder for a labelled group of cache items, its total size and a selection flag that
 * starts as true.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.cache;

import java.util.ArrayList;

public class CacheInfo {
    public long totalSize;
    public String label;
    public ArrayList < CacheItem > items;
    public Boolean selected = true;
}
