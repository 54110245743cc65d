/*
 * Runs a stopwatch that writes the elapsed time into a TextView every 100 ms through a Handler
 * loop. Start and Restart resume from mCache by moving mStartTime back. Pause saves the elapsed
 * time into mCache and stops the loop, and Stop clears mCache and redraws. Each method that starts
 * or stops the loop first removes pending callbacks, so only one loop is active.
 */
package com.priralio.common.ui.view;

import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

public class CircleTimeListener {
    long mStartTime=System.currentTimeMillis();
    long mEndTime=System.currentTimeMillis();
    long mCache=0;

    public static final int STATE_INIT=1;
    public static final int STATE_RUN=2;
    int mState=STATE_INIT;

    Handler mHandler=new Handler();




    TextView mView;
    public CircleTimeListener(TextView view)
    {
        super();
        mView=view;
    }

    void invalidate()
    {
        String str=getFormatHMS(System.currentTimeMillis()-mStartTime);
        Log.d("timessssssss",""+str);
        Log.d("timessssssss state",""+mState);
        if(mState==STATE_INIT)
        {
            // While the stopwatch is not running, the view shows a fixed zero string instead of
            // the computed time.
            str="00:00:00";
        }
        if(mView!=null)
        {
            mView.setText(str);
        }
    }
    public void reStart()
    {
        mStartTime=System.currentTimeMillis();
        mEndTime=mStartTime;
    }
    //format time
    public static String getFormatHMS(long time) {
        // Example: 75,430 ms gives minute 1, second 15 and hundredths 43, formatted as 01:15.43.
        // Minutes are not wrapped at 60.
        int ms = (int) (time / 10%100);
        int second = (int) (time / 1000%60);
        int minute = (int) (time / 1000/60);
        Log.d("",minute+":"+second+":"+ms);
        return String.format("%02d:%02d.%02d",minute,second,ms);
    }

    public void Start()
    {
        mState=STATE_RUN;
        mHandler.removeCallbacksAndMessages(null);
        // If 4,000 ms had passed before a pause, mStartTime is set 4,000 ms in the past, so
        // counting continues from there.
        mStartTime=System.currentTimeMillis()-mCache;
        loop();
    }

    private void loop() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                invalidate();
                loop();
            }
        },100);
    }



    public void Pause()
    {
        mCache=System.currentTimeMillis()-mStartTime;
        mState=STATE_INIT;
        mHandler.removeCallbacksAndMessages(null);
    }

    public void Stop()
    {
        mCache=0;
        mState=STATE_INIT;
        mHandler.removeCallbacksAndMessages(null);
        invalidate();
    }

    public void Restart()
    {
        mState=STATE_RUN;
        mHandler.removeCallbacksAndMessages(null);
        mStartTime=System.currentTimeMillis()-mCache;
        loop();

    }

    public boolean isRun()
    {
        return mState==STATE_RUN;
    }

    public String Cup()
    {
        return getFormatHMS(System.currentTimeMillis()-mStartTime);
    }

    /**
     * Removing the callbacks ends the self-reposting loop, which would otherwise keep running and
     * keep a reference to the TextView.
     */
    public void recycle() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
