/*
 * Base for screens that pair with a presenter of the same view type. Subclasses supply the
 * presenter, the layout and a setup step, and onCreate runs them in a fixed order so that views
 * are bound and the presenter attached before initActivity uses them. A registered MainKeyEvent
 * gets the back key before the default handling. One loading dialog, made on first use, is shared
 * by the show and hide methods and dismissed when the screen is destroyed.
 */
package news.cnr.cn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.widget.LoadDialog;

/**
 * Screens with a presenter: onCreate reads the Intent, shows the layout, binds the views, attaches
 * the presenter, then calls initActivity.
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity {
    /**
     * Set by initPresenter in onCreate and null before that.
     */
    public P presenter;
    public Activity mContext;
    private LoadDialog loadDialog;
    /**
     * Holds one listener at a time: setKeyEvent replaces any earlier one, and null removes it.
     */
    private MainKeyEvent keyEvent;

    /**
     * Takes the back key first (a full-screen video); true when it was handled.
     */
    public interface MainKeyEvent {
        boolean onBackPress();
    }

    public abstract P initPresenter();

    public abstract int getLayoutResID();

    public abstract void initActivity();

    public void initData(Intent intent) {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initData runs before setContentView, so it may read the Intent but must not touch views.
        initData(getIntent());
        setContentView(getLayoutResID());
        // Binding comes before initPresenter and initActivity, so injected views are already set
        // when they run.
        ButterKnife.bind(this);
        presenter = initPresenter();
        // The cast is not checked at run time, so a subclass that does not implement V fails only
        // when the presenter uses mView.
        presenter.mView = (V) this;
        initActivity();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super so a showing dialog does not outlive the window.
        hideLoadingDialog();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Only a true answer from the listener stops the default back handling.
        if (keyEvent != null && keyEvent.onBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    public void setKeyEvent(MainKeyEvent keyEvent) {
        this.keyEvent = keyEvent;
    }

    public void showLoadingDialog() {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        // Cancelable is reset to false on every call, because showLoadingDialogCanCancel may have
        // made this same dialog cancelable earlier.
        loadDialog.setCancelable(false);
        loadDialog.show();
    }

    public void showLoadingDialogCanCancel() {
        showLoadingDialog();
        // The flag is set after show, so only this showing can be cancelled; the next plain
        // showLoadingDialog turns it off again.
        loadDialog.setCancelable(true);
    }

    public void hideLoadingDialog() {
        // The checks let this be called when no dialog was ever made or none is showing.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }
}
