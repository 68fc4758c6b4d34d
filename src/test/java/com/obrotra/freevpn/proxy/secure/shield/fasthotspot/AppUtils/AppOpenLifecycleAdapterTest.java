package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.h_2;
import androidx.lifecycle.q;
import androidx.lifecycle.u;

import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The app-open ad's lifecycle adapter: ON_START reaches AppOpenManager.onStart once, never for ON_ANY calls. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenLifecycleAdapterTest {

    @Test
    public void forwardsOnStartOncePerDispatchAndNothingForOnAnyCalls() {
        AppOpenManager manager = new AppOpenManager((MainApplication) RuntimeEnvironment.getApplication());
        AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(manager);
        ShadowLog.clear();

        adapter.a(u.j(), h_2.a_2.ON_START, true, new q());
        assertEquals(0, onStartCalls());

        q logger = new q();
        adapter.a(u.j(), h_2.a_2.ON_START, false, logger);
        adapter.a(u.j(), h_2.a_2.ON_START, false, logger);
        assertEquals(1, onStartCalls());
    }

    /** AppOpenManager.onStart logs "onStart" (no purchase is stored here). */
    private static long onStartCalls() {
        return ShadowLog.getLogsForTag("AppOpenManager").stream().filter(log -> log.msg.equals("onStart")).count();
    }
}
