package magic.lkopiq.dashi;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.azsmuzp.iohnida.huishe.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import g.d.a.o.e_2;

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
    @BindView
    QMUIViewPager viewPager;
    @BindView
    QMUITabSegment tabSegment;

    private ArrayList<BaseFragment> fragments;

    private Map<Integer, BaseFragment> fragmentMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @BindView FrameLayout bannerView;

    @Override
    protected void initViews() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Tabs are built and added before the pages and adapter are set up in initFragments.
        initTabs();
        initFragments();
        initBanner();
    }

    private void initFragments() {
        // List order is page order and must match the five tabs added in initTabs: home, video,
        // notes, wallpaper, mine.
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new Tab4Fragment());
        fragments.add(new SettingFragment());

        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        // Swiping is off, so pages change only through the tab segment.
        viewPager.setSwipeable(false);
        tabSegment.M(viewPager, false);
    }

    private void initTabs() {
        // One builder is reused for all five tabs, so each block sets its own icons, title and
        // flags again before the next tab.
        final com.qmuiteam.qmui.widget.tab.c tabBuilder = tabSegment.G();
        tabBuilder.j(null, Typeface.DEFAULT_BOLD);
        tabBuilder.g(1.0f);
        tabBuilder.i(e_2.k(this, 13), e_2.k(this, 13));
        tabBuilder.b(false);
        //首页
        tabBuilder.e(androidx.core.content.a.d(this, R.mipmap.tab1_nor));
        tabBuilder.f(androidx.core.content.a.d(this, R.mipmap.tab1_sel));
        tabBuilder.h("首页");
        tabBuilder.b(false);
        tabBuilder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab1 = tabBuilder.a(this);
        //视频
        tabBuilder.e(androidx.core.content.a.d(this, R.mipmap.tab2_nor));
        tabBuilder.f(androidx.core.content.a.d(this, R.mipmap.tab2_sel));
        tabBuilder.h("视频");
        tabBuilder.b(false);
        tabBuilder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab2 = tabBuilder.a(this);
        tabBuilder.e(androidx.core.content.a.d(this, R.mipmap.tab3_nor));
        tabBuilder.f(androidx.core.content.a.d(this, R.mipmap.tab3_sel));
        tabBuilder.h("笔记");
        tabBuilder.b(false);
        tabBuilder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab3 = tabBuilder.a(this);
        tabBuilder.e(androidx.core.content.a.d(this, R.mipmap.tab4_nor));
        tabBuilder.f(androidx.core.content.a.d(this, R.mipmap.tab4_sel));
        tabBuilder.h("壁纸");
        tabBuilder.b(false);
        tabBuilder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab4 = tabBuilder.a(this);
        tabBuilder.e(androidx.core.content.a.d(this, R.mipmap.tab5_nor));
        tabBuilder.f(androidx.core.content.a.d(this, R.mipmap.tab5_sel));
        tabBuilder.h("我的");
        tabBuilder.b(false);
        tabBuilder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab5 = tabBuilder.a(this);
        // Added in the same order as the fragments in initFragments.
        tabSegment.p(tab1);
        tabSegment.p(tab2);
        tabSegment.p(tab3);
        tabSegment.p(tab4);
        tabSegment.p(tab5);
        tabSegment.A();
    }

    private void initBanner() {
        // When ads are disabled no banner or ad manager is set up at all.
        if (!AdConfig.adDisabled) {
            // Only ad mode 2 also points the shared AdManager at this activity and loads an ad.
            if (AdConfig.adMode == 2) {
                AdManager adManager = AdManager.getInstance();
                adManager.setActivity(this);
                adManager.loadAd(false);
            }
            // The second container has no bound field, so it is looked up by id here.
            showBannerAd(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
        }
    }

    /**
     * Serves the fixed fragment list; positions run from 0 to 4, one per tab.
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
            // Returns the prebuilt instance, so each page keeps one fragment object.
            return fragments.get(position);
        }
    }
}
