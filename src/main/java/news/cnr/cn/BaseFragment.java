/*
 * Base for fragments that pair with a presenter. onAttach keeps the context, and onCreateView
 * inflates, binds and attaches the presenter in that order before initView runs. The view binding
 * is undone in onDestroyView, while the presenter is released only in onDestroy.
 */
package news.cnr.cn;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.widget.LoadDialog;

/**
 * Fragments with a presenter: onCreateView inflates the layout, binds the views, attaches the
 * presenter, then calls initView.
 */
public abstract class BaseFragment<V, P extends BasePresenter<V>> extends Fragment {
    public P presenter;
    public Context mContext;
    private LoadDialog loadDialog;

    public abstract P initPresenter();

    public abstract int getFragLayoutResID();

    public abstract void initView(View view, Bundle savedInstanceState);

    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getFragLayoutResID(), container, false);
        ButterKnife.bind(this, view);
        presenter = initPresenter();
        // The same unchecked cast as in BaseActivity, so the subclass must implement V.
        presenter.mView = (V) this;
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        hideLoadingDialog();
        // Unbinding clears the injected views so they are not kept after the view is gone.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment that is destroyed before its view was ever created.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    protected void showLoadingDialog() {
        if (loadDialog == null) {
            // The dialog is made on first use with the host activity, which getActivity returns as
            // null before attach.
            loadDialog = new LoadDialog(getActivity());
        }
        loadDialog.show();
    }

    protected void hideLoadingDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }
}
