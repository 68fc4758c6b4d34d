/*
 * Walks external storage on a background thread and collects .log, .apk and .tmp/.temp files into
 * three group items, reporting each hit to the listener as it is found. The constructor creates
 * the empty groups. doInBackground then runs the recursive scan, sorts each non-empty group's
 * children largest first, and hands the groups to onScanFinished in apk, log, temp order. Every
 * listener callback runs on the worker thread, because nothing goes through onProgressUpdate or
 * onPostExecute.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.cache;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class CacheScanTask extends AsyncTask < Void,
    Void,
    Void > {
    private CacheScanListener listener;
    /**
     * Each group gathers children and a running size total across the whole recursive walk; the
     * groups are created once per task, so the results cover that task's single run.
     */
    private CacheItem logGroup;
    private CacheItem apkGroup;
    private CacheItem tempGroup;

    public CacheScanTask(CacheScanListener listener) {
        this.listener = listener;
        apkGroup = new CacheItem();
        logGroup = new CacheItem();
        tempGroup = new CacheItem();
    }

    private void scanDirectory(File directory, int depth) {
        // Together with the depth < 24 check below, directories at depth 24 are still listed but
        // never descended into.
        if (directory == null || !directory.exists() || depth > 24) return;

        File[] files = directory.listFiles();

        // listFiles gives null for unreadable paths, and empty folders are also skipped here.
        if (files == null || files.length <= 0) return;

        for (File file: files) {
            if (file.isFile()) {
                String fileName = file.getName();
                CacheItem item = null;
                // Suffix matching is case-sensitive, so "A.LOG" is ignored, and only the first
                // matching branch files the item; other extensions produce no item.
                if (fileName.endsWith(".log")) {
                    item = new CacheItem();
                    item.size = file.length();
                    item.fileName = fileName;
                    item.path = file.getAbsolutePath();
                    item.expandable = false;
                    item.selectable = true;

                    logGroup.children.add(item);
                    logGroup.size += item.size;
                } else if (fileName.endsWith(".apk")) {
                    item = new CacheItem();
                    item.size = file.length();
                    item.fileName = fileName;
                    item.path = file.getAbsolutePath();
                    item.expandable = false;
                    item.selectable = true;
                    apkGroup.children.add(item);
                    apkGroup.size += item.size;
                } else if (fileName.endsWith(".tmp") || fileName.endsWith(".temp")) {
                    item = new CacheItem();
                    item.size = file.length();
                    item.fileName = fileName;
                    item.path = file.getAbsolutePath();
                    item.expandable = false;
                    item.selectable = true;
                    tempGroup.children.add(item);
                    tempGroup.size += item.size;
                }
                if (item != null) {
                    // Reported as soon as each file is found, before any sorting or grouping is
                    // final.
                    listener.onItemFound(item);
                }
            } else {
                if (depth < 24) {
                    scanDirectory(file, depth + 1);
                }
            }
        }
    }

    @Override
    protected Void doInBackground(Void...params) {
        listener.onScanStarted();

        // The scan starts at depth 0 at the external storage root.
        File sdcardPathDir = Environment.getExternalStorageDirectory();
        if (sdcardPathDir != null) {
            scanDirectory(sdcardPathDir, 0);
        }
        ArrayList < CacheItem > cacheInfoList = new ArrayList < > (); //CACHE
        // A group is added only when its total size is above zero, so a group of only zero-byte
        // files is dropped and the list may end up empty.
        if (apkGroup.size > 0) {
            // Ascending sort followed by reverse gives largest first: sizes 5, 30, 12 become 30,
            // 12, 5.
            Collections.sort(apkGroup.children);
            Collections.reverse(apkGroup.children);
            cacheInfoList.add(apkGroup);
        }
        if (logGroup.size > 0) {
            Collections.sort(logGroup.children);
            Collections.reverse(logGroup.children);
            cacheInfoList.add(logGroup);
        }
        if (tempGroup.size > 0) {
            Collections.sort(tempGroup.children);
            Collections.reverse(tempGroup.children);
            cacheInfoList.add(tempGroup);
        }
        listener.onScanFinished(cacheInfoList);
        return null;
    }
}
