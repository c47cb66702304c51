/*
 * Connects FragmentLive's annotated fields to views in its layout and forwards clicks from the two
 * top-bar buttons to FragmentLive.onClick. bind looks up each view by id with findRequiredView,
 * which fails with the quoted description if the id is absent, then casts the view into the target
 * field. unbind clears the same eight fields so the fragment drops its view references.
 */
package news.cnr.cn.mvp.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;
import news.cnr.cn.widget.tindercard.SwipeFlingAdapterView;

public class FragmentLive$$ViewBinder<T extends FragmentLive> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup. For the two clickable ids, the listener
        // is attached right after the lookup, before the variable is reassigned.
        View view;
        view = finder.findRequiredView(source, R.id.btn_topmain_left, "field 'btnTopmainLeft' and method 'onClick'");
        target.btnTopmainLeft = finder.castView(view, R.id.btn_topmain_left, "field 'btnTopmainLeft'");
        // DebouncingOnClickListener drops a click that arrives before its pending re-enable runs,
        // so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_topmain_right, "field 'btnTopmainRight' and method 'onClick'");
        target.btnTopmainRight = finder.castView(view, R.id.btn_topmain_right, "field 'btnTopmainRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_topmain_title, "field 'tvTopmainTitle'");
        target.tvTopmainTitle = finder.castView(view, R.id.tv_topmain_title, "field 'tvTopmainTitle'");
        // Id and field names differ here: R.id.frame fills flingContainer and R.id.include fills
        // mainLiveBg. Renaming a layout id means editing these lookups and the matching @Bind
        // annotations.
        view = finder.findRequiredView(source, R.id.frame, "field 'flingContainer'");
        target.flingContainer = finder.castView(view, R.id.frame, "field 'flingContainer'");
        view = finder.findRequiredView(source, R.id.fl_live_main, "field 'flLiveMain'");
        target.flLiveMain = finder.castView(view, R.id.fl_live_main, "field 'flLiveMain'");
        view = finder.findRequiredView(source, R.id.iv_live_main, "field 'ivLiveMain'");
        target.ivLiveMain = finder.castView(view, R.id.iv_live_main, "field 'ivLiveMain'");
        view = finder.findRequiredView(source, R.id.iv_live_center, "field 'ivLiveCenter'");
        target.ivLiveCenter = finder.castView(view, R.id.iv_live_center, "field 'ivLiveCenter'");
        view = finder.findRequiredView(source, R.id.include, "field 'mainLiveBg'");
        target.mainLiveBg = finder.castView(view, R.id.include, "field 'mainLiveBg'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind assigned. Click listeners stay attached to the views
        // themselves.
        target.btnTopmainLeft = null;
        target.btnTopmainRight = null;
        target.tvTopmainTitle = null;
        target.flingContainer = null;
        target.flLiveMain = null;
        target.ivLiveMain = null;
        target.ivLiveCenter = null;
        target.mainLiveBg = null;
    }
}
