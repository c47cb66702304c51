/*
 * Keeps one shared object that turns playback requests into start intents for RadioService and
 * binds to that service to read its state and pass on the view callback. Each command is a Bundle
 * of actionType, musicPath and seekBarPosition. The isFromAudioLive flag records which play path
 * started the current stream: the position-based path, which works with AudioLivePlayManager's
 * focus and playing flags, or the plain URL path. Pause requests only act on the stream from the
 * matching path. isPlaying and getRadioService need bindRadioService to have connected first.
 */
package news.cnr.cn.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import news.cnr.cn.utils.AudioLivePlayManager;

/** 

  *  <p>Title:公共播放服务回调的类 </p> 

 */
public class RadioManger {
	/**
	 * Stored here so a callback set before binding still reaches the service when
	 * onServiceConnected runs.
	 */
	private RadioService.musicViewUpdate musicVU;
	private static RadioManger radioManger;
	private String playUrl;

	/**
	 * True after the position-based playRadio and false after the plain one; pauseFromAudioLive
	 * compares its argument against it.
	 */
	private boolean isFromAudioLive;

	public String getPlayingUrl(){
		return playUrl;
	}

	/**
	 * The pause only goes ahead if the plain URL path is the one playing.
	 */
	public void emptyUrl(Context context){
		playUrl = null;
		pausePlay(context);
	}

	private RadioService mRadioService;
	/**
	 * The shared connection used by bindRadioService and unbindService; on connect it hands the
	 * stored musicVU straight to the service.
	 */
	private ServiceConnection mConnectionRadioService = new ServiceConnection() {
		public void onServiceConnected(ComponentName className, IBinder service) {
			mRadioService = ((RadioService.LocalBinder) service).getService();
			mRadioService.setMusicReceive(musicVU);
		}

		public void onServiceDisconnected(ComponentName arg0) {
			mRadioService = null;
		}
	};

	public boolean isPlaying(){
		// False while unbound, and also whenever the service reports that it is not prepared.
		return mRadioService != null && mRadioService.isPlaying();
	}

	public void seekPlay(Context context,int progress){
			startService(context, RadioService.SEEK_MUSIC,null, progress);
	}

	public void pausePlay(Context context){
		pauseFromAudioLive(context,false);
	}

	/**
	 * Example: a stream started by position is playing, so isFromAudioLive is true; pausePlay
	 * passes false, the !isFromAudioLive test fails, and nothing is sent. Only a call with true
	 * pauses it and clears AudioLivePlayManager's playing flag.
	 */
	public void pauseFromAudioLive(Context context,boolean isPauseFromAudioLive){
		if(isPauseFromAudioLive){
			if(isFromAudioLive && isPlaying()){
				startService(context, RadioService.PAUSE_MUSIC,null, 0);
				AudioLivePlayManager.getInstance(context).setPlaying(false);
			}
		}else{
			if(!isFromAudioLive && isPlaying()){
				startService(context, RadioService.PAUSE_MUSIC,null, 0);
			}
		}
	}

	public void stopPlay(Context context){
		startService(context, RadioService.STOP_MUSIC,null, 0);
	}

	public void continuePlay(Context context){
		startService(context, RadioService.CONTINUE_MUSIC,null, 0);
	}

	public void continuePlayFromAudioLive(Context context){
		startService(context, RadioService.CONTINUE_MUSIC,null, 0);
		AudioLivePlayManager.getInstance(context).setPlaying(true);
	}

	//来自广播流
	public void playRadio(final Context context,final String url, final int position){
		isFromAudioLive = true;
		// The listener lets AudioLivePlayManager pause this stream and later restart the same url;
		// onReStart sets the flag again because a plain playRadio may have cleared it in between.
		AudioLivePlayManager.getInstance(context).requestAudioFocus(new AudioLivePlayManager.OnPauseAudioLiveListener() {
			@Override
			public void onPause() {
				//暂停当前的流
				pauseFromAudioLive(context,true);

				AudioLivePlayManager.getInstance(context).setPlaying(false);
			}

			@Override
			public void onReStart() {
				isFromAudioLive = true;
				startService(context,RadioService.PLAY_MUSIC,url,0);
				AudioLivePlayManager.getInstance(context).setPlaying(true);
			}
		});
		boolean isPlaying = AudioLivePlayManager.getInstance(context).isPlaying();
		int isPlayingPos = AudioLivePlayManager.getInstance(context).getPosition();
		// A stream is started only when a different position is chosen or the same one is not
		// playing; for example, choosing position 3 while 3 is playing sends no intent.
		if(isPlayingPos != position){
			playUrl = url;
			startService(context,RadioService.PLAY_MUSIC,url,0);
			AudioLivePlayManager.getInstance(context).setPosition(position);
			AudioLivePlayManager.getInstance(context).setPlaying(true);
		}else if(!isPlaying){
			playUrl = url;
			startService(context,RadioService.PLAY_MUSIC,url,0);
			AudioLivePlayManager.getInstance(context).setPosition(position);
			AudioLivePlayManager.getInstance(context).setPlaying(true);
		}
	}

	public void playRadio(Context context, String url){
		isFromAudioLive = false;
		AudioLivePlayManager.getInstance(context).requestAudioFocus();
		playUrl = url;
		// Always sends PLAY_MUSIC, even for the url already playing, so the stream restarts from
		// the beginning.
		startService(context,RadioService.PLAY_MUSIC,url,0);
	}


	/**
	 * Every command reaches RadioService.onStart; the key strings must match the ones read there,
	 * and commands that need no path or position pass null and 0.
	 */
	private void startService(Context context,int actionType, String musicPath, int process) {
		Intent intent = new Intent(context, RadioService.class);
		Bundle bundle = new Bundle();
		bundle.putInt("actionType", actionType);
		bundle.putString("musicPath", musicPath);
		bundle.putInt("seekBarPosition", process);
		intent.putExtras(bundle);
		context.startService(intent);
	}

	private RadioManger() {

	}

	public static RadioManger getRadioManger() {
		// Created on the first call; every later call returns the same object.
		if (radioManger == null) {
			radioManger = new RadioManger();
		}
		return radioManger;
	}

	public RadioService.musicViewUpdate getMusicVU() {
		return musicVU;
	}

	public void setMusicReceive(RadioService.musicViewUpdate mvu) {
		this.musicVU = mvu;
		if(mRadioService!= null){
			mRadioService.setMusicReceive(musicVU);
		}
	}

	/**
	 * 启动播放服务
	 *
	 * @param context
	 */
	public void startRadioService(Context context) {
		Intent intent = new Intent(context, RadioService.class);
		context.startService(intent);
	}

	/**
	 * 绑定播放服务
	 *
	 * @param context
	 */
	public void bindRadioService(Context context) {
		Intent intent = new Intent(context, RadioService.class);
		// BIND_AUTO_CREATE creates the service if needed; mRadioService is filled in later by
		// onServiceConnected, not by this call.
		context.bindService(intent, mConnectionRadioService, Context.BIND_AUTO_CREATE);
	}

	/**
	 * 解绑播放服务
	 *
	 * @param context
	 */
	public void unbindService(Context context) {
		context.unbindService(mConnectionRadioService);
	}

	public RadioService getRadioService() {
		// Null before the connection completes and after onServiceDisconnected.
		return mRadioService;
	}
}
