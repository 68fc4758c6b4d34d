/*
 * Plain holder for a row's title, subtitle and integer code, stored as passed with no checks.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils;

public class ListItem {
    public String title;
    public String subtitle;
    public int code;

    public ListItem(String title, String subtitle, int code, boolean empty) {
        this.title = title;
        this.subtitle = subtitle;
        this.code = code;
    }
}
