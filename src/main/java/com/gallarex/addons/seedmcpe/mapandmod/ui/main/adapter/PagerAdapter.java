/*
 * Feeds a two-page pager, with the maps list at position 0 and the mods list at every other
 * position. Both PageFragment instances are built once, in the constructor, from the shared
 * Common.maps and Common.mods lists, and they share one click callback. setData reloads both pages
 * from those lists in place, so it needs each fragment's view to have been created already.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gallarex.addons.seedmcpe.mapandmod.common.Common;
import com.gallarex.addons.seedmcpe.mapandmod.ui.main.fragment.PageFragment;

public class PagerAdapter extends FragmentPagerAdapter {

    PageFragment.OnClickItem onClickItem;
    PageFragment pageFragmentMods;
    PageFragment pageFragmentMaps;

    public PagerAdapter(FragmentManager fm, PageFragment.OnClickItem onClickItem) {
        super(fm);
        this.onClickItem = onClickItem;
        // Each fragment copies its list when it is built, so later changes to Common.maps or
        // Common.mods only appear after setData.
        pageFragmentMaps = new PageFragment(Common.maps, onClickItem);
        pageFragmentMods = new PageFragment(Common.mods, onClickItem);
    }

    public void setData() {
        pageFragmentMaps.setData(Common.maps);
        pageFragmentMods.setData(Common.mods);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) return pageFragmentMaps;
        return pageFragmentMods;
    }

    @Override
    public int getCount() {
        return 2;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same rule as getItem: 0 gives "Maps" and any other position gives
        // "Mods".
        if (position == 0) return "Maps";
        return "Mods";
    }
}
