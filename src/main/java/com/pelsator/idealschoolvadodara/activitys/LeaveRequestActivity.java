/*
 * Builds a two-tab screen whose tabs and pages stay in step. The tab count sizes the PagerAdapter,
 * swiping a page selects its tab, and selecting a tab moves the pager.
 */
package com.pelsator.idealschoolvadodara.activitys;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.pelsator.idealschoolvadodara.PagerAdapter;
import com.pelsator.idealschoolvadodara.R;

/**
 * Leave requests: a tab with the form for a new request and one with the earlier requests.
 */
public class LeaveRequestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_request);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("New Request"));
        tabLayout.addTab(tabLayout.newTab().setText("Earlier Requests"));

        ViewPager viewPager = findViewById(R.id.pager);
        // getTabCount is read once, here, so both tabs must already be added; a tab added later
        // would get no page.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
