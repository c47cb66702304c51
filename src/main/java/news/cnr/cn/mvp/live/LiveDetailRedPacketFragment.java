/*
 * Shows the red-packet list for a live broadcast and lets a logged-in user claim a packet by
 * speaking into a speech-recognition dialog. initView builds the recognizer dialog, applies its
 * settings through setParam, sets up a three-row horizontal grid and asks the presenter for the
 * list, which comes back through showReds. A tap on the voice button checks isCanVoice and login
 * before showing the dialog. printResult stores the final recognized text in mIatResults, shows
 * the joined text as a tip and then asks the presenter to claim a packet. Dialog show and dismiss
 * are passed on to the optional onBeginVoiceListener.
 */
package news.cnr.cn.mvp.live;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.sunflower.FlowerCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import news.cnr.cn.App;
import news.cnr.cn.BaseFragment;
import news.cnr.cn.R;
import news.cnr.cn.mvp.live.presenter.LiveRedPacketPresenter;
import news.cnr.cn.mvp.live.view.ILiveRedPacketView;
import news.cnr.cn.mvp.user.LoginActivity;
import news.cnr.cn.utils.JsonParser;
import news.cnr.cn.utils.Mlog;
import news.cnr.cn.utils.ThirdShareUtils;
import news.cnr.cn.utils.Tip;
import news.cnr.cn.widget.SpecchView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播详情-红包页面
 */
public class LiveDetailRedPacketFragment extends BaseFragment<ILiveRedPacketView, LiveRedPacketPresenter> implements ILiveRedPacketView {
    /**
     * Used both as the log tag and as the page name reported to FlowerCollector in onResume and
     * onPause.
     */
    private static String TAG = LiveDetailRedPacketFragment.class.getSimpleName();
    private static final String LIVEID = "liveid";
    private static final String ARG_PARAM2 = "param2";
    @Bind(R.id.rl_livedetail_red)
    RecyclerView rlLivedetailRed;
    @Bind(R.id.btn_red_voice)
    SpecchView btnRedVoice;
    @Bind(R.id.iv_livedetail_ad)
    ImageView ivAd;
    private int liveid;
    private String mParam2;
    /**
     * Optional: every call site checks it for null, so leaving it unset only means no begin or
     * stop notices are sent.
     */
    private OnBeginVoiceListener onBeginVoiceListener;

    public void setOnBeginVoiceListener(OnBeginVoiceListener onBeginVoiceListener) {
        this.onBeginVoiceListener = onBeginVoiceListener;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param liveid
     * @param param2
     * @return A new instance of fragment LiveDetailRedPacketFragment.
     */
    public static LiveDetailRedPacketFragment newInstance(int liveid, String param2) {
        // liveid and param2 travel in the arguments bundle, so onCreate can read them back,
        // including after the system recreates the fragment.
        LiveDetailRedPacketFragment fragment = new LiveDetailRedPacketFragment();
        Bundle args = new Bundle();
        args.putInt(LIVEID, liveid);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public LiveDetailRedPacketFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, liveid stays 0 and mParam2 stays null.
        if (getArguments() != null) {
            liveid = getArguments().getInt(LIVEID);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public LiveRedPacketPresenter initPresenter() {
        return new LiveRedPacketPresenter();
    }

    @Override
    public int getFragLayoutResID() {
        return R.layout.fragment_live_detail_red_packet;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Order matters here: the dialog must exist before setParam configures it and before
        // showVoice can show it, and the adapter must be set before the presenter's list reaches
        // showReds.
        btnRedVoice.setBtnEnableNormal();
        // 使用听写对话框进行语音识别
        mIatDialog = new RecognizerDialog(mContext, mInitListener);
        mIatDialog.setParameter("", "");
        mIatDialog.setListener(mRecognizerDialogListener);
        //开始说话回调
        mIatDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (onBeginVoiceListener != null)
                    onBeginVoiceListener.onBegin();
            }
        });
        mIatDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (onBeginVoiceListener != null)
                    onBeginVoiceListener.onStop();
            }
        });
        setParam();
        // Three spans with horizontal orientation lay the packets out in three rows that scroll
        // sideways; for example, nine packets fill about three columns.
        rlLivedetailRed.setLayoutManager(new
                StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL));
        adapter = new LiveDetailRedAdapter(getActivity(), new ArrayList());
        rlLivedetailRed.setAdapter(adapter);
        presenter.getRedPacketList();
    }

    LiveDetailRedAdapter adapter;

    @Override
    public void showReds(List reds) {
        adapter.bindData(reds);
    }

    @Override
    public void addRed(Object red) {

    }

    @Override
    public void showBottomAd(String ulr) {

    }

    private void printResult(RecognizerResult results) {
        // The recognized text and the sn field are read from the same JSON string. If that string
        // cannot be parsed, sn stays null and the text is stored under a null key, which HashMap
        // accepts.
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Mlog.d("mRecognizerListener sn" + sn);
        // mIatResults is a LinkedHashMap, so segments keep the order in which they first arrived,
        // and a repeated sn replaces its text without moving it. Example: sn 1 gives ab and sn 2
        // gives cd, so the result is abcd.
        mIatResults.put(sn, text);

        // The map is not cleared in this method, so the shown text joins every segment stored
        // since the fragment was created.
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        String result = resultBuffer.toString();
        showTip(result);
        Mlog.d("mRecognizerListener" + result);
        // The claim request follows every processed result, whatever text was recognized.
        presenter.getRedPacket();
    }

    @Override
    public void showVoice() {
        mIatDialog.show();
    }

    @Override
    public void showWinView() {

    }

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {
        // A nonzero code means initialization failed. isCanVoice then becomes false, so onClick
        // ignores the voice button from then on.
        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            if (code != 0) {
                showTip("初始化失败，错误码：" + code);
                isCanVoice = false;
            }
        }
    };
    /**
     * 听写UI监听器
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        // Only the result flagged isLast reaches printResult; results with isLast false are
        // ignored.
        public void onResult(RecognizerResult results, boolean isLast) {
            if (isLast) {
                printResult(results);
            }

        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {
            showTip(error.getPlainDescription(true));
        }

    };
    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            showTip("开始说话");
            if (onBeginVoiceListener != null)
                onBeginVoiceListener.onBegin();
        }

        @Override
        public void onError(SpeechError error) {
            showTip(error.getPlainDescription(true));
            if (onBeginVoiceListener != null)
                onBeginVoiceListener.onStop();
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            showTip("结束说话");
        }

        // Unlike the dialog listener, every result reaches printResult whether or not isLast is
        // set, and each one also sends onStop.
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d(TAG, results.getResultString());
            if (onBeginVoiceListener != null)
                onBeginVoiceListener.onStop();
            printResult(results);

        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            Log.d(TAG, "返回音频数据：" + data.length);

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    /**
     * Created in initView; showVoice and setParam both dereference it, so neither may run before
     * initView.
     */
    private RecognizerDialog mIatDialog;

    @Override
    public void showTip(String str) {
        Tip.tipshort(mContext, str);
    }

    @OnClick(R.id.btn_red_voice)
    public void onClick() {
        // isCanVoice is false only after a failed recognizer init. Otherwise login is checked, and
        // a user who is not logged in is sent to LoginActivity instead of the dialog.
        if (isCanVoice) {
            if (App.getInstance().isIslogin(getActivity())) {
                showVoice();
            } else {
                LoginActivity.start(getActivity());
            }
        }
    }

    /**
     * Starts true and is only ever set to false, by mInitListener when init fails.
     */
    boolean isCanVoice = true;

    /**
     * 参数设置
     */
    public void setParam() {
        // 清空参数
        mIatDialog.setParameter("params", null);
        // 设置听写引擎
        mIatDialog.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        mIatDialog.setParameter("result_type", "json");

        // 设置语言
        mIatDialog.setParameter("language", "zh_cn");
        // 设置语言区域
        mIatDialog.setParameter("accent", "mandarin");

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIatDialog.setParameter("vad_bos", "4000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIatDialog.setParameter("vad_eos", "1000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIatDialog.setParameter("asr_ptt", "0");

        // 设置音频保存路径和格式
        mIatDialog.setParameter("audio_format", "wav");
        // The recording is written to iat.wav in an msc folder at the root of external storage.
        mIatDialog.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    @Override
    public void onResume() {
        // 开放统计 移动数据统计分析
        FlowerCollector.onResume(mContext);
        // Page start here and page end in onPause are paired by TAG, so the statistics cover the
        // time the fragment is in the foreground.
        FlowerCollector.onPageStart(TAG);
        super.onResume();
    }

    @Override
    public void onPause() {
        // 开放统计 移动数据统计分析
        FlowerCollector.onPageEnd(TAG);
        FlowerCollector.onPause(mContext);
        super.onPause();
    }

    /**
     * 回调分享 url
     *
     * @param url
     */
    @Override
    public void getRedpacketShareUrl(String url) {
        Mlog.d(url);
        // A null or empty url skips sharing entirely. Otherwise the url is shared through
        // ThirdShareUtils.app_share_wx with a fixed title and description.
        if (!TextUtils.isEmpty(url)) {
            ThirdShareUtils thirdShareUtils = new ThirdShareUtils(getActivity(), "央广新闻红包"
                    , url, "", "领取直接存入微信零钱");
            thirdShareUtils.app_share_wx();
        }

    }
}
