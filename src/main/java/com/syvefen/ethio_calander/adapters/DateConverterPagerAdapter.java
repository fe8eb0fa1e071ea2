/*
 * Supplies the converter's two fragment pages: position 0 converts to Ethiopian and every other
 * position to Gregorian. FragmentPagerAdapter calls getItem only when the page's fragment is not
 * already in the fragment manager, so each call builds a new fragment.
 */
package com.syvefen.ethio_calander.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syvefen.ethio_calander.fragments.ToEthiopianConverterFragment;
import com.syvefen.ethio_calander.fragments.ToGregorianConverterFragment;

/**
 * The converter's two pages, in the order of DateConverterActivity's tab titles.
 */
public class DateConverterPagerAdapter extends FragmentPagerAdapter {

    public DateConverterPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Only 0 and 1 are asked for, as getCount is 2.
        if (position == 0) {
            return ToEthiopianConverterFragment.newInstance();
        }
        return ToGregorianConverterFragment.newInstance();
    }
}
