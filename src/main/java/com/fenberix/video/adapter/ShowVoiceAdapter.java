/*
 * List adapter that shows each ChatMessage as a voice row or a text row in the voice_item layout.
 * getView binds a row and attaches a PlayVoiceOnClick to voice rows. A tap plays the AMR file
 * cached under DemoConstants.voice_path, downloading it there first if it is absent. All rows
 * share one player service and one animation, so tapping any row while audio plays stops it
 * instead of starting another.
 */
package com.fenberix.video.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasalor.tlqy.uc.R;
import com.fenberix.video.constants.DemoConstants;
import com.fenberix.video.constants.MessageType;
import com.fenberix.video.download.FileDownloadThread;
import com.fenberix.video.listener.OnDownloadListener;
import com.fenberix.video.model.ChatMessage;
import com.fenberix.video.sdk.media.voice.AudioAmrFilePlayService;
import com.fenberix.video.sdk.media.voice.VoicePlayCompletionListener;
import com.fenberix.video.utils.FileUtil;

import java.io.File;
import java.util.LinkedList;

/** 
 *@description 显示语音信息的适配器
 */
public class ShowVoiceAdapter extends BaseAdapter {
	private static final String TAG = ShowVoiceAdapter.class.getSimpleName();
	private Context context;
	/*聊天的消息*/
	private LinkedList<ChatMessage> listItems;
	/*语音播放的服务*/
	private  AudioAmrFilePlayService audioAmrFilePlayService;
	/**
	 * A single animation shared by every row; a tap sets it as the left drawable of the tapped
	 * row, and playback callbacks stop it.
	 */
	private AnimationDrawable drawable_left;
	
	public ShowVoiceAdapter(Context context,LinkedList<ChatMessage> listItems){
		this.context = context;
		this.listItems = listItems;
		// One player per adapter, so isPlaying in onClick reports playback started from any row.
		this.audioAmrFilePlayService = new AudioAmrFilePlayService();
		// The cast needs the voice_play_left resource to load as an AnimationDrawable.
		this.drawable_left = (AnimationDrawable) context.getResources().getDrawable(R.drawable.voice_play_left);
	}

	@Override
	public int getCount() {
		return this.listItems.size();
	}

	@Override
	public Object getItem(int position) {
		return this.listItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids shift when messages are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		 ViewHolder viewHolder = null; 
		 ChatMessage bean = this.listItems.get(position);
		 // Recycled views reuse the ViewHolder stored in their tag, so findViewById runs only when
		 // a view is first inflated.
		 if (convertView == null) {
                	viewHolder = new ViewHolder();
                	convertView = LayoutInflater.from(context).inflate(R.layout.voice_item, parent, false);
                	viewHolder.live_sdk_relative_content_left = convertView.findViewById(R.id.live_sdk_relative_content_left);
                	viewHolder.live_sdk_txt_nickname_left = convertView.findViewById(R.id.live_sdk_txt_nickname_left);
                	viewHolder.live_sdk_txt_message_left = convertView.findViewById(R.id.live_sdk_txt_message_left);
                	viewHolder.live_sdk_tv_voice_left = convertView.findViewById(R.id.live_sdk_tv_voice_left);
                	convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
		 
		 // A null message returns the view unchanged, still showing whatever the recycled view
		 // last held.
		 if (bean != null) {
			 switch (bean.getMessageType()) {
			 case VOICE_MSG:{
            	 	final String voiceUrl = bean.getVoiceUrl();/*获得语音Url*/
            	 	// Visibility is set before the blank-URL check, so a row with a blank URL
            	 	// still shows the voice view and skips the text updates below.
            	 	viewHolder.live_sdk_tv_voice_left.setVisibility(View.VISIBLE);
            	 	viewHolder.live_sdk_txt_message_left.setVisibility(View.GONE);
            	  
            	 	if(voiceUrl == null || voiceUrl.trim().length() <= 0){
            	 		return convertView;
            	 	}
                 
            	 	// Nickname shows the id followed by a colon; for example, id 1024 gives
            	 	// "1024:".
            	 	viewHolder.live_sdk_txt_nickname_left.setText(new StringBuilder(String.valueOf(bean.getFenberixId())).append(":").toString());
                	viewHolder.live_sdk_tv_voice_left.setText(bean.getVoiceDuration());
                
				// A new listener is attached on every bind, so a recycled view always carries the
				// URL and holder of the message it now shows.
				viewHolder.live_sdk_tv_voice_left.setOnClickListener(new PlayVoiceOnClick(viewHolder,voiceUrl));
                  break;
			   }
              case TXT_MSG: {
				//文本消息
             	 	String fenberixId = bean.getFenberixId();
					viewHolder.live_sdk_tv_voice_left.setVisibility(View.GONE);
					viewHolder.live_sdk_txt_message_left.setVisibility(View.VISIBLE);
                
                	// Text rows need a non-blank id; otherwise the nickname and message text are
                	// left as they were.
                	if(fenberixId == null || fenberixId.trim().length() <= 0){
                		return convertView;
                	}
                
                	viewHolder.live_sdk_txt_nickname_left.setText(new StringBuilder(String.valueOf(fenberixId)).append(":").toString());
                	viewHolder.live_sdk_txt_message_left.setText(bean.getText());
				break;
			}
			default:
				break;
		}
	}            
	return convertView;
}
	
	

class ViewHolder{
	/*大的布局*/
	RelativeLayout live_sdk_relative_content_left;
	/*用户的yunvaID*/
	TextView live_sdk_txt_nickname_left;
	/*文本消息*/
	TextView live_sdk_txt_message_left;
	/*语音消息*/
	TextView live_sdk_tv_voice_left;
}
/**
 * Inner class, so it uses the adapter's shared player and animation rather than its own.
 */
public class PlayVoiceOnClick implements View.OnClickListener{
	/*语音Url*/
	private String     voiceUrl;
	/*列表项的视图*/
	private ViewHolder viewHolder;
    /**
     * 构造函数 
     */
	public  PlayVoiceOnClick(ViewHolder viewHolder,String voiceUrl){
	 this.viewHolder = viewHolder;
	 this.voiceUrl   = voiceUrl;
	}
	@Override
	public void onClick(View v) {
	  // Only a non-null blank URL is rejected here; getView already returns before attaching a
	  // listener when the URL is blank.
	  if(this.voiceUrl != null && this.voiceUrl.trim().length() == 0){
		  return;
	  }
	  // The tap toggles playback: when nothing is playing, it starts this row's audio; otherwise
	  // it stops the current audio.
	  if(!audioAmrFilePlayService.isPlaying()){
 		/*设置语音播放的图片*/
 		viewHolder.live_sdk_tv_voice_left.setCompoundDrawablesWithIntrinsicBounds(drawable_left, null, null, null);
        if(!drawable_left.isRunning()){
           drawable_left.start();
        }
 		/*文件名称*/
 		final String recorderFileName = DemoConstants.voice_path + File.separator + FileUtil.getNewFileNameByUrl(voiceUrl) + ".amr";
 		File file = new File(recorderFileName);
 		// A cached file plays at once; otherwise it is downloaded to the same path, so later taps
 		// find it there.
 		if(file.exists()){/*判断文件是否存在*/
 			audioAmrFilePlayService.playAudio(recorderFileName, new VoicePlayCompletionListener() {
 				@Override
 				public void playCompletion() {
 					if(drawable_left.isRunning()){
 					   drawable_left.stop();/*停止播放录音的动画*/
 					}
 				}
 			});
 		}else{
            // The "1" and 0 arguments go to FileDownloadThread unchanged, and start() runs the
            // download off the UI thread.
            new FileDownloadThread("1",voiceUrl, recorderFileName, new OnDownloadListener() {
                 
                 @Override
                 public void onDownloadProgress(String fileName, int downloadedLength,
                         int totalLength, int percent) {
                     
                 }

                 @Override
                 public void onDownloadFinished(int replyCode, String fileName,
                         String filePath, int percent) {
                     switch (replyCode) {
                     //下载成功
                     case FileDownloadThread.DOWNLOAD_OK:
                         Log.d(TAG, "语音留言下载成功："+filePath);
                         // Plays the path the downloader reports, and stops the animation when
                         // playback completes.
                         audioAmrFilePlayService.playAudio(filePath, new VoicePlayCompletionListener() {
       					  		@Override
       					  		public void playCompletion() {
       					  			if(drawable_left.isRunning()){
       					  			   drawable_left.stop();/*停止播放录音的动画*/
       					  			}
       					  		}
       					  	});
                         break;
                     //下载失败
                     default:
                         Log.d(TAG, "语音留言下载失败："+filePath);
                         // Any result other than DOWNLOAD_OK deletes the file, so a later tap will
                         // not find a partial file and try to play it.
                         FileUtil.deleteDownloadFile(filePath);
                         if(drawable_left.isRunning()){
                        	drawable_left.stop();/*停止播放录音的动画*/
                         }
                         break;
                     }
                 }
             }, 0).start();
 		}
 	}else{
 		audioAmrFilePlayService.stopAudio();
 	}
	}
   }
}
