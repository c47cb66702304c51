/*
 * Shows a live detail screen's voice-message wall: a horizontal three-row RecyclerView that
 * auto-scrolls through fetched messages, plus a press-and-hold button that records a clip,
 * previews it and uploads it through LiveWordPresenter. newInstance packs the arguments, onCreate
 * unpacks them, and initView applies the server-sent theme, hooks the shared MRadioViewManger
 * audio views, installs the record touch handler and starts a polling loop. The presenter answers
 * through the ILiveWordView methods, several of which post to the UI thread via runOnUiThread.
 * Three main-thread Handlers drive auto-scroll, polling and record tips, and scrolling pauses
 * while list or preview audio plays. setMvm and setOnBeginVoiceListener must both be called before
 * initView.
 */
package news.cnr.cn.mvp.live;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.tencent.open.utils.Global;

import java.util.ArrayList;
import java.util.List;

import news.cnr.cn.App;
import news.cnr.cn.BaseFragment;
import news.cnr.cn.R;
import news.cnr.cn.entity.LiveDetailTopWordEntity;
import news.cnr.cn.entity.VoiceInfo;
import news.cnr.cn.mvp.breaking.PermissionsActivity;
import news.cnr.cn.mvp.breaking.presenter.BreakingPresenter;
import news.cnr.cn.mvp.live.presenter.LiveWordPresenter;
import news.cnr.cn.mvp.live.view.ILiveWordView;
import news.cnr.cn.mvp.user.LoginActivity;
import news.cnr.cn.service.RadioManger;
import news.cnr.cn.service.RadioService;
import news.cnr.cn.utils.AudioLivePlayManager;
import news.cnr.cn.utils.DensityUtils;
import news.cnr.cn.utils.LeaveWordThemeUtil;
import news.cnr.cn.utils.Mlog;
import news.cnr.cn.utils.Mp3RecordUtil;
import news.cnr.cn.utils.PermissionsChecker;
import news.cnr.cn.utils.ThirdShareUtils;
import news.cnr.cn.utils.Tip;
import news.cnr.cn.widget.LoadDialog;
import news.cnr.cn.widget.MRadioViewManger;
import news.cnr.cn.widget.MyImageView;
import news.cnr.cn.widget.SpecchView;
import news.cnr.cn.widget.VoiceRecordDialog;
import news.cnr.cn.widget.WordAudioRecordUploadView;

/**
 * Implements MyImageView.VisibilityChange so the radio holder's start, play and pause images can
 * ask the adapter to redraw through stateHasChange.
 */
public class LiveDetailWordFragment extends BaseFragment<ILiveWordView, LiveWordPresenter> implements ILiveWordView, MyImageView.VisibilityChange {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String LIVEID = "liveid";
    @Bind(R.id.rl_livedetail_word)
    RecyclerView rlLivedetailWord;
    @Bind(R.id.btn_red_voice)
    SpecchView btnRedVoice;
    @Bind(R.id.iv_word_share)
    ImageView ivWordShare;
    @Bind(R.id.iv_word_more)
    ImageView ivWordMore;
    @Bind(R.id.ll_specch_total)
    LinearLayout llSpecchTotal;
    @Bind(R.id.ll_word_play)
    WordAudioRecordUploadView llWordPlay;
    @Bind(R.id.btn_word_upload_cancel)
    TextView btnWordUploadCancel;
    @Bind(R.id.btn_word_upload)
    TextView btnWordUpload;
    @Bind(R.id.ll_red_upload_voice)
    LinearLayout llRedUploadVoice;
    @Bind(R.id.iv_livedetail_switch)
    TextView ivLivedetailSwitch;
    @Bind(R.id.iv_livedetail_switch2)
    TextView ivLivedetailSwitch2;
    @Bind(R.id.playViewV)
    View playViewV;
    @Bind(R.id.fl_word_main)
    View mainBg;

    /**
     * Live id from the arguments; every presenter request sends it as a decimal string.
     */
    private int liveid;

    private String btnDes;
    private String itemImgUrl;
    private String inquiries_name;

    /**
     * Polling period in seconds; getOthersWord and handlerGetData multiply it by 1000, so each
     * refresh is scheduled 60000 ms after the previous one.
     */
    private int TIMEDELAY = 60;
    /**
     * Time of the last accepted press on the record button; a new press within 700 ms of it is
     * ignored.
     */
    private long mRecordLasttime = 0;

    LiveDetailWordAdapter adapter;
    /**
     * True when the latest ACTION_DOWN was rejected by the 700 ms guard. ACTION_UP and
     * ACTION_CANCEL then skip stop and delete, since no recording was started. It starts true, so
     * an UP with no prior DOWN does nothing.
     */
    boolean isClickFalse = true;

    /**
     * Not stored in the argument Bundle; it exists only on this instance, set by newInstance
     * through setMvm, and initView dereferences it.
     */
    MRadioViewManger mvm = null;
    /**
     * True while the list shows the user's own messages; a successful upload then reloads that
     * list.
     */
    boolean myWordTag = false;
    private LoadDialog loadDialog;

    private OnBeginVoiceListener onBeginVoiceListener;
    /**
     * Receives playback state of the preview clip from the radio service. Per its log names, 1
     * means prepared, 5 means paused, 3 means completed and 2 means failed; any other code is
     * ignored. Codes 1, 5 and 3 call onBeginVoiceListener, which must therefore be set.
     */
    private RadioService.musicViewUpdate musicVU = new RadioService.musicViewUpdate() {
        @Override
        public void updatePreGress(int current, int max) {
        }

        @Override
        public void stateChange(int i) {
            switch (i) {
                case 1:
                    onBeginVoiceListener.onBegin();
                    isUploadAudioPlaying = true;
                    Mlog.d("RadioService.MUSIC_STATE_PREPARED");
                    break;
                case 5:
                    Mlog.d("RadioService.MUSIC_STATE_PAUSE");
                    isUploadAudioPlaying = false;
                    onBeginVoiceListener.onStop();
                    beginScroll();
                    break;
                case 3:
                    if (RadioService.isPrepared) {
                    }
                    isUploadAudioPlaying = false;
                    onBeginVoiceListener.onStop();
                    beginScroll();
                    Mlog.d("RadioService.MUSIC_STATE_COMPLETION");
                    break;
                // On failure only scrolling resumes and a tip is shown; isUploadAudioPlaying and
                // the listener are left as they were.
                case 2:
                    beginScroll();
                    showTip("音频播放失败");
                    break;
                default:
                    break;
            }
        }
    };
    String inquireTitle;
    String inquireDigest;
    String shareUrl;
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    private static final int REQUEST_CODE = 0; // 请求码
    /**
     * The permission set that checkPermission hands to PermissionsChecker and then to
     * PermissionsActivity.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Entity taken from the arguments. initView and intTheme read its voice info without checking
     * result itself, so the fragment must be created through newInstance with a non-null entity.
     */
    LiveDetailTopWordEntity result;

    public MRadioViewManger getMvm() {
        return mvm;
    }

    public void setMvm(MRadioViewManger mvm) {
        this.mvm = mvm;
    }

    public void setOnBeginVoiceListener(OnBeginVoiceListener onBeginVoiceListener) {
        this.onBeginVoiceListener = onBeginVoiceListener;
    }


    /**
     * Packs everything except mvm into the Bundle; param1 later becomes the record button text and
     * param2 is kept as itemImgUrl. mvm cannot go into a Bundle, so it is set directly on the new
     * instance.
     */
    public static LiveDetailWordFragment newInstance(LiveDetailTopWordEntity result, int liveid, String param1, String param2, String inquiries_name, String inquireTitle, String inquireDigest, String shareUrl,
                                                     MRadioViewManger mvm) {
        LiveDetailWordFragment fragment = new LiveDetailWordFragment();
        Bundle args = new Bundle();
        args.putInt(LIVEID, liveid);
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString("inquiries_name", inquiries_name);
        args.putString("inquireTitle", inquireTitle);
        args.putString("inquireDigest", inquireDigest);
        args.putString("shareUrl", shareUrl);
        args.putSerializable("result",result);
        fragment.setMvm(mvm);
        fragment.setArguments(args);
        return fragment;
    }

    public LiveDetailWordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default and result stays null, and initView then
        // dereferences it. Creating the fragment with arguments is therefore a precondition.
        if (getArguments() != null) {
            liveid = getArguments().getInt(LIVEID);
            btnDes = getArguments().getString(ARG_PARAM1);
            itemImgUrl = getArguments().getString(ARG_PARAM2);
            inquiries_name = getArguments().getString("inquiries_name");
            inquireTitle = getArguments().getString("inquireTitle");
            inquireDigest = getArguments().getString("inquireDigest");
            shareUrl = getArguments().getString("shareUrl");
            result = (LiveDetailTopWordEntity) getArguments().getSerializable("result");
        }
        // Built here so it exists before checkPermission uses it at the end of initView.
        mPermissionsChecker = new PermissionsChecker(getActivity());
    }


    @Override
    public LiveWordPresenter initPresenter() {
        return new LiveWordPresenter(getActivity());
    }

    @Override
    public int getFragLayoutResID() {
        return R.layout.fragment_live_detail_word;
    }

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(getActivity(), REQUEST_CODE, PERMISSIONS);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The loading dialog and theme are set up first. intTheme writes to bound views, so
        // binding must already have happened.
        initLoadingDialog();
        intTheme();
        // Both the radio view and the preview row are registered with the manager; the RadioHold
        // cast a few lines below relies on playViewV's tag holding one after this call.
        mvm.getLiveReport("", playViewV);
        mvm.getLiveReport("", llWordPlay);
        // Audio played from the list stops auto-scroll while it plays and restarts it when it
        // ends.
        mvm.setOnAudioStatusListener(new MRadioViewManger.OnAudioStatusListener() {
            @Override
            public void onPlay() {
                isRecyleAudioPlaying = true;
                stopScroll();
            }

            @Override
            public void onPlayEnd() {
                isRecyleAudioPlaying = false;
                beginScroll();
            }
        });
        btnRedVoice.setText(btnDes);
        btnRedVoice.setBtnEnableNormal();
        // The start, play and pause images report visibility changes to stateHasChange. They are
        // registered before the adapter exists, which is why stateHasChange checks it for null.
        MRadioViewManger.RadioHold radioHold = (MRadioViewManger.RadioHold) playViewV.getTag();
        radioHold.radio_start.setVideoSizeChange(this);
        radioHold.radio_play.setVideoSizeChange(this);
        radioHold.radio_pause.setVideoSizeChange(this);

        // Three rows laid out horizontally, so auto-scroll moves the list along x.
        rlLivedetailWord.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL));
        adapter = new LiveDetailWordAdapter(getActivity(), new ArrayList<>(), radioHold);
        // The message bean goes to the adapter only when both the voice info and its message are
        // present.
        if (result.getVoice_info() != null && result.getVoice_info().getMess() != null)
            adapter.setMessBean(result.getVoice_info().getMess());
        rlLivedetailWord.setAdapter(adapter);
        // Press-and-hold recording. DOWN starts a recording unless it comes within 700 ms of the
        // last start. MOVE tracks whether the finger has slid up far enough to mean discard. UP
        // either stops and keeps the clip or deletes it, and CANCEL always deletes it. Returning
        // true consumes every event, so the view's own click handling never runs.
        btnRedVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    requestAudioFocus();
                    Mlog.d("liuyan", "MotionEvent.ACTION_DOWN");
                    // Example: a start at t=600 ms followed by a press at t=1000 ms gives 400 <
                    // 700. The press is ignored and isClickFalse stays true for the matching UP.
                    if (System.currentTimeMillis() - mRecordLasttime < 700) {
                        isClickFalse = true;
                    } else {
                        isClickFalse = false;
                        mRecordLasttime = System.currentTimeMillis();
                        btnRedVoice.setBtnEnablePressed();
                        // The press height is kept so MOVE events can measure how far the finger
                        // has slid.
                        y = (int) event.getY();
                        ifshowup = true;
                        ismRecordMaxTime = false;

                        // When the presenter reports that the maximum length was reached, it posts
                        // message 1 and sets ismRecordMaxTime. UP and CANCEL then leave the
                        // already finished clip alone.
                        presenter.beginRecordAudio(mContext, new BreakingPresenter.OnRecordFinishListener() {
                            @Override
                            public void onRecordFinish() {
                                handler.sendEmptyMessage(1);
                                ismRecordMaxTime = true;
                            }
                        });
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    Mlog.d("liuyan", "MotionEvent.ACTION_UP");

                    if (!isClickFalse) {
                        btnRedVoice.setBtnEnableNormal();
                        // A recording already ended by the time limit is neither stopped nor
                        // deleted. Otherwise ifshowup decides between keeping the clip and
                        // discarding it.
                        if (!ismRecordMaxTime)
                            if (ifshowup) {
                                presenter.stopRecordAudio();
                            } else {
                                presenter.deleteAudio();
                            }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    int moveY = (int) event.getY();
                    // Screen y grows downward, so y - moveY > 100 means the finger moved up more
                    // than 100 px. Example: down at 500 and move to 380 gives 120, which switches
                    // to delete-on-release and posts tip 5. Moving back to 450 gives 50 and posts
                    // tip 6.
                    if (y - moveY > 100) {
                        ifshowup = false;
                        handler.sendEmptyMessage(5);
                    } else {
                        ifshowup = true;
                        handler.sendEmptyMessage(6);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    Mlog.d("liuyan", "MotionEvent.ACTION_CANCEL");
                    btnRedVoice.setBtnEnableNormal();
                    // A system cancel discards the clip whatever ifshowup says, unless the press
                    // was ignored or the time limit already ended the recording.
                    if (!isClickFalse && !ismRecordMaxTime)
                        presenter.deleteAudio();
                }
                return true;
            }
        });
        // Recording start and end from the MP3 recorder are forwarded to onBeginVoiceListener,
        // which must already be set.
        Mp3RecordUtil.getMp3RecordUtil().setOnMp3RecordListener(new Mp3RecordUtil.OnMp3RecordListener() {
            @Override
            public void onStart() {
                onBeginVoiceListener.onBegin();
            }

            @Override
            public void onEnd() {
                onBeginVoiceListener.onStop();
            }
        });

        // The dialog must exist before the presenter calls showVoiceDialog, showVoiceTip or
        // showVoiceVolume.
        dialog = new VoiceRecordDialog(mContext);
        getOthersWord();
        mvm.setMusicViewUpdate(musicVU);
        // Applies upload progress posted by sendMessage. The numbers travel through the static
        // current and content fields, not through the Message.
        handler1 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        llWordPlay.setProgress(current, content);
                        break;
                }
            }
        };
        // The permission check runs last, after all views and listeners are in place.
        checkPermission();
    }

    private void requestAudioFocus() {
        AudioLivePlayManager.getInstance(getActivity()).requestAudioFocus();
    }

    /**
     * Applies optional styling from result's voice info. Each bean is skipped when absent and
     * empty texts keep the layout's text. Each LeaveWordThemeUtil call gets a default color or
     * drawable as its last argument.
     */
    private void intTheme() {
        VoiceInfo voiceInfo = result.getVoice_info();
        if(voiceInfo != null){
            VoiceInfo.BackgroundColorBean descriptionBean = voiceInfo.getBackgroundColor();
            if(descriptionBean != null){
                LeaveWordThemeUtil.setBackgroundColor(mainBg,descriptionBean.getBackground_color(),"#ebebeb");
            }

            VoiceInfo.PlayerBean playerBean = voiceInfo.getPlayer();
            if(playerBean != null){
                llWordPlay.initTheme(playerBean);
            }

            VoiceInfo.CancelbtnBean cancelbtnBean = voiceInfo.getCancelbtn();
            if(cancelbtnBean != null){
                if(!TextUtils.isEmpty(cancelbtnBean.getCancelbtn_description())){
                    btnWordUploadCancel.setText(cancelbtnBean.getCancelbtn_description());
                }
                LeaveWordThemeUtil.setTextColor(btnWordUploadCancel,cancelbtnBean.getCancelbtn_description_color(),getResources().getColor(R.color.white));
                LeaveWordThemeUtil.setBackgroundColorShape(btnWordUploadCancel,cancelbtnBean.getCancelbtn_description_background_color(),getResources().getColor(R.color.hui_audio_cancel));
            }

            VoiceInfo.UpbtnBean upbtnBean = voiceInfo.getUpbtn();
            if(upbtnBean != null){
                if(!TextUtils.isEmpty(upbtnBean.getUpbtn_description())){
                    btnWordUpload.setText(upbtnBean.getUpbtn_description());
                }
                LeaveWordThemeUtil.setTextColor(btnWordUpload,upbtnBean.getUpbtn_description_color(),getResources().getColor(R.color.white));
                LeaveWordThemeUtil.setBackgroundColorShape(btnWordUpload,upbtnBean.getUpbtn_description_background_color(),getResources().getColor(R.color.yellow_audio_upload));
            }

            VoiceInfo.BtnDescriptionBean btnDescriptionBean = voiceInfo.getBtnDescription();
            if(btnDescriptionBean != null){
                btnRedVoice.setSpecchTheme(btnDescriptionBean);
            }

            VoiceInfo.MyMessageBean myMessageBean = voiceInfo.getMyMessage();
            if(myMessageBean != null){
                if(!TextUtils.isEmpty(myMessageBean.getMy_message_description())){
                    ivLivedetailSwitch.setText(myMessageBean.getMy_message_description());
                }
                LeaveWordThemeUtil.setTextColor(ivLivedetailSwitch,myMessageBean.getMy_message_description_color(),getResources().getColor(R.color.white));
                LeaveWordThemeUtil.setBackgroundSrc(getContext(),ivLivedetailSwitch,myMessageBean.getMy_message_description_pic_url(),R.drawable.ic_liuyan);
                if(!TextUtils.isEmpty(myMessageBean.getMy_message_description_prev())){
                    ivLivedetailSwitch2.setText(myMessageBean.getMy_message_description_prev());
                }
                LeaveWordThemeUtil.setTextColor(ivLivedetailSwitch2,myMessageBean.getMy_message_description_color(),getResources().getColor(R.color.white));
                LeaveWordThemeUtil.setBackgroundSrc(getContext(),ivLivedetailSwitch2,myMessageBean.getMy_message_description_pic_url(),R.drawable.ic_liuyan);

                if(!TextUtils.isEmpty(myMessageBean.getMy_message_description_next_pic_url())){
                    // Loads the next-arrow image and places it on the right of the first switch.
                    // It is bounded to 7 dp wide by 10 dp tall (top 1 dp, bottom 11 dp), whatever
                    // the bitmap's own size.
                    Glide.with(getContext()).load(myMessageBean.getMy_message_description_next_pic_url()).asBitmap().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Drawable drawable = new BitmapDrawable(ivLivedetailSwitch.getResources(), resource);
                            drawable.setBounds(0, DensityUtils.dp2px(mContext,1), DensityUtils.dp2px(mContext,7), DensityUtils.dp2px(mContext,11));
                            ivLivedetailSwitch.setCompoundDrawables(null,null,drawable,null);
                        }
                    });
                }

                if(!TextUtils.isEmpty(myMessageBean.getMy_message_description_prev_pic_url())){
                    // The same sizing is used for the previous-arrow image, which is placed on the
                    // left of the second switch.
                    Glide.with(getContext()).load(myMessageBean.getMy_message_description_prev_pic_url()).asBitmap().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Drawable drawable = new BitmapDrawable(ivLivedetailSwitch2.getResources(), resource);
                            drawable.setBounds(0, DensityUtils.dp2px(mContext,1), DensityUtils.dp2px(mContext,7), DensityUtils.dp2px(mContext,11));
                            ivLivedetailSwitch2.setCompoundDrawables(drawable,null,null,null);
                        }
                    });
                }
            }
        }
    }

    /**
     * Build.VERSION.SDK is a string. If it fails to parse, the value stays 15, which is below 23,
     * so no request is made. On 23 and above the permission screen opens only when the checker
     * reports a missing permission.
     */
    private void checkPermission() {
        int sdkVersion = 15; // 默认API15，防止解析出问题无法调用权限申请
        try {
            sdkVersion = Integer.parseInt(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
        }
        if (sdkVersion >= 23) {
//未授权，则申请授权
            if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                startPermissionsActivity();
            }

        }
    }

    @Override
    public void showTip(String tip) {
        Tip.tipshort(mContext, tip);
    }

    @Override
    public void showMyWord(List list) {
        // Replaces the list contents with the user's messages and scrolls back to the first item.
        adapter.bindData(list);
        rlLivedetailWord.smoothScrollToPosition(0);
    }

    @Override
    public void resetRecyleViewData() {
        // Clears the list by binding an empty one.
        adapter.bindData(new ArrayList<>());

    }

    /**
     * Fetches with type "1" right away and schedules handlerGetData's message 1. That message
     * refetches with type "2" and reschedules itself every TIMEDELAY seconds until
     * removeMessages(1) runs. Calling this while a message is still pending starts a second chain.
     */
    public void getOthersWord() {
        presenter.selMsgUserAndOther("1", String.valueOf(liveid));
        handlerGetData.sendEmptyMessageDelayed(1, TIMEDELAY * 1000);

    }

    @Override
    public void showWordList(List datas) {
        adapter.bindData(datas);

    }

    @Override
    public void showExtraList(List datas) {

        // Appends to the current list instead of replacing it, unlike showWordList.
        adapter.rangeDataInsert(datas);

    }

    @Override
    public void showUpload(int progress) {

    }

    @Override
    public void showRecordEndView() {

    }

    @Override
    public void showUploadVoiceSucess() {
        // The user's own list is reloaded only while it is the one shown. After that the panel
        // returns to record mode and upload is enabled again.
        if (myWordTag) {
            presenter.getUserMessage(String.valueOf(liveid));
        }
        showRecordBeginView();
        enableUploadBtn();
        showTip("上传成功！");
    }

    @Override
    public void showUploadError() {
        // Only clears the preview row's progress; the preview panel stays up so the upload can be
        // tried again.
        llWordPlay.hitProgress();
    }

    @Override
    public void showDisableRecord() {
        btnRedVoice.setBtnDisable();
    }

    @Override
    public void showRecordBeginView() {
        // Swaps the preview-and-upload panel back out for the record button area.
        llWordPlay.hitProgress();
        llRedUploadVoice.setVisibility(View.GONE);
        llSpecchTotal.setVisibility(View.VISIBLE);

    }

    @Override
    public void showAudioTimeShort(String tip) {
        showTip(tip);
    }

    @Override
    public void initAudioViewEnd(final int time, String url) {
        // The recorded file's url is stored as radioPath on the preview row's holder, when that
        // tag is a RadioHold.
        Object o = llWordPlay.getTag();
        if (o instanceof MRadioViewManger.RadioHold) {
            MRadioViewManger.RadioHold radioHold = (MRadioViewManger.RadioHold) o;
            radioHold.radioPath = url;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the preview panel with the duration followed by a double-prime mark; for
                // example, time 12 displays as 12″.
                llRedUploadVoice.setVisibility(View.VISIBLE);
                llSpecchTotal.setVisibility(View.GONE);
                llWordPlay.setViewDatas(time + "″");
            }
        });
    }

    @Override
    public void showVoiceDialog() {
        // Opening the record dialog also pauses radio playback.
        dialog.show();
        RadioManger.getRadioManger().pausePlay(mContext);
        beginScroll();
    }

    @Override
    public void hideVoiceDialog() {
        dialog.cancel();
    }

    @Override
    public void showVoiceTip(final String tip) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.setVoiceTip(tip);
            }
        });
    }

    @Override
    public void showVoiceVolume(final int tag) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.showVoiceDialog(tag);
            }
        });

    }

    @Override
    public void ryBeginScroll() {
        beginScroll();
    }

    @Override
    public void disableUploadBtn() {
        btnWordUpload.setEnabled(false);
    }

    @Override
    public void enableUploadBtn() {
        btnWordUpload.setEnabled(true);
    }

    /**
     * Static, so they are shared by every instance. sendMessage writes them and handler1 reads
     * them on the main thread.
     */
    static long current;
    static long content;

    @Override
    public void sendMessage(long currentBte, long contentBte) {
        current = currentBte;
        content = contentBte;
        // handler1 is created in initView, so this callback must not arrive before initView has
        // run.
        handler1.sendEmptyMessage(1);
    }

    /**
     * Opens a vendor permission-manager activity by its explicit component. If starting it throws,
     * for instance because no such activity exists, it opens the app's system detail settings
     * instead.
     */
    @Override
    public void goToHuaWei() {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");//华为权限管理
            intent.setComponent(comp);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            startActivity(getAppDetailSettingIntent());
        }
    }

    /**
     * On API 9 and above the intent targets the application details settings screen for
     * Global.getPackageName(). On 8 and below it targets the legacy InstalledAppDetails activity
     * with the package name as an extra.
     */
    private Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", Global.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", Global.getPackageName());
        }
        return localIntent;
    }

    /**
     * One debounce time shared by upload (700 ms) and both switches (1000 ms), so a tap on one
     * blocks the others for its window. Example: upload at t=0 and then a switch at t=800 ms is
     * dropped, because 800 < 1000.
     */
    private long mLasttime = 0;

    /**
     * The view binder also attaches its own debouncing listeners that call this method for the
     * same five ids.
     */
    @OnClick({R.id.iv_word_share, R.id.btn_word_upload_cancel, R.id.btn_word_upload, R.id.iv_livedetail_switch, R.id.iv_livedetail_switch2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_word_share:
                // Sharing is skipped when no share url was given.
                if (!TextUtils.isEmpty(shareUrl)) {
                    ThirdShareUtils thirdShareUtils = new ThirdShareUtils(getActivity(), inquireTitle, shareUrl, "", inquireDigest);
                    thirdShareUtils.app_open_share();
                }
                break;
            case R.id.btn_word_upload_cancel:
                llWordPlay.hitProgress();
                showRecordBeginView();
                break;
            case R.id.btn_word_upload:
                if (System.currentTimeMillis() - mLasttime >= 700) {
                    mLasttime = System.currentTimeMillis();
                    // Playback of the preview clip is paused before the upload starts.
                    if (isUploadAudioPlaying) {
                        RadioManger.getRadioManger().pausePlay(mContext); //单纯关闭音频
                    }

                    // Logged-out users are sent to login instead of uploading.
                    if (App.getInstance().isIslogin(getActivity())) {
                        presenter.selLeaveMsg(getActivity(), String.valueOf(liveid), inquiries_name);
                    } else {
                        LoginActivity.start(getActivity());
                    }
                }
                break;
            // Switching to the user's own messages stops polling and scrolling. isAllowScroll is
            // cleared first, so audio callbacks cannot restart scrolling in this mode.
            case R.id.iv_livedetail_switch:
                if (System.currentTimeMillis() - mLasttime >= 1000) {
                    mLasttime = System.currentTimeMillis();
                    if (App.getInstance().isIslogin(getActivity())) {
                        myWordTag = true;
                        ivLivedetailSwitch.setVisibility(View.GONE);
                        ivLivedetailSwitch2.setVisibility(View.VISIBLE);
                        isAllowScroll = false;
                        handlerGetData.removeMessages(1);
                        presenter.getUserMessage(String.valueOf(liveid));
                        stopScroll();
                        if (isRecyleAudioPlaying) {
                            RadioManger.getRadioManger().pausePlay(mContext);
                        }
                    } else {

                        LoginActivity.start(getActivity());
                    }
                }
                break;
            // Switching back restores scrolling and restarts polling. The other switch removed the
            // pending message, so getOthersWord starts a single new chain.
            case R.id.iv_livedetail_switch2:
                if (System.currentTimeMillis() - mLasttime >= 1000) {
                    mLasttime = System.currentTimeMillis();
                    if (App.getInstance().isIslogin(getActivity())) {
                        myWordTag = false;
                        ivLivedetailSwitch.setVisibility(View.VISIBLE);
                        ivLivedetailSwitch2.setVisibility(View.GONE);
                        isAllowScroll = true;
                        getOthersWord();
                        beginScroll();
                        if (isRecyleAudioPlaying) {
                            RadioManger.getRadioManger().pausePlay(mContext);
                        }
                    } else {

                        LoginActivity.start(getActivity());
                    }
                }
                break;
        }
    }

    public String getBtnDes() {
        return btnDes;
    }

    public void setBtnDes(String btnDes) {
        this.btnDes = btnDes;
    }

    public String getItemImgUrl() {
        return itemImgUrl;
    }

    public void setItemImgUrl(String itemImgUrl) {
        this.itemImgUrl = itemImgUrl;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter cleanup runs first, then the polling and scroll messages are removed so
        // neither handler acts after destruction.
        presenter.ondestory();
        handlerGetData.removeMessages(1);
        stopScroll();
    }

    /**
     * True while a scroll message chain is pending. beginScroll and stopScroll toggle it, so at
     * most one chain runs through them.
     */
    boolean isScroll = false;
    public boolean isAllowScroll = true;
    /**
     * Each tick moves the list 2 px and reposts itself 25 ms later, about 80 px per second until
     * stopScroll removes the message.
     */
    Handler handlerScroll = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    rlLivedetailWord.scrollBy(2, 0);
                    handlerScroll.sendEmptyMessageDelayed(1, 25);
                    break;
            }
        }
    };

    /**
     * Each poll refetches with type "2" and schedules the next one, so the loop runs until message
     * 1 is removed.
     */
    Handler handlerGetData = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    presenter.selMsgUserAndOther("2", String.valueOf(liveid));
                    handlerGetData.sendEmptyMessageDelayed(1, TIMEDELAY * 1000);
                    break;
            }
        }
    };
    /**
     * Set by musicVU for the preview clip and by the mvm listener for list audio; the upload and
     * switch clicks read them to pause that audio.
     */
    private boolean isUploadAudioPlaying = false;
    private boolean isRecyleAudioPlaying = false;

    /**
     * Does nothing when a chain is already running or own-message mode has disabled scrolling;
     * otherwise the first tick fires after 50 ms.
     */
    private void beginScroll() {
        if (!isScroll && isAllowScroll) {
            handlerScroll.sendEmptyMessageDelayed(1, 50);
            isScroll = !isScroll;
        }
    }

    private void stopScroll() {
        if (isScroll) {

            handlerScroll.removeMessages(1);
            isScroll = !isScroll;
        }
    }

    public Handler handler1;
    boolean ifshowup = true;
    int y;
    VoiceRecordDialog dialog;
    boolean ismRecordMaxTime = false;
    /**
     * Turns record-gesture messages into dialog tips: 5 when the finger has slid up past the
     * threshold, 6 when it has come back. Any other code, including 1 from the time-limit
     * callback, does nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5:
                    showVoiceTip("松手删除");
                    break;
                case 6:
                    showVoiceTip("上移删除");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void stateHasChange(int visibility) {
        // The holder images are registered in initView before the adapter is created, so a
        // callback that arrives in between finds adapter null and is skipped.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * 初始化加载框
     */
    private void initLoadingDialog() {

        loadDialog = new LoadDialog(getActivity());
    }
    /**
     * initLoadingDialog must have run first, which initView does. An empty or null message keeps
     * the dialog's current text.
     */
    protected void showLoadingDialog(String msg) {
        loadDialog.show();
        if (!TextUtils.isEmpty(msg)) {
            loadDialog.setMessage(msg);
        }
    }
    protected void showLoadingDialog() {
        showLoadingDialog(null);
    }
    protected void hideLoadingDialog() {
        loadDialog.dismiss();
    }
    @Override
    public void showLoading() {
        showLoadingDialog();
    }
    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

}
