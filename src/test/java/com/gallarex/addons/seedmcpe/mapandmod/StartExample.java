package com.gallarex.addons.seedmcpe.mapandmod;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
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
            System.out.println("Tab " + pager.getAdapter().getPageTitle(page) + ":");
            for (String title : TestApp.titles((RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView())) {
                System.out.println("  " + (title == null ? "(ad slot)" : title));
            }
        }
    }
}
