/*
 * A bar of actions under one news item: sending a comment or a reply, collecting, sharing,
 * stepping the article's text size and saving a gallery picture. The item is never passed in:
 * item() and focusDetail() ask the host activity for it on each call. target() turns the item into
 * the type and id the server expects, and both send() and collect() use it. Callers set the focus,
 * reply parent, collected flag and text-size listener on the instance; the flag and focus are
 * stored and applied when initView runs. Sending and collecting first go through loggedIn(), which
 * opens the login screen instead of continuing.
 */
package news.cnr.cn.mvp.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import news.cnr.cn.App;
import news.cnr.cn.BaseFragment;
import news.cnr.cn.R;
import news.cnr.cn.entity.BaseEntity;
import news.cnr.cn.entity.FocusNewsDetail;
import news.cnr.cn.entity.NewsRecommend;
import news.cnr.cn.mvp.comment.CommentActivity;
import news.cnr.cn.mvp.common.presenter.CommentPresenter;
import news.cnr.cn.mvp.common.view.ICommentView;
import news.cnr.cn.mvp.news.NewsDetailsActivity;
import news.cnr.cn.mvp.user.LoginActivity;
import news.cnr.cn.net.ApiConstant;
import news.cnr.cn.net.ApiUtils;
import news.cnr.cn.net.VolleyNetUtil;
import news.cnr.cn.utils.CollectNewsUtils;
import news.cnr.cn.utils.ImgDownTask;
import news.cnr.cn.utils.JSONUtils;
import news.cnr.cn.utils.SpUtil;
import news.cnr.cn.utils.ThirdShareUtils;
import news.cnr.cn.utils.Tip;
import news.cnr.cn.widget.MyWebView;

/**
 * The comment bar under a news item: write and send a comment (a reply when a parent is set),
 * collect the item, share it, step the article's text size, and save a gallery's picture. The item
 * is the one the host screen shows (a details page or the comment screen).
 */
public class CommentFragment extends BaseFragment<ICommentView, CommentPresenter> implements ICommentView, View.OnClickListener {
    private static final String NEWS_ID = "newsId";
    private String newsId;
    /**
     * "0" stands for a top-level comment; a successful send resets it, so a reply parent applies
     * to one comment only.
     */
    private String parentId = "0";
    private boolean focus;
    private boolean iscollect;
    private MyWebView.WebViewScaleChangeListener webScaleChangeListener;
    private EditText etComment;
    private ImageView ivCollect;

    public static CommentFragment getInstance(String newsId) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putString(NEWS_ID, newsId);
        fragment.setArguments(args);
        return fragment;
    }

    /** true: the input takes the focus (and the keyboard) when shown. */
    public void setFoucus(boolean focus) {
        this.focus = focus;
    }

    /** The comment replied to. */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setWebScaleChangeListener(MyWebView.WebViewScaleChangeListener webScaleChangeListener) {
        this.webScaleChangeListener = webScaleChangeListener;
    }

    /**
     * Before initView the icon view is still null, so only the flag is kept; initView then applies
     * it through a second call.
     */
    public void setIscollect(boolean iscollect) {
        this.iscollect = iscollect;
        if (ivCollect != null) {
            ivCollect.setImageResource(iscollect ? R.drawable.comment_collected : R.drawable.comment_collect);
        }
    }

    /**
     * Does nothing before initView has found the input.
     */
    public void disCommentFocus() {
        if (etComment != null) {
            etComment.clearFocus();
            keyboard(false);
        }
    }

    @Override
    public CommentPresenter initPresenter() {
        return new CommentPresenter();
    }

    @Override
    public int getFragLayoutResID() {
        return R.layout.fragment_comment_bar;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        newsId = getArguments().getString(NEWS_ID);
        etComment = (EditText) view.findViewById(R.id.et_comment);
        ivCollect = (ImageView) view.findViewById(R.id.iv_comment_collect);
        view.findViewById(R.id.tv_comment_send).setOnClickListener(this);
        view.findViewById(R.id.iv_comment_share).setOnClickListener(this);
        view.findViewById(R.id.tv_comment_textsize).setOnClickListener(this);
        ivCollect.setOnClickListener(this);
        View download = view.findViewById(R.id.iv_comment_download);
        download.setOnClickListener(this);
        // The download button is shown only on a details page that reports a picture to save,
        // which is why the click handler can cast the host to NewsDetailsActivity.
        download.setVisibility(getActivity() instanceof NewsDetailsActivity
                && ((NewsDetailsActivity) getActivity()).hasDownLoadImg() ? View.VISIBLE : View.GONE);
        setIscollect(iscollect);
        if (focus) {
            etComment.requestFocus();
            keyboard(true);
        }
    }

    private void keyboard(boolean show) {
        InputMethodManager input = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            input.showSoftInput(etComment, InputMethodManager.SHOW_IMPLICIT);
        } else {
            input.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
        }
    }

    /**
     * Looked up on every call rather than stored, so the answer follows the current host; any host
     * other than these two gives null.
     */
    private NewsRecommend item() {
        Activity host = getActivity();
        return host instanceof NewsDetailsActivity ? ((NewsDetailsActivity) host).getNewsRecommend()
                : host instanceof CommentActivity ? CommentActivity.getNewsRecommend() : null;
    }

    private FocusNewsDetail focusDetail() {
        Activity host = getActivity();
        return host instanceof NewsDetailsActivity ? ((NewsDetailsActivity) host).getCurFocusNewsDetail()
                : host instanceof CommentActivity ? CommentActivity.getCurFocusNewsDetail() : null;
    }

    /** What the item is to the server ("special" for topics, "focus" for focus pictures, else "news"), and its id. */
    private String[] target() {
        NewsRecommend item = item();
        // For example, an item with news_sub_type 11 sends ("special", newsId), and one of type -2
        // on a page with a focus detail sends ("focus", that detail's focus id). Everything else,
        // including no item at all, sends ("news", newsId). Topic items win over the focus case
        // because this test runs first.
        if (item != null && (item.isFromTopic() || item.getNews_sub_type() == 5 || item.getNews_sub_type() == 11)) {
            return new String[]{"special", newsId};
        }
        if (item != null && item.getNews_sub_type() == -2 && focusDetail() != null) {
            return new String[]{"focus", String.valueOf(focusDetail().getFocusNewsId())};
        }
        return new String[]{"news", newsId};
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_comment_send:
                send();
                break;
            case R.id.iv_comment_collect:
                collect();
                break;
            case R.id.iv_comment_share:
                share();
                break;
            case R.id.tv_comment_textsize:
                stepTextSize();
                break;
            case R.id.iv_comment_download:
                // Only reachable on a details page, since initView hides this button elsewhere.
                new ImgDownTask(getActivity()).execute(((NewsDetailsActivity) getActivity()).getDownLoadImgUrl());
                break;
        }
    }

    /**
     * Returns false after opening the login screen, so the caller's action is dropped rather than
     * resumed after login.
     */
    private boolean loggedIn() {
        if (App.getInstance().isIslogin(getActivity())) {
            return true;
        }
        LoginActivity.start(getActivity());
        return false;
    }

    private void send() {
        // The text is trimmed first, so a comment of only spaces counts as empty and never reaches
        // the login check or the network.
        final String content = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Tip.tipshort(mContext, "评论内容不能为空");
            return;
        }
        if (!loggedIn()) {
            return;
        }
        String[] target = target();
        Map<String, String> params = new HashMap<>();
        params.put("type", target[0]);
        params.put("newsId", target[1]);
        params.put("parentId", parentId);
        params.put("content", content);
        // The API key fills the address template; the type, id, parent and content go as form
        // parameters, and the request carries the presenter's tag.
        VolleyNetUtil.post(String.format(ApiConstant.commentNews, App.getInstance().getApiKey()), params, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                BaseEntity base = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity>() {
                });
                // Only a response that passes ApiUtils.checkData clears the input and ends the
                // reply; otherwise the server's own error text is shown and the draft stays.
                if (ApiUtils.checkData(base)) {
                    etComment.setText("");
                    parentId = "0";
                    disCommentFocus();
                    Tip.tipshort(mContext, "评论成功");
                } else {
                    Tip.tipshort(mContext, ApiUtils.getDataErrorInfo(base));
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Tip.tipshort(mContext, "评论失败");
            }
        }, presenter.tag);
    }

    private void collect() {
        if (!loggedIn()) {
            return;
        }
        String[] target = target();
        // The target's id is parsed as an int on every collect call, focus ids included.
        int id = Integer.parseInt(target[1]);
        CollectNewsUtils.ResultCallback callback = new CollectNewsUtils.ResultCallback() {
            @Override
            public void OnSuccess(String result) {
                // The icon flips only after the server agrees, so a failed request leaves the
                // shown state unchanged.
                setIscollect(!iscollect);
                Tip.tipshort(mContext, result);
            }

            @Override
            public void onFailure(String string) {
                Tip.tipshort(mContext, string);
            }
        };
        // Cancelling uses one call whatever the item's type; adding picks its call by the type
        // target() found.
        if (iscollect) {
            CollectNewsUtils.canncle(id, callback, presenter.tag);
        } else if ("special".equals(target[0])) {
            CollectNewsUtils.collectSpecialNews(id, callback, presenter.tag);
        } else if ("focus".equals(target[0])) {
            CollectNewsUtils.collectFocus(id, callback, presenter.tag);
        } else {
            CollectNewsUtils.collect(id, callback, presenter.tag);
        }
    }

    private void share() {
        NewsRecommend item = item();
        FocusNewsDetail focus = focusDetail();
        // A focus detail's share address wins over the item's; with neither present, sharing stops
        // with a tip.
        String url = focus != null ? focus.getShare_url() : item != null ? item.getShare_url() : null;
        if (TextUtils.isEmpty(url)) {
            Tip.tiplong(getActivity(), "@分享地址丢了@");
            return;
        }
        // When there is no focus detail the item cannot be null here, since its address passed the
        // empty check above.
        String title = focus != null ? focus.getTitle() : item.getTitle();
        // The picture address is empty unless a focus detail is shared. The text is the item's
        // content, or the title when there is no item.
        new ThirdShareUtils(getActivity(), title, url, focus != null ? focus.getShareImgUrl() : "", item != null ? item.getContent() : title).app_open_share();
    }

    /** Normal, large, small, normal again: the choice is kept where the article pages read it. */
    private void stepTextSize() {
        // A missing stored value reads as NORMAL.
        int now = (int) SpUtil.get(getActivity(), MyWebView.WEBVIEWTXTSTATE, MyWebView.NORMAL);
        // Any stored value other than NORMAL or LARGE, SMALL included, steps to NORMAL, so the
        // cycle also recovers from an unexpected value.
        int next = now == MyWebView.NORMAL ? MyWebView.LARGE : now == MyWebView.LARGE ? MyWebView.SMALL : MyWebView.NORMAL;
        SpUtil.put(getActivity(), MyWebView.WEBVIEWTXTSTATE, next);
        // The new size is stored even with no listener set; only the live change on screen is
        // skipped.
        if (webScaleChangeListener != null) {
            if (next == MyWebView.LARGE) {
                webScaleChangeListener.toLarge();
            } else if (next == MyWebView.SMALL) {
                webScaleChangeListener.toSmall();
            } else {
                webScaleChangeListener.toNormal();
            }
        }
    }
}
