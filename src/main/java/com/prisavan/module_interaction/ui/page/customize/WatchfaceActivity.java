/*
 * Hosts three watch face tabs (online, local and collected) in a ViewPager2 that stays in step
 * with a sliding tab strip. The fragments are built up front into a list that the adapter returns
 * by position. The online and collected fragments are reused when the fragment manager has
 * restored them. Selecting the online page reloads its data, and selecting the collected page
 * sends it the collects update string. On creation the activity also subscribes to the collected
 * watch face stream, and it ignores both results and errors.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.device_manager.DeviceWatchFaceManager;
import com.cydetro.android.scaffold.framework.BAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class WatchfaceActivity extends MyBaseActivity<BAC<ActivityWatchfaceBinding>> {

    private List<String> mTitles = new ArrayList<>();

    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected BAC<ActivityWatchfaceBinding> newAC() {
        return new BAC<>(this, R.layout.activity_watchface, null, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWatchfaceBinding binding = getAc().getBinding();
        mTitles.add(getString(R.string.device_ui_module_watch_face_online));
        mTitles.add(getString(R.string.device_ui_module_watch_face_local));
        mTitles.add(getString(R.string.device_ui_module_watch_face_collects));

        // FragmentStateAdapter tags its fragments "f" plus the item id, so after recreation the
        // restored instances are picked up here. This keeps the references used in onPageSelected
        // pointing at attached fragments. The local tab is always created new.
        Fragment restoredOnline = getSupportFragmentManager().findFragmentByTag("f0");
        OnLineWatchFaceFragment onLineWatchFaceFragment = restoredOnline instanceof OnLineWatchFaceFragment
                ? (OnLineWatchFaceFragment) restoredOnline : new OnLineWatchFaceFragment();
        fragmentList.add(onLineWatchFaceFragment);

        LocalWatchfaceFragment localWatchfaceFragment = new LocalWatchfaceFragment();
        fragmentList.add(localWatchfaceFragment);

        Fragment restoredCollects = getSupportFragmentManager().findFragmentByTag("f2");
        CollectsWatchFaceFragment collectsWatchFaceFragment = restoredCollects instanceof CollectsWatchFaceFragment
                ? (CollectsWatchFaceFragment) restoredCollects : new CollectsWatchFaceFragment();
        fragmentList.add(collectsWatchFaceFragment);

        binding.actWatchfaceViewPage.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        });
        // With three pages, a limit of 2 keeps every page alive, so each tab keeps its view and
        // observers while the user switches.
        binding.actWatchfaceViewPage.setOffscreenPageLimit(2);
        // The titles were added in the same order as fragmentList, so tab index and page index
        // match.
        binding.actWatchfaceStl.setTabData(mTitles.toArray(new String[mTitles.size()]));
        binding.actWatchfaceStl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.actWatchfaceViewPage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        binding.actWatchfaceViewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.actWatchfaceStl.setCurrentTab(position);
                // Index 0 is the online tab and index 2 the collected tab, following the order
                // fragmentList was filled.
                if (position == 0) {
                    onLineWatchFaceFragment.getData(null);
                }
                if (position == 2) {
                    collectsWatchFaceFragment.onUpdateWatchfaceData(WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS);
                }
            }
        });

        binding.actIvBack.setOnClickListener(new ThrottledClickListener(v -> {
            finish();
        }));
        // observeOn with delayError set to true delivers an error only after any queued items, and
        // both callbacks are empty, so the stream's values are not used in this activity.
        DeviceWatchFaceManager.getCollectsWatchFace()
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(aBoolean -> {
                        },
                        e -> {
                        });
    }


}
