package com.gallarex.addons.seedmcpe.mapandmod;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: plays the host's part, launching the app at its launcher activity against
 * the server that -Dmapandmod.api_root / -Dmapandmod.api_ads name, then starting the screen it asks
 * for and printing what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        Intent next = TestApp.launch();
        Activity screen = TestApp.open(next);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        ViewPager pager = screen.findViewById(R.id.viewPager);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            TestApp.await(() -> "");
            System.out.println("Tab " + pager.getAdapter().getPageTitle(page) + ":");
            printTitles(pager.getChildAt(page));
        }
    }

    private static void printTitles(View view) {
        if (view.getId() == R.id.txtTitle) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTitles(((ViewGroup) view).getChildAt(i));
        }
    }
}
