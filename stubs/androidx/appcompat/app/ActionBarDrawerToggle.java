package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for AndroidX ActionBarDrawerToggle: a navigation button on the toolbar that opens the
 * start drawer, or closes it when open.
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openRes;
    private final int closeRes;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openRes, int closeRes) {
        this.activity = activity;
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openRes = openRes;
        this.closeRes = closeRes;
    }

    /** Installs the button and its description for the drawer's current state. */
    public void syncState() {
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(android.view.Gravity.START)) {
                    drawer.closeDrawer(android.view.Gravity.START);
                } else {
                    drawer.openDrawer(android.view.Gravity.START);
                }
            }
        });
        updateDescription();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        updateDescription();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        updateDescription();
    }

    /** The button says what a tap does: "open" while closed, "close" while open. */
    private void updateDescription() {
        int res = drawer.isDrawerOpen(android.view.Gravity.START) ? closeRes : openRes;
        toolbar.setNavigationContentDescription(activity.getText(res));
    }
}
