/*
 * Shows a list of picture addresses in a swipeable pager, starting at a given index, with an "n/N"
 * counter. start copies the addresses into an ArrayList extra. initActivity builds a pager adapter
 * whose pages are plain ImageViews loaded by Glide. Both the page-change listener and the initial
 * setup write the counter through showPicSize.
 */
package news.cnr.cn.mvp.common;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import news.cnr.cn.BaseActivity;
import news.cnr.cn.R;
import news.cnr.cn.mvp.common.presenter.ImgPreViewPresenter;
import news.cnr.cn.mvp.common.view.IImgPreView;
import news.cnr.cn.utils.Tip;

/**
 * 图片预览: the pictures of a report, swiped one by one from the tapped one, with "n/N".
 */
public class ImgPreViewActivity extends BaseActivity<IImgPreView, ImgPreViewPresenter> implements IImgPreView {
    private static final String EXTRA_URLS = "urls";
    private static final String EXTRA_INDEX = "index";
    private TextView count;

    public static void start(Activity activity, List<String> urls, int index) {
        activity.startActivity(new Intent(activity, ImgPreViewActivity.class)
                .putStringArrayListExtra(EXTRA_URLS, new ArrayList<>(urls)).putExtra(EXTRA_INDEX, index));
    }

    @Override
    public ImgPreViewPresenter initPresenter() {
        return new ImgPreViewPresenter();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_img_preview;
    }

    @Override
    public void initActivity() {
        final List<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        count = (TextView) findViewById(R.id.tv_img_count);
        findViewById(R.id.iv_img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager pager = (ViewPager) findViewById(R.id.vp_img);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView itself, as instantiateItem returns it, so
                // identity is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView picture = new ImageView(ImgPreViewActivity.this);
                Glide.with(ImgPreViewActivity.this).load(urls.get(position)).placeholder(R.drawable.img_default).into(picture);
                container.addView(picture);
                return picture;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages the pager drops are removed from the container here, so only the pages the
                // pager keeps stay attached.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based and the counter shows one more; for example, position 2
                // of five pictures reads "3/5".
                showPicSize((position + 1) + "/" + urls.size());
            }
        });
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        pager.setCurrentItem(index);
        // The counter is also set directly here, since for index 0 the pager sees no page change
        // and does not call the listener.
        showPicSize((index + 1) + "/" + urls.size());
    }

    @Override
    public void tip(String msg) {
        Tip.tipshort(mContext, msg);
    }

    @Override
    public void showPicSize(String size) {
        count.setText(size);
    }
}
