/*
 * Shows a swipeable set of pictures passed in as a JSON string, with a current/total page counter
 * and a back button. showPics puts the string under the PICS key, and onCreate parses it into a
 * PicsFromNewsWVEntity, closing the screen when the extra is empty or parsing yields null.
 * Otherwise the pager gets one ImagePreFragment per src URL and opens at the entity's index, while
 * the page listener keeps the counter in step.
 */
package news.cnr.cn.mvp.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.yongchun.library.widget.PreviewViewPager;

import news.cnr.cn.R;
import news.cnr.cn.entity.PicsFromNewsWVEntity;
import news.cnr.cn.mvp.common.ImagePreFragment;
import news.cnr.cn.utils.JSONUtils;

public class NewsWebPicsShowActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backLeft;
    private PreviewViewPager viewPager;
    /**
     * Key shared by showPics and initData.
     */
    private static final  String PICS = "pics_from_webview";
    private TextView pageTv;
    private PicsFromNewsWVEntity mEntity;

    public static void showPics(Context context,String pics){
        Intent intent = new Intent(context,NewsWebPicsShowActivity.class);
        intent.putExtra(PICS,pics);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_web_pics_show);
        initData();
        // mEntity stays null when the extra is empty or parsing yields null; everything after this
        // point reads mEntity, so the screen closes instead.
        if (mEntity == null) {
            finish();
            return;
        }
        initView();
    }

    private void initView() {
        backLeft = (ImageView) findViewById(R.id.btn_back_left);
        backLeft.setOnClickListener(this);
        pageTv = (TextView) findViewById(R.id.page_tv);
        viewPager = (PreviewViewPager)findViewById(R.id.pvp_imgpre);
        viewPager.setAdapter(new PicFragmentAdapter(getSupportFragmentManager()));
        // The listener is added only after setCurrentItem, so the counter for the starting page is
        // set by this direct call.
        int index = mEntity.getIndex();
        viewPager.setCurrentItem(index);
        changeShowPage(index);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            changeShowPage(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void changeShowPage(int index) {
        // Positions start at 0, so position 2 of 5 pictures shows 3/5.
        pageTv.setText((index+1) + "/"+mEntity.getSrc().size());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back_left:
                finish();
                break;
        }
    }


    private void initData() {
        String picStr = getIntent().getStringExtra(PICS);
        if (!TextUtils.isEmpty(picStr)){
            handlePicsUrl(picStr);
        }
    }

    private void handlePicsUrl(String picStr) {
        mEntity= JSONUtils.fromJson(picStr, new TypeToken<PicsFromNewsWVEntity>() {
        });
    }



    /**
     * The count and the items both read mEntity.getSrc(), so there is one page per URL;
     * FragmentPagerAdapter keeps the fragments it has created and calls getItem only for pages it
     * has not built yet.
     */
    private class PicFragmentAdapter extends FragmentPagerAdapter {
        public PicFragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            String url = mEntity.getSrc().get(position);
            ImagePreFragment fragment = ImagePreFragment.getInstance(url);
            return fragment;
        }

        @Override
        public int getCount() {
            return  mEntity.getSrc().size();
        }
    }

    @Override
    protected void onDestroy() {
        // viewPager is null when onCreate finished before initView ran.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        super.onDestroy();
    }
}
