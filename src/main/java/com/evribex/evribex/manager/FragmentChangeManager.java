/*
 * Adds every fragment in the list to one container, hidden, in a single transaction, then shows
 * the first one. Later, setFragments(index) shows the fragment at that position and hides the
 * rest. The list is kept as passed in, so its order defines the indices.
 */
package com.evribex.evribex.manager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Keeps a set of fragments in one container and shows one of them at a time.
 */
public class FragmentChangeManager {

    private FragmentManager mFragmentManager;
    private ArrayList<Fragment> mFragments;

    public FragmentChangeManager(FragmentManager fm, int containerViewId, ArrayList<Fragment> fragments) {
        mFragmentManager = fm;
        mFragments = fragments;
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            // Adding each fragment once means a switch only toggles visibility, so fragments keep
            // their views and state between switches.
            ft.add(containerViewId, fragment).hide(fragment);
        }
        ft.commit();
        setFragments(0);
    }

    public void setFragments(int index) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            // An index outside 0 to size-1 matches no fragment and hides them all: with three
            // fragments, index 3 leaves none shown.
            if (i == index) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
        }
        ft.commit();
    }
}
