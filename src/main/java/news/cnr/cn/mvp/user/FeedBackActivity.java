/*
 * Screen where the user types feedback and sends it: the button tap hands control to the
 * presenter, and this activity serves as the presenter's view through getContent, tip, the loading
 * hooks and finishActivity.
 */
package news.cnr.cn.mvp.user;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import news.cnr.cn.BaseActivity;
import news.cnr.cn.R;
import news.cnr.cn.mvp.user.presenter.FeedbackPresenter;
import news.cnr.cn.mvp.user.view.IFeedBackView;
import news.cnr.cn.utils.Tip;
import news.cnr.cn.widget.MyInfoToolBarView;

public class FeedBackActivity extends BaseActivity<IFeedBackView,FeedbackPresenter> implements IFeedBackView {


    @Bind(R.id.view)
    MyInfoToolBarView view;
    @Bind(R.id.et_feedback)
    EditText etFeedback;
    @Bind(R.id.btn_feedback)
    Button btnFeedback;

    @Override
    public FeedbackPresenter initPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initActivity() {
        // The back arrow on the title bar closes the screen; the right-hand action does nothing
        // here.
        view.setTitleBar("意见反馈");
        view.setTitleBarClick(new MyInfoToolBarView.MyInfoClickListener() {
            @Override
            public void OnLeftClick() {
                FeedBackActivity.this.finish();
            }

            @Override
            public void OnRightClick() {

            }
        });
    }

    @Override
    public void tip(String tip) {
        Tip.tipshort(mContext,tip);
    }

    @Override
    public String getContent() {

        // Returns the raw text without trimming, so an untouched field yields an empty string and
        // whitespace-only input passes through unchanged.
        return etFeedback.getEditableText().toString();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @OnClick(R.id.btn_feedback)
    public void onClick() {
        // Called from the binder's debounced listener, so the bound fields are already set when
        // the presenter reads the content.
        presenter.submitFeedback();
    }
}
