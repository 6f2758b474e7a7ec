/*
 * Binds a RightBean either as a text row or as a voice bar, depending on whether it carries a
 * recording. The voice bar's width grows with the recording's length, between limits taken from
 * the screen width. A tap stops this holder's earlier playback through stopPreRecorder, starts the
 * playing animation, and plays the file through MediaManager. When playback completes, the static
 * icon is put back. The preViewAnim field ties the click to stopPreRecorder, so that a restart
 * resets the animation it began before.
 */
package com.fenredor.junmeigongyuan.adapter.holder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.bean.type.RightBean;
import com.fenredor.junmeigongyuan.bean.type.Visitable;
import com.fenredor.junmeigongyuan.view.wechat.MediaManager;

public class RightViewHolder extends BetterViewHolder {
    LinearLayout ll_txt;
    TextView tv_content;
    ImageView iv_txt_icon;
    RelativeLayout rl_voice;
    TextView talkTvRecorderTime;
    ImageView iv_voice_icon;
    FrameLayout talkFlRecorderLength;
    ImageView talkVRecorderAnim;

    /**
     * 语音条最小最大宽度
     */
    private int mMinItemWidth;
    /**
     * Bar widths in pixels, set once in the constructor from the display: 15% and 70% of the
     * screen width.
     */
    private int mMaxItemWidth;
    /**
     * The animation view this holder last started, or null. stopPreRecorder uses it to put back
     * the static icon.
     */
    private ImageView preViewAnim;
    
    public RightViewHolder(View itemView) {
        super(itemView);
        ll_txt=itemView.findViewById(R.id.ll_txt);
        tv_content=itemView.findViewById(R.id.tv_content);
        iv_txt_icon=itemView.findViewById(R.id.iv_txt_icon);
        //语音
        rl_voice=itemView.findViewById(R.id.rl_voice);
        talkTvRecorderTime=itemView.findViewById(R.id.talkTvRecorderTime);
        iv_voice_icon=itemView.findViewById(R.id.iv_voice_icon);
        talkFlRecorderLength=itemView.findViewById(R.id.talkFlRecorderLength);
        talkVRecorderAnim=itemView.findViewById(R.id.talkVRecorderAnim);

        WindowManager wm = (WindowManager) itemView.getContext()
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // On a screen 1080 px wide, this gives a base of 756 px and a minimum of 162 px.
        mMaxItemWidth = (int) (outMetrics.widthPixels * 0.7f);
        mMinItemWidth = (int) (outMetrics.widthPixels * 0.15f);
    }

    @Override
    public void bindItem(Visitable item) {
        final RightBean bean= (RightBean) item;
        // A recording decides the mode. Otherwise the text layout is shown and the voice layout is
        // hidden.
        if(bean.recorder!=null){
            rl_voice.setVisibility(View.VISIBLE);
            ll_txt.setVisibility(View.GONE);
            talkTvRecorderTime.setText(bean.recorder.getTimeForInteger()+"″");
            //params base length for voice
            ViewGroup.LayoutParams params = talkFlRecorderLength.getLayoutParams();
            // The width is the minimum plus one sixtieth of the base per unit of recording time.
            // With the 1080 px figures, a time of 10 gives 162 + 12.6 × 10 = 288 px.
            params.width = (int) (mMinItemWidth + (mMaxItemWidth / 60f)
                    * bean.recorder.getTime());
            talkFlRecorderLength.setLayoutParams(params);
            talkFlRecorderLength.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets whatever this holder was playing before, so two animations do not run
                    // at once.
                    stopPreRecorder();
                    talkVRecorderAnim.setImageResource(R.drawable.wechat_talk_play);
                    // The playing drawable has to be an AnimationDrawable, because it is cast and
                    // started right here.
                    AnimationDrawable anim = (AnimationDrawable) talkVRecorderAnim.getDrawable();
                    anim.start();
                    // Remembered so that the next stopPreRecorder call can reset this view's icon.
                    preViewAnim=talkVRecorderAnim;
                    MediaManager.playSound(bean.recorder.getFilePath(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // When playback finishes, the static icon replaces the animation.
                            talkVRecorderAnim.setImageResource(R.drawable.adj);
                        }
                    });
                }
            });
        }else{
            ll_txt.setVisibility(View.VISIBLE);
            rl_voice.setVisibility(View.GONE);
        }
    }


    /**
     * Only the animation that this holder recorded is reset. MediaManager.release is called even
     * when no animation was running.
     */
    @Override
    public void stopPreRecorder() {
        if(preViewAnim!=null){
            //reset the pre voice view anim
            preViewAnim.setImageResource(R.drawable.adj);
            preViewAnim = null;
        }
        MediaManager.release();
    }
}
