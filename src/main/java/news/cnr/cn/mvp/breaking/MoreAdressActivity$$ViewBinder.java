/*
 * Connects MoreAdressActivity's five view fields to the views in its layout and sends clicks to
 * its two onClick methods. bind looks up each id with findRequiredView, which throws when the id
 * is missing from the layout, casts the view into the target field, and gives the back icon,
 * search icon and search text a DebouncingOnClickListener that drops rapid repeat clicks. unbind
 * nulls the same five fields so the views can be released after the screen goes away.
 */
package news.cnr.cn.mvp.breaking;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;

public class MoreAdressActivity$$ViewBinder<T extends MoreAdressActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_adress, "field 'lvAdress'");
        target.lvAdress = finder.castView(view, R.id.lv_adress, "field 'lvAdress'");
        view = finder.findRequiredView(source, R.id.iv_address_back, "field 'ivAddressBack' and method 'onClick'");
        target.ivAddressBack = finder.castView(view, R.id.iv_address_back, "field 'ivAddressBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_address_search, "field 'ivAddressSearch' and method 'onClick'");
        target.ivAddressSearch = finder.castView(view, R.id.iv_address_search, "field 'ivAddressSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
        target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Unlike the two listeners above, this one calls the no-argument onClick, so the
                // search action receives no View.
                target.onClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.lvAdress = null;
        target.ivAddressBack = null;
        target.ivAddressSearch = null;
        target.etAddress = null;
        target.tvSearch = null;
    }
}
