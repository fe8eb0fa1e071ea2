package com.syvefen.ethio_calander.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syvefen.ethio_calander.fragments.RemainderFragment;
import com.syvefen.ethio_calander.fragments.TodoFragment;
import com.syvefen.ethio_calander.models.EthiopianDate;

public class CalenderDetailsPagerAdapter extends FragmentPagerAdapter {

    private static int NUM_ITEMS = 2;


    private EthiopianDate ethiopianDate;
    private RemainderFragment remainderFragment;

    public CalenderDetailsPagerAdapter(FragmentManager fragmentManager, EthiopianDate ethiopianDate) {
        super(fragmentManager);
        this.ethiopianDate = ethiopianDate;
    }

    // Returns total number of pages
    @Override
    public int getCount() {
        // Keep this equal to the number of cases in getItem. The pager requests every position
        // below this count.
        return NUM_ITEMS;
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {
        // The pager only asks for positions below getCount, so with two items the default branch
        // is never reached.
        switch (position) {
            case 0:
                return RemainderFragment.newInstance(ethiopianDate);
            case 1:
                return TodoFragment.newInstance(ethiopianDate);
            default:
                return null;
        }
    }

    // Keeps the reminder page that the pager shows, whether getItem made it or the fragment
    // manager restored it.
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (position == 0) {
            remainderFragment = (RemainderFragment) item;
        }
        return item;
    }

    public void removeActionMode(){

        remainderFragment.removeActionMode();

    }

    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
