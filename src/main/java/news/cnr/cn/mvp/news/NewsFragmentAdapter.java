/*
 * Feeds a ViewPager one page per fragment held in its own list, and lets that list be swapped
 * while the pager is shown. setFragments removes old fragments that are absent from the new list
 * from the FragmentManager, stores a copy of the new list and notifies. getItemPosition then
 * answers POSITION_NONE for removed fragments, so the pager drops them, and the new index for kept
 * ones.
 */
package news.cnr.cn.mvp.news;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * The news tab's pages, one channel list each; a new set of pages replaces the old ones.
 */
public class NewsFragmentAdapter extends FragmentPagerAdapter {
    private final FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;

    public NewsFragmentAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.fragments = new ArrayList<>(fragments);
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        if (this.fragments != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment old : this.fragments) {
                if (!fragments.contains(old)) {
                    transaction.remove(old);
                }
            }
            // Committed at once so the removals are finished before notifyDataSetChanged makes the
            // pager look its pages up again.
            transaction.commitNowAllowingStateLoss();
        }
        this.fragments = new ArrayList<>(fragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // The pager tags each fragment by this id, so the id follows the object rather than its
        // index and a kept fragment moved to another index is found again.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }
}
