/*
 * Shows a pull-to-refresh news list for one channel index, topped by a header of 21 images that
 * fade in one after another. onResume either fetches a page from ChinaRadioService through
 * GetNewsRunnable or, when offline, reads cached rows from the CCNewsDAO provider through
 * GetCCNewsRunnable. Both runnables post a message code that processData switches on to update the
 * list. Each fetched list is also written back to the provider by GetSqliteInsertRunnable.
 * Separately, Mythread sends image indices to MyHandle once a second until onDestroy sets flag.
 */
package cn.privilin.chinaradio.fragment;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import cn.privilin.chinaradio.CompereActivity;
import cn.privilin.chinaradio.NewsContentActivity;
import cn.privilin.chinaradio.R;
import cn.privilin.chinaradio.adapter.NewsAdapter;
import cn.privilin.chinaradio.adapter.NewsCCListAdapter;
import cn.privilin.chinaradio.common.SafeRunnable;
import cn.privilin.chinaradio.dao.CCNewsDAO;
import cn.privilin.chinaradio.entity.CCNewsEntity;
import cn.privilin.chinaradio.entity.NewsEntity;
import cn.privilin.chinaradio.entity.ResultEntity;
import cn.privilin.chinaradio.exception.ServiceException;
import cn.privilin.chinaradio.service.ChinaRadioService;
import cn.privilin.chinaradio.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ContentFragment extends BaseFragment
{

    private ImageView c_1_1;
    private ImageView c_1_2;
    private ImageView c_1_3;
    private ImageView c_1_4;
    private ImageView c_1_5;
    private ImageView c_1_6;
    private ImageView c_1_7;
    private ImageView c_2_1;
    private ImageView c_2_2;
    private ImageView c_2_3;
    private ImageView c_2_4;
    private ImageView c_2_5;
    private ImageView c_2_6;
    private ImageView c_2_7;
    private ImageView c_3_1;
    private ImageView c_3_2;
    private ImageView c_3_3;
    private ImageView c_3_4;
    private ImageView c_3_5;
    private ImageView c_3_6;
    private ImageView c_3_7;
    private NewsAdapter newsadapter;
    private boolean isLoadingNews;
    private FrameLayout frame;
    private boolean isHaveCache = false;
    private NewsCCListAdapter ncladapter;
    private ContentResolver mResolver = null;
    /**
     * Result codes the runnables post and processData switches on; failures are negative and
     * successes positive, and all four must stay distinct.
     */
    private final int REQUEST_CCNEWS_LIST_FAIL = -10;
    private final int REQUEST_CCNEWS_LIST_SUCCESS = 10;
    private final int REQUEST_NEWS_LIST_SUCCESS = 100;
    private final int REQUEST_NEWS_LIST_FAIL = -100;
    /**
     * Static, so it is shared by every instance: each onCreateView overwrites it, and refushData
     * and processData act on whichever list was created last.
     */
    public static XListView xListView;
    private boolean isLoadMore = false;
    /**
     * Holds the page-0 result of the last successful refresh, with each later loaded page appended
     * to it in processData; online item clicks index into it.
     */
    private ResultEntity<NewsEntity> dataList;
    /**
     * Replaced wholesale by GetCCNewsRunnable; offline item clicks read from it by list position.
     */
    List<CCNewsEntity> cacheList = new ArrayList<CCNewsEntity>();
    private int pindaoIndex = 0;
    /**
     * Page requested from the service: reset to 0 by pull-to-refresh and incremented by load-more.
     */
    private int pageNum = 0;
    /**
     * Filled by initView in this order: indices 0-6 come from compere_time2, 7-13 from
     * compere_item3 and 14-20 from compere_time. MyHandle uses the index it receives to pick the
     * image to animate.
     */
    private ImageView com2[] = new ImageView[] {c_2_1,c_2_2,c_2_3,c_2_4,c_2_5,
    		c_2_6,c_2_7,c_3_1,c_3_2,c_3_3,c_3_4,c_3_5,c_3_6,c_3_7,c_1_1,c_1_2,
    		c_1_3,c_1_4,c_1_5,c_1_6,c_1_7};
    private View view2=null;
    private AlphaAnimation anim=null;
    /**
     * Set to true in onDestroy; Mythread checks it to decide whether to start another pass over
     * the images.
     */
    private boolean flag = false;
    private MyHandle handler = null;
    private Mythread animThread = null;
	
     public ContentFragment()
    {
    }
    /**
     * The index picks the channel sent to the service and the pindao value used when saving and
     * reading cached rows.
     */
    public ContentFragment(int index)
    {
    	pindaoIndex = index;
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        // 如果网络可用，从服务端加载数据
        if (isNetworkConnected(getActivity()))
        {
            // Once a page has loaded, later resumes do not fetch again. The isLoadingNews check
            // keeps a second request from starting while one is running.
            if (dataList == null && !isLoadingNews)
            {
                submitRequest(new GetNewsRunnable(pindaoIndex,pageNum));
            }
                
        }
        else
        {
            // While offline, every resume reloads the cache for this channel.
            submitRequest(new GetCCNewsRunnable());
        }
    }
    
    /**
     * Returns false for a null context (getActivity() is null once the fragment is detached) and
     * when there is no active network.
     */
    public boolean isNetworkConnected(Context context)
    {
        if (context != null)
        {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null)
            {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }
    
    /**
     * Rebinds the adapter to the whole of dataList; onCreateView must have run first so that
     * newsadapter and xListView are set.
     */
    public void refushData()
    {
    	ContentFragment.xListView.stopRefresh();
    	newsadapter.initData(dataList);
    	newsadapter.notifyDataSetChanged();
    }
    
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_content, container, false);
        // The root consumes every touch that its children leave unhandled, so those touches do not
        // reach views behind the fragment.
        view.setOnTouchListener(new setOnTouch());
        // The header is inflated without a parent. Its frame has to be assigned before initView
        // runs, because initView adds the image rows to it.
        view2 = LayoutInflater.from(getActivity()).inflate(R.layout.compere_head, null);
        frame = (FrameLayout) view2.findViewById(R.id.frag_head);
        initView();
        // 初始化本地数据库ContentResolver
        mResolver = getActivity().getContentResolver();
        newsadapter = new NewsAdapter(getActivity());
        xListView = (XListView) view.findViewById(R.id.listview_content);
        xListView.setScrollable(true);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a page arrives; processData turns it on after a success and
        // off after a failure.
        xListView.setPullLoadEnable(false);
        xListView.setAdapter(newsadapter);
        xListView.setXListViewListener(new XListView.IXListViewListener(){

			@Override
			public void onRefresh(XListView view) {
				if(isNetworkConnected(getActivity())){
					// A refresh always restarts at page 0 in replace mode, so processData swaps
					// out dataList instead of appending.
					pageNum = 0;
					isLoadMore = false;
					submitRequest(new GetNewsRunnable(pindaoIndex,pageNum));
				}
				else{
					xListView.stopRefresh();
				}
			}

			@Override
			public void onLoadMore(XListView view) {
				if(isNetworkConnected(getActivity())){
					// The page is advanced before the request. GetNewsRunnable keeps the value it
					// is given, so a later change to pageNum does not affect a request already
					// submitted.
					pageNum ++;
					isLoadMore = true;
					submitRequest(new GetNewsRunnable(pindaoIndex,pageNum));
				}
				else{
					xListView.stopLoadMore();
				}
			}
        	
        });
        xListView.addHeaderView(view2);
		handler = new MyHandle();
		// Only one animation thread is started per fragment instance. handler is assigned just
		// above so that the thread's first message already has a target.
		if (animThread == null)
		{
			animThread = new Mythread();
			animThread.start();
		}
        // ListView Item的事件监听，网络可用时跳转到常规热点界面，否则跳转到数据库读取的热点界面
        if (isNetworkConnected(getActivity()))
        {
            xListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {

                @SuppressWarnings("deprecation")
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    if (isNetworkConnected(getActivity()))
                    {                            	
                        Intent intent = new Intent(getActivity(), NewsContentActivity.class);
                        // Worked example: a tap at position 1 becomes 0 and opens CompereActivity.
                        // Position 2 becomes 1 and reads dataList index 0 through the position-1
                        // lookups below.
                        position -= 1;
                        if(position==0){
                        	Intent in = new Intent(getActivity(),CompereActivity.class);
                        	startActivity(in);
                        }
                        else{
                        	intent.putExtra("newsid", dataList.getList().get(position-1).getPushid());
                            intent.putExtra("newstime",dataList.getList().get(position-1).getEdittime());
                            intent.putExtra("newsdetail", dataList.getList().get(position-1).getZhaiyao());
                            intent.putExtra("content", dataList.getList().get(position-1).getContent());
                            intent.putExtra("title", dataList.getList().get(position-1).getTittle());
                            intent.putExtra("from", dataList.getList().get(position-1).getResourcefrom());
                            startActivity(intent);
                        }
                    }
                    else
                    {
                    	position -= 1;
                    	if(position==0){
                        	Intent in = new Intent(getActivity(),CompereActivity.class);
                        	startActivity(in);
                        }
                    	else{
                    		Intent intent = new Intent(getActivity(), NewsContentActivity.class);
                    		// Second shift onto cacheList: tapped position 2 becomes 0 here. Any
                    		// position at or past the cache size shows a toast instead of opening
                    		// the article.
                    		position -= 1;
                            if (position < cacheList.size())
                            {
                                intent.putExtra("newstime", cacheList.get(position).getNewstime());
                                intent.putExtra("newsdetail", cacheList.get(position).getNewsdetail());
                                intent.putExtra("newsid", cacheList.get(position).getNewsid());
                                intent.putExtra("content", cacheList.get(position).getNewsuri());
                                intent.putExtra("title", cacheList.get(position).getNewstitle());
                                startActivity(intent);
                            }
                            else
                            {
                                Toast.makeText(getActivity(), "网络连接失败!", Toast.LENGTH_SHORT).show();
                            }
                    	}
                    }
                }
            });
        }
        else
        {
            xListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                	// Same offsets as the online listener: position 1 opens CompereActivity, and
                	// position 2 or higher maps to cacheList index position-2.
                	position -= 1;
                	if(position==0){
                    	Intent in = new Intent(getActivity(),CompereActivity.class);
                    	startActivity(in);
                    }
                	else{
                		Intent intent = new Intent(getActivity(), NewsContentActivity.class);
                		position -= 1;
                        if (position < cacheList.size())
                        {
                            intent.putExtra("newstime", cacheList.get(position).getNewstime());
                            intent.putExtra("newsdetail", cacheList.get(position).getNewsdetail());
                            intent.putExtra("newsid", cacheList.get(position).getNewsid());
                            intent.putExtra("content", cacheList.get(position).getNewsuri());
                            intent.putExtra("title", cacheList.get(position).getNewstitle());
                            startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(getActivity(), "网络连接失败！", Toast.LENGTH_LONG).show();
                        }
                	}
                }
            });
        }
        return view;
    }
    
    @SuppressWarnings("deprecation")
	public void initView(){
    	View view1 = null;
    	view1 = LayoutInflater.from(getActivity()).inflate(R.layout.compere_time, null);
    	View view2=null;
    	View view3=null;
    	view2=LayoutInflater.from(getActivity()).inflate(R.layout.compere_time2, null);
    	view3=LayoutInflater.from(getActivity()).inflate(R.layout.compere_item3, null);
    	frame.addView(view2);
    	frame.addView(view3);
    	frame.addView(view1);
    	
    	int[] id1 = {R.id.c_1_1,R.id.c_1_2,R.id.c_1_3,R.id.c_1_4,R.id.c_1_5,R.id.c_1_6,R.id.c_1_7};
    	int[] id2 = {R.id.c_2_1,R.id.c_2_2,R.id.c_2_3,R.id.c_2_4,R.id.c_2_5,R.id.c_2_6,R.id.c_2_7};
    	int[] id3 = {R.id.c_3_1,R.id.c_3_2,R.id.c_3_3,R.id.c_3_4,R.id.c_3_5,R.id.c_3_6,R.id.c_3_7};
    	
    	for(int j=0;j<7;j++){
    		com2[j] = (ImageView) view2.findViewById(id2[j]);
    	}
    	for(int i=7;i<14;i++){
    		com2[i] = (ImageView) view3.findViewById(id3[i-7]);
    	}
    	for(int k=14;k<21;k++){
    		com2[k] = (ImageView) view1.findViewById(id1[k-14]);
    	}
    }
    @Override
	public void onDestroy() {
		super.onDestroy();
		flag = true;
	}

	/**
	 * Builds a one-second fade from invisible to opaque that waits off milliseconds before
	 * starting. Fill-after keeps the image opaque when it ends. Each call replaces the anim field.
	 */
	public AlphaAnimation getAnimation(long off){
		anim = new AlphaAnimation(0.0f,1.0f);
		anim.setDuration(1000);
		anim.setStartOffset(off);
		anim.setFillAfter(true);
		return anim;
	}

	@Override
    protected void processData(int msgWhat)
    {
        super.processData(msgWhat);
        switch (msgWhat)
        {
            case REQUEST_NEWS_LIST_SUCCESS:
            	// Any successful page allows further load-more requests.
            	xListView.setPullLoadEnable(true);
            	if(isLoadMore){
            		// The rows tapped later are read from dataList, so it holds the appended page too.
            		dataList.getList().addAll(list1.getList());
            		// Must run after the addAll above, because the insert runnable copies dataList
            		// when it is constructed.
            		submitRequest(new GetSqliteInsertRunnable());
        			xListView.stopLoadMore();
        			// Appends only the new page to the adapter instead of rebinding the whole
        			// list.
        			newsadapter.addList(list1);
        		}
        		else{
        			// The pattern uses hyphens in the time as well, so a refresh stamp reads like
        			// 2020-01-02 13-45-07.
        			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss",  
                            Locale.CHINA);
        			xListView.setRefreshTime(dateFormat.format(new Date(System  
                        .currentTimeMillis())));
        			xListView.stopRefresh();
            		// Queues saving of the fresh page-0 rows while the adapter is rebound to the
            		// new dataList.
            		submitRequest(new GetSqliteInsertRunnable());
                    newsadapter.initData(dataList);
        		}
            	newsadapter.notifyDataSetChanged();
                break;

            case REQUEST_NEWS_LIST_FAIL:
            	// Blocks further load-more after a failure, whether it was a refresh or a
            	// load-more that failed.
            	xListView.setPullLoadEnable(false);
            	if(isLoadMore){
            		xListView.stopLoadMore();
            	}
            	else{
            		xListView.stopRefresh();
            	}
                break;
                
            case REQUEST_CCNEWS_LIST_SUCCESS:
            	if(isLoadMore){
            		xListView.stopLoadMore();
            	}
            	else{
            		xListView.stopRefresh();
            	}
                // Offline mode replaces the news adapter with one over cacheList, so the list now
                // shows the cached rows.
                ncladapter = new NewsCCListAdapter(getActivity(), cacheList);
                xListView.setAdapter(ncladapter);
                break;

            case REQUEST_CCNEWS_LIST_FAIL:
            	if(isLoadMore){
            		xListView.stopLoadMore();
            	}
            	else{
            		xListView.stopRefresh();
            	}
                // Shown whenever the cache for this channel is empty, whether the fragment is in
                // refresh or load-more mode.
                Toast.makeText(getActivity(), "请检查网络状态", Toast.LENGTH_SHORT).show();
        }
        
    }
    
    /**
     * 线程，将新闻数据写入数据库
     */
  
    class GetSqliteInsertRunnable extends SafeRunnable
    {
        /**
         * Snapshot of dataList taken when the runnable is constructed, on the submitting thread.
         * The background loop then iterates the snapshot, not dataList itself.
         */
        private final List<NewsEntity> items = new ArrayList<NewsEntity>(dataList.getList());
        /**
         * Iterates dataList, every page loaded so far. Rows whose _cnewsid already exists are
         * skipped, so repeated runs add no duplicates.
         */
        @Override
        public void requestData() throws ServiceException
        {
            for (int i = 0; i < items.size(); i++)
            {
                ContentValues values = new ContentValues();
                // 查询相应的数据是否存在数据库，如果存在，则不进行插入
                Cursor cursor = mResolver.query(CCNewsDAO.CONTENT_URI, null, "_cnewsid=?",
                        new String[]
                                { String.valueOf(items.get(i).getPushid()) }, null);
                // A pushid that is already stored is skipped, so saving the same page twice adds
                // no duplicate rows.
                if (cursor.getCount() == 0)
                {
                    values.put("pindao", String.valueOf(pindaoIndex));
                    values.put("_cnewsid", items.get(i).getPushid());
                    values.put("cnewstitle", items.get(i).getTittle());
                    values.put("cnewsdetail", items.get(i).getZhaiyao());
                    values.put("cnewstime", items.get(i).getEdittime());
                    values.put("cnewsuri", items.get(i).getContent());
                    mResolver.insert(CCNewsDAO.CONTENT_URI, values);
                }
                // Each cursor is closed inside the loop, so only one cursor is open at a time.
                cursor.close();
            }
        }

        @Override
        public void processServiceException(ServiceException e)
        {
        }
    }

    private ResultEntity<NewsEntity> list1;
    /**
     * 首页热点数据加载线程
     */
    class GetNewsRunnable extends SafeRunnable
    {
    	private int pindao;
    	private int page;
    	public GetNewsRunnable(int index,int pageNum){
    		pindao = index;
    		page = pageNum;
    	}
        @Override
        public void requestData() throws ServiceException
        {
            // This flag is set on the worker thread, and onResume reads it to avoid submitting a
            // second page-0 request.
            isLoadingNews = true;
            ChinaRadioService service = new ChinaRadioService();
            if(isLoadMore){
            	// Load-more results go into the shared list1 field, which processData reads when
            	// it appends the page.
            	list1 = service.getTestNewsList(pindao,page);
            	if (list1 != null && list1.getList() != null && !list1.getList().isEmpty())
                {
            		// Both branches drop the first element of every page before it is used or
            		// saved.
            		list1.getList().remove(0);
                    mHandler.sendEmptyMessage(REQUEST_NEWS_LIST_SUCCESS);
                }
                else
                {
                    mHandler.sendEmptyMessage(REQUEST_NEWS_LIST_FAIL);
                }
            }
            else{
            	ResultEntity<NewsEntity> result = service.getTestNewsList(pindao,page);
            	if (result != null && result.getList() != null && !result.getList().isEmpty())
                {
                    result.getList().remove(0);
                    // dataList is only replaced when the result has rows, so a failed or empty
                    // refresh leaves the current list in place.
                    dataList = result;
                	mHandler.sendEmptyMessage(REQUEST_NEWS_LIST_SUCCESS);
                }
                else
                {
                    mHandler.sendEmptyMessage(REQUEST_NEWS_LIST_FAIL);
                }
            }
            
            isLoadingNews = false;
        }

        @Override
        public void processServiceException(ServiceException e)
        {
            // Clears the loading flag on the error path too; otherwise onResume would never
            // request again.
            isLoadingNews = false;
            mHandler.sendEmptyMessage(REQUEST_NEWS_LIST_FAIL);
        }

    }
    
    /**
     * 拦截所有触摸事件
     */
    public class setOnTouch implements View.OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return true;
		}

    }
    
    class GetCCNewsRunnable extends SafeRunnable
    {
        @Override
        public void requestData() throws ServiceException
        {
            // Replaces cacheList on the worker thread. The click listeners and the cache adapter
            // see the new list once the success message is handled.
            cacheList = performLocal();
            if (cacheList != null && !cacheList.isEmpty())
            {
                mHandler.sendEmptyMessage(REQUEST_CCNEWS_LIST_SUCCESS);
            }
            else
            {
                mHandler.sendEmptyMessage(REQUEST_CCNEWS_LIST_FAIL);
            }
        }

        @Override
        public void processServiceException(ServiceException e)
        {

        }
    }
    
    /**
     * Reads every cached row stored for this fragment's channel and copies the named columns into
     * new entities. It returns an empty list when there are none, and isHaveCache records whether
     * any row was found.
     */
    public List<CCNewsEntity> performLocal()
    {
        List<CCNewsEntity> listc = new ArrayList<CCNewsEntity>();
        Cursor cursor = mResolver.query(CCNewsDAO.CONTENT_URI, null, "pindao=?",
                new String[]
                    { String.valueOf(pindaoIndex) }, null);
        isHaveCache = false;
        while (cursor.moveToNext())
        {
            isHaveCache = true;
            CCNewsEntity ccne = new CCNewsEntity();
            ccne.setPindao(cursor.getString((cursor.getColumnIndex("pindao"))));
            ccne.setNewsid(cursor.getString((cursor.getColumnIndex("_cnewsid"))));
            ccne.setNewsdetail(cursor.getString((cursor.getColumnIndex("cnewsdetail"))));
            ccne.setNewstime(cursor.getString((cursor.getColumnIndex("cnewstime"))));
            ccne.setNewsuri(cursor.getString((cursor.getColumnIndex("cnewsuri"))));
            ccne.setNewstitle(cursor.getString((cursor.getColumnIndex("cnewstitle"))));
            listc.add(ccne);
        }
        cursor.close();
        return listc;
    }
    
	/**
	 * Sends indices 0 through 20, one per second, then starts over. flag is checked only between
	 * full 21-step passes, so a pass already running finishes after onDestroy.
	 */
	class Mythread extends Thread{
		@Override
		public void run() {
			super.run();
			while(flag == false){
				for(int i=0;i<21;i++){
					 try {
						 Message msg = handler.obtainMessage();
						 msg.arg1=i;
						 handler.sendMessage(msg);
						// Spaces the sends one second apart. An InterruptedException is printed
						// and the loop goes on to the next index.
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
	}
	
    /**
     * Built in onCreateView on the main thread, so handleMessage runs there and may start view
     * animations.
     */
    class MyHandle extends Handler{
    	
    	@Override
    	public void handleMessage(Message msg) {
    		super.handleMessage(msg);
    		// The fade offset grows with the index. Index 3 is sent about 3 s into a pass and
    		// waits another 3000 ms, so its image starts fading in at about 6 s.
    		com2[msg.arg1].startAnimation(getAnimation(1000*msg.arg1));
    	}
    }
}
