package news.cnr.cn.common.presenter;

import news.cnr.cn.net.VolleyNetUtil;

/**
 * The view is attached by BaseActivity / BaseFragment. The requests a presenter starts carry its
 * tag, so they end with the view.
 */
public class BasePresenter<V> {
    public V mView;
    public Object tag = this;

    public void onDestroy() {
        VolleyNetUtil.cancel(tag);
        mView = null;
    }
}
