/*
 * Static helpers for the app: two parallel country tables, a byte-size formatter that returns a
 * localized string, a call that asks the system to kill another app's background processes, and a
 * file deleter that reports completion through a Handler. The helpers keep no state between calls
 * apart from the public static fields.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;

import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.MainApplication;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.R;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.cache.CacheItem;

import java.io.File;
import java.util.ArrayList;

public class AppHelper {

    /**
     * Holds 27 entries that line up by index with countryCodes, so index 0 pairs the Norway flag
     * with "NO" and index 26 pairs the Turkey flag with "TR". Any change must be made to both
     * arrays at the same position.
     */
    public static int[] flagResources = {R.drawable.iv_norway, R.drawable.iv_germany, R.drawable.iv_hong_kong,
            R.drawable.iv_russia, R.drawable.iv_japan, R.drawable.iv_denmark, R.drawable.iv_france,
            R.drawable.iv_ukraine, R.drawable.iv_brazil, R.drawable.iv_sweden, R.drawable.iv_singapore,
            R.drawable.iv_indonesia, R.drawable.iv_united_kingdom, R.drawable.iv_ireland,
            R.drawable.iv_canada, R.drawable.iv_united_states, R.drawable.iv_switzerland, R.drawable.iv_india,
            R.drawable.iv_mexico, R.drawable.iv_italy, R.drawable.iv_spain, R.drawable.iv_argentina,
            R.drawable.iv_australia, R.drawable.iv_czech_republic, R.drawable.iv__romania,
            R.drawable.iv_netherlands, R.drawable.iv_turkey};

    public static String[] countryCodes = {"NO", "DE", "HK", "RU", "JP", "DK", "FR", "UA", "BR", "SE",
            "SG", "ID", "GB", "IE", "CA", "US", "CH", "IN", "MX", "IT", "ES", "AR", "AU",
            "CZ", "RO", "NL", "TR"};

    public static String formatSize(Context context, long packageBytes) {

        if(context == null) {
            return "";
        }

        // Divides by 1024 while the value exceeds 900, up to five times. For example, 1,500,000
        // becomes 1464.8 and then 1.43, giving the megabyte suffix. Values of 900 or less,
        // including negatives, stay in bytes.
        int suffix = R.string.byte_short;
        float size = packageBytes;
        if (size > 900) {
            suffix = R.string.kilo_byte_short;
            size /= 1024;
        }
        if (size > 900) {
            suffix = R.string.mega_byte_short;
            size /= 1024;
        }
        if (size > 900) {
            suffix = R.string.giga_byte_short;
            size /= 1024;
        }
        if (size > 900) {
            suffix = R.string.tera_byte_short;
            size /= 1024;
        }
        if (size > 900) {
            suffix = R.string.peta_byte_short;
            size /= 1024;
        }

        // Picks the precision by magnitude, so 1.43 prints as "1.43", 42.3 as "42.3" and 512 as
        // "512". String.format uses the default locale, so the decimal separator may be a comma.
        String resultBuffer = "";
        if (size < 1) {
            resultBuffer = String.format("%.2f", size);
        } else if (size < 10) {
            resultBuffer = String.format("%.2f", size);
        } else if (size < 100) {
            resultBuffer = String.format("%.1f", size);
        } else {
            resultBuffer = String.format("%.0f", size);
        }

        resultBuffer = context.getResources().getString(R.string.clean_file_size_suffix, resultBuffer, context.getString(suffix));

        return resultBuffer;
    }

    /**
     * Needs MainApplication to have run onCreate, because it takes the system service from
     * getInstance(). Null or empty names are ignored.
     */
    public static void killProcess(String packageName) {
        if (packageName != null) {
            if (!packageName.isEmpty()) {
                ((ActivityManager) MainApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(packageName);
            }
        }
    }

    public static void deleteFiles(ArrayList<CacheItem> files, Handler handler) {

        for(CacheItem f : files){
            File file = new File(f.path);
            if (file.exists()){
                file.delete();
            }
        }
        // Sent once after the loop, whether or not each delete succeeded.
        handler.obtainMessage(112).sendToTarget();
    }
    public static boolean isEnabled = false;
}
