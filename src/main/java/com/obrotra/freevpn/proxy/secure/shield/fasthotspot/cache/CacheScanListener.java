/*
 * Callbacks for a cache scan, covering its start, each matching file and the grouped final
 * results.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.cache;

import java.util.ArrayList;

public interface CacheScanListener {
    void onItemFound(CacheItem cacheItem);

    void onScanFinished(ArrayList<CacheItem> cacheInfoList);

    void onScanStarted();
}
