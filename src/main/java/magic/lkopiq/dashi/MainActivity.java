/*
 * Hosts the main screen, with five pages in a pager driven by a bottom tab bar and an optional
 * banner ad. initViews builds the tabs first and then the fragments and adapter, so that linking
 * the tab bar to the pager finds the hand-built tabs already in place. Tab order and fragment
 * order must match, because the tab at index i selects page i. The banner step runs last and
 * depends on the ad settings.
 */
package magic.lkopiq.dashi;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.azsmuzp.iohnida.huishe.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import magic.lkopiq.dashi.ad.AdBaseActivity;
import magic.lkopiq.dashi.ad.AdConfig;
import magic.lkopiq.dashi.ad.AdManager;
import magic.lkopiq.dashi.base.BaseFragment;
import magic.lkopiq.dashi.fragment.HomeFrament;
import magic.lkopiq.dashi.fragment.SettingFragment;
import magic.lkopiq.dashi.fragment.Tab2Frament;
import magic.lkopiq.dashi.fragment.Tab3Frament;
import magic.lkopiq.dashi.fragment.Tab4Fragment;

public class MainActivity extends AdBaseActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    /**
     * Page instances created once in initFragments and handed to the adapter, so the same objects
     * are returned every time a page is asked for.
     */
    private ArrayList<BaseFragment> fragments;

    private Map<Integer, BaseFragment> fragmentMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @BindView(R.id.bannerView) FrameLayout bannerView;

    @Override
    protected void initViews() {
        // Applies the fade animation to the transition into this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initFragments();
        initBanner();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new Tab4Fragment());
        fragments.add(new SettingFragment());

        // The adapter gets the same fragment list, so adding or reordering entries here also
        // changes the page count and which tab shows which page.
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        // Swiping between pages is turned off, so pages change only through tab taps.
        viewPager.setSwipeable(false);
        // Passing false keeps the five tabs added in initTabs instead of rebuilding tabs from the
        // adapter, which defines no page titles.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        // One builder is reused for all tabs. Each build() captures the settings current at that
        // moment, so every tab sets its own icons and text before it is built.
        final QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1.0f);
        // Normal and selected text share one size, 13sp converted to pixels.
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        tabBuilder.setDynamicChangeIconColor(false);
        //首页
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.setText("首页");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab1 = tabBuilder.build(this);
        //视频
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.setText("视频");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab2 = tabBuilder.build(this);
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.setText("笔记");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab3 = tabBuilder.build(this);
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        tabBuilder.setText("壁纸");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab4 = tabBuilder.build(this);
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        tabBuilder.setText("我的");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab5 = tabBuilder.build(this);
        // Insertion order sets each tab's index: home, video, notes, wallpaper, mine, matching the
        // fragment order.
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        tabSegment.addTab(tab5);
        // Makes the segment lay out the tabs added above.
        tabSegment.notifyDataChanged();
    }

    private void initBanner() {
        // With ads disabled, neither the extra ad load nor the banner happens.
        if (!AdConfig.adDisabled) {
            // Only mode 2 first binds the shared AdManager to this activity and preloads an ad.
            // Every enabled mode shows the banner.
            if (AdConfig.adMode == 2) {
                AdManager adManager = AdManager.getInstance();
                adManager.setActivity(this);
                adManager.loadAd(false);
            }
            showBannerAd(bannerView, findViewById(R.id.bannerView2));
        }
    }

    /**
     * Fixed-size adapter over the prebuilt fragment list. Positions run from 0 to size-1, and an
     * index outside that range throws from the list lookup.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        MainPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
