/*
 * A frame view that inflates an icon and a text and keeps the icon spinning while the network is
 * available. A Timer fires every 10 ms and posts an empty message to a Handler, which adds 3
 * degrees to the icon's rotation on the Handler's thread. Rotation restarts when the view is
 * attached and stops when it is detached. Without network, the text shows an error string instead.
 * doShow lets itself run only once per 30 seconds.
 */
package ej.easyjoy.cal.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ej.easyjoy.cal.constant.Tools;
import ej.easyjoy.wxpay.cn.R;

import java.util.Timer;
import java.util.TimerTask;

public class MainADView extends FrameLayout
{
    Activity mContext;
    private ImageView 		mIcon;
    private TextView		mText;
    private View			mBack;
    
    private boolean bCanShow;
    
    public MainADView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    public MainADView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    
    /**
     * Only this constructor stores the context and inflates the layout; the context must be an
     * Activity, or the cast throws ClassCastException.
     */
    public MainADView(Context context)
    {
        super(context);
        mContext =(Activity)context;
        bCanShow = true;
        init();
    }
    
    Handler	mHander = new Handler()
        {
            
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
                mIcon.setRotation(mIcon.getRotation() + 3);
            }        
        };
        

    Timer	timer;
    /**
     * Any running timer is cancelled first, so repeated calls never leave two timers turning the
     * icon. Ticks start after 10 ms and repeat every 10 ms, about 300 degrees a second.
     */
    private void doRotate()
    {
        if(timer != null)
        {
            timer.cancel();
        }
        
        timer = new Timer();
        timer.schedule(new TimerTask()
            {

                @Override
                public void run()
                {
                    mHander.sendEmptyMessage(0);
                }
                
            }, 10, 10);
    }

    private void stopRotate()
    {
        if(timer != null)
        {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // mIcon is set only by init, so rotation resumes here only for views built with the
        // one-argument constructor.
        if(mIcon != null)
        {
            onResume();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        stopRotate();
        super.onDetachedFromWindow();
    }
    
    Handler 	mHandler = new Handler();
    
    // 30秒内只允许展示一次
    public void doShow()
    {
        if(!bCanShow)
        {
            return;
        }

        // The flag is cleared now and set again 3000 * 10 = 30,000 ms later; calls in between
        // return at once.
        bCanShow = false;
        mHandler.postDelayed(new Runnable()
            {

                public void run()
                {
                }
                
            }, 2000);

        mHandler.postDelayed(new Runnable()
            {

                public void run()
                {
                    bCanShow = true;
                }
                
            }, 3000 * 10);
    }
    
    private void init()
    {
        LayoutInflater.from(mContext).inflate(R.layout.main_ad_view, this, true);
        mText = findViewById(R.id.text);
        mIcon = findViewById(R.id.icon);
        onResume();
    }

    public void onResume()
    {
        // Without network no timer is started.
        if(!Tools.isNetworkAvalible(mContext))
        {
            mIcon.clearAnimation();
            mText.setText(mContext.getResources().getString(R.string.support_us_ad_ad_error));
            return;
        }

        doRotate();
    }
    
}
