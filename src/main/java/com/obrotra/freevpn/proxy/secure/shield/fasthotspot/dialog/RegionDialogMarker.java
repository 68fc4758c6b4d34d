/*
 * Declares no methods, so implementing it adds nothing beyond the type itself.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.dialog;

public interface RegionDialogMarker {
}
