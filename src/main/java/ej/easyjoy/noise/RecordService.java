/*
 * Measures microphone loudness on a background thread and passes each reading to a listener. The
 * AudioRecord is created together with the object, at 44100 Hz, 16-bit stereo. setFBListener
 * stores the listener and starts the thread, which reads buffers, turns the mean square sample
 * into decibels plus a stored calibration offset, and reports positive readings. release stops and
 * frees the recorder, clears the listener and waits for the thread.
 */
package ej.easyjoy.noise;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import ej.easyjoy.cal.constant.DataShare;

import java.io.DataOutputStream;
import java.io.FileNotFoundException;

public class RecordService {
    private static final int BUFFER_SIZE = wholeFrames(AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT));
    private volatile DataOutputStream dataOutputStream;
    private volatile boolean isRecording;
    private FBListener mFbListener;
    private AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
    private Thread thread;
    private Object mLock;
    private volatile boolean isRunning = true;

    public RecordService() {

    }

    /**
     * AudioRecord takes only whole frames: 4 bytes for 16-bit stereo. A platform minimum is one
     * already; anything else is rounded up.
     */
    private static int wholeFrames(int bytes) {
        return (bytes + 3) / 4 * 4;
    }

    public void release(){
        try {

            if (audioRecord != null) {
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
            }
            mFbListener = null;
            isRunning = false;
            // isRunning is cleared first so the loop can end before join waits. If setFBListener
            // was never called, thread is null, and the resulting exception is caught and printed.
            thread.join();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    public void setFBListener(FBListener fbListener) {
        mFbListener = fbListener;
        mLock = new Object();
        thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    audioRecord.startRecording();
                    // The buffer holds BUFFER_SIZE shorts, and each read asks for that many.
                    short[] buffer = new short[BUFFER_SIZE];
                    while (isRunning) {
                        int bufferReadResult = audioRecord.read(buffer, 0, BUFFER_SIZE);
                        long v = 0;
                        for (int i = 0; i < buffer.length; i++) {
                            // A square is at most 32768 * 32768 = 2^30, which still fits in an
                            // int. The running sum is kept in a long.
                            v += (buffer[i] * buffer[i]);
                        }
                        double mean = v / (double) bufferReadResult;
                        // Decibels are 10 * log10 of the mean square. For example, a mean of
                        // 1,000,000 gives 60, plus the calibration offset.
                        double volume = 10 * Math.log10(mean) + DataShare.getFloatValue("calibration_num_1");
                        // A read that returns 0 makes the mean infinite or NaN, a silent buffer
                        // gives log10(0) = negative infinity, and a negative error code gives a
                        // NaN log. This check drops all three.
                        if (!Double.isNaN(volume) && !Double.isInfinite(volume)) {
                            if (volume > 0 && mFbListener != null) {
                                mFbListener.getFB(volume);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    public void startRecord(boolean is) throws FileNotFoundException {
        isRecording = is;
    }

    public void stopRecord() {
        isRecording = false;
    }

    public interface FBListener {
        void getFB(double fb);
    }
}
