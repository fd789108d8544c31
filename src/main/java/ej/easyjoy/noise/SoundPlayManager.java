/*
 * Plays a short button sound through one shared SoundPool. getInstance returns a lazily created
 * singleton, and initSound builds the pool and starts loading the sound. play does nothing until
 * the load callback sets isLoaded, and release frees the pool only after a load has completed.
 */
package ej.easyjoy.noise;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;

import ej.easyjoy.wxpay.cn.R;

public class SoundPlayManager {
    private static SoundPlayManager soundPlayManager;
    private SoundPool mSoundPlayer;
    private int sound;
    private Handler handler;
    //是否加载成功
    private boolean isLoaded = false;


    public static SoundPlayManager getInstance() {
        if (soundPlayManager == null) {
            // The second null check inside the class lock keeps callers that passed the first
            // check at the same time from creating a second instance.
            synchronized (SoundPlayManager.class) {
                if (soundPlayManager == null) {
                    soundPlayManager = new SoundPlayManager();
                }
            }
        }
        return soundPlayManager;
    }

    public void initSound(Context context) {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(10);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        mSoundPlayer = builder.build();
        // Loading is asynchronous. The returned sample id is what play uses later.
        sound = mSoundPlayer.load(context, R.raw.button_sound, 1);
        mSoundPlayer.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // The status is not checked, so any completed load marks the sound as ready,
                // including a failed one.
                isLoaded = true;
            }
        });
    }

    public void play() {
        if (isLoaded) {
            // Plays at full volume on both channels, with priority 1, no looping and normal speed.
            mSoundPlayer.play(sound, 1, 1, 1, 0, 1);
        }
    }


    public void release() {
        // Once released, isLoaded is false, so play does nothing until initSound builds and loads
        // a new pool.
        if (mSoundPlayer!=null&&isLoaded){
            mSoundPlayer.release();
        isLoaded = false;
        }
    }

}
