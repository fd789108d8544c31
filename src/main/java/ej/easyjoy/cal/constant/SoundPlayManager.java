/*
 * Plays calculator voice clips through one shared SoundPool, and initSound must run first: it
 * builds the pool, fills soundMap from small integer keys to the pool's sample ids, and stores the
 * Handler used for timed playback. Key-press methods turn a view id or key number into a map key
 * and call play, which stays silent until a clip has finished loading. For results,
 * scheduleResultSound waits 400 ms, playResultSound turns the text into a list of sample ids with
 * NumberTransfrom reading the integer part, and resultSound plays that list one clip every 400 ms
 * on the same Handler.
 */
package ej.easyjoy.cal.constant;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import ej.easyjoy.calculator.CalculatorNumbers;
import ej.easyjoy.wxpay.cn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoundPlayManager {
    /**
     * Set by the load-complete callback and cleared by release; play checks it, so sounds
     * requested before any clip has loaded are dropped.
     */
    private boolean isLoaded = false;
    private SoundPool mSoundPlayer;
    /**
     * Keys 0 to 37 put in initSound, mapped to the sample ids returned by SoundPool.load; get
     * returns null for any key not put.
     */
    private Map<Integer, Integer> soundMap;
    /**
     * Shared by scheduleResultSound and resultSound for their delays, and cleared wholesale by
     * stopResultPlay and release.
     */
    private Handler handler;
    private static SoundPlayManager soundPlayManager;

    /**
     * Lazily creates the single instance on first call; the null check is repeated inside the
     * class lock so a thread that waited on the lock reuses the instance another thread just made.
     */
    public static SoundPlayManager getInstance() {
        if (soundPlayManager == null) {
            synchronized (SoundPlayManager.class) {
                if (soundPlayManager == null) {
                    soundPlayManager = new SoundPlayManager();
                }
            }
        }
        return soundPlayManager;
    }

    /**
     * Each call builds a new pool and a new map and replaces the earlier ones; the map is returned
     * so callers can look up sample ids by key.
     */
    public Map<Integer, Integer> initSound(Context context, Handler handler){
        Log.e("555555", "handler=" + handler);
        this.handler = handler;
        soundMap = new HashMap<Integer, Integer>();
        SoundPool.Builder builder = new  SoundPool.Builder();
        // At most ten clips sound at once, and the music stream type ties the clips to the media
        // volume.
        builder.setMaxStreams(10);
        AudioAttributes.Builder attrBuilder = new  AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        mSoundPlayer = builder.build();
        // The play methods rely on this key layout: 0 to 9 digits, 10 to 14 equals and the four
        // operators, 15 to 17 the clips transfrom adds after a digit for its place in a four-digit
        // group, 18 and 19 the group units, 20 dot, 21 percent, 22 back, 23 clean, 24 minus sign,
        // 25 the fallback, 26 to 35 a second digit set with 36 as its fallback, and 37 bracket.
        soundMap.put(0, mSoundPlayer.load(context, R.raw.zero, 1));
        soundMap.put(1, mSoundPlayer.load(context, R.raw.one, 1));
        soundMap.put(2, mSoundPlayer.load(context, R.raw.two, 1));
        soundMap.put(3, mSoundPlayer.load(context, R.raw.three, 1));
        soundMap.put(4, mSoundPlayer.load(context, R.raw.four, 1));
        soundMap.put(5, mSoundPlayer.load(context, R.raw.five, 1));
        soundMap.put(6, mSoundPlayer.load(context, R.raw.six, 1));
        soundMap.put(7, mSoundPlayer.load(context, R.raw.seven, 1));
        soundMap.put(8, mSoundPlayer.load(context, R.raw.eight, 1));
        soundMap.put(9, mSoundPlayer.load(context, R.raw.nine, 1));
        soundMap.put(10, mSoundPlayer.load(context, R.raw.equal, 1));
        soundMap.put(11, mSoundPlayer.load(context, R.raw.add, 1));
        soundMap.put(12, mSoundPlayer.load(context, R.raw.subtraction, 1));
        soundMap.put(13, mSoundPlayer.load(context, R.raw.multiple, 1));
        soundMap.put(14, mSoundPlayer.load(context, R.raw.division, 1));
        soundMap.put(15, mSoundPlayer.load(context, R.raw.shi, 1));
        soundMap.put(16, mSoundPlayer.load(context, R.raw.bai, 1));
        soundMap.put(17, mSoundPlayer.load(context, R.raw.qian, 1));
        soundMap.put(18, mSoundPlayer.load(context, R.raw.wan, 1));
        soundMap.put(19, mSoundPlayer.load(context, R.raw.yi, 1));
        soundMap.put(20, mSoundPlayer.load(context, R.raw.dot, 1));
        soundMap.put(21, mSoundPlayer.load(context, R.raw.percent, 1));
        soundMap.put(22, mSoundPlayer.load(context, R.raw.back, 1));
        soundMap.put(23, mSoundPlayer.load(context, R.raw.clean, 1));
        soundMap.put(24, mSoundPlayer.load(context, R.raw.minus_sign, 1));
        soundMap.put(25, mSoundPlayer.load(context, R.raw.replace, 1));
        soundMap.put(26, mSoundPlayer.load(context, R.raw.zero_1, 1));
        soundMap.put(27, mSoundPlayer.load(context, R.raw.one_1, 1));
        soundMap.put(28, mSoundPlayer.load(context, R.raw.two_1, 1));
        soundMap.put(29, mSoundPlayer.load(context, R.raw.three_1, 1));
        soundMap.put(30, mSoundPlayer.load(context, R.raw.four_1, 1));
        soundMap.put(31, mSoundPlayer.load(context, R.raw.five_1, 1));
        soundMap.put(32, mSoundPlayer.load(context, R.raw.six_1, 1));
        soundMap.put(33, mSoundPlayer.load(context, R.raw.seven_1, 1));
        soundMap.put(34, mSoundPlayer.load(context, R.raw.eight_1, 1));
        soundMap.put(35, mSoundPlayer.load(context, R.raw.nine_1, 1));
        soundMap.put(36, mSoundPlayer.load(context, R.raw.replace_1, 1));
        soundMap.put(37, mSoundPlayer.load(context, R.raw.bracket, 1));

        // The listener is attached after the load calls. Any one completed clip sets isLoaded, and
        // the status and sample id arguments are not checked.
        mSoundPlayer.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
                isLoaded = true;
            }
        });
        return soundMap;
    }

    /**
     * 播放音效
     * @param sound SoundPool中对应音效的ID
     */
    public void play(int sound){
        // Full left and right volume, priority 1, no loop, normal rate.
        if(isLoaded){
            mSoundPlayer.play(sound, 1, 1, 1, 0, 1);
        }
    }

    /**
     * Maps calculator key view ids to map keys, and any other id plays key 25. Calls go through
     * the singleton field, so this assumes the object came from getInstance.
     */
    public void playKeySound(View v){
        switch (v.getId()) {
            case R.id.zero:
                soundPlayManager.play(soundMap.get(0));
                break;
            case R.id.one:
                soundPlayManager.play(soundMap.get(1));
                break;
            case R.id.two:
                soundPlayManager.play(soundMap.get(2));
                break;
            case R.id.three:
                soundPlayManager.play(soundMap.get(3));
                break;
            case R.id.four:
                soundPlayManager.play(soundMap.get(4));
                break;
            case R.id.five:
                soundPlayManager.play(soundMap.get(5));
                break;
            case R.id.six:
                soundPlayManager.play(soundMap.get(6));
                break;
            case R.id.seven:
                soundPlayManager.play(soundMap.get(7));
                break;
            case R.id.eight:
                soundPlayManager.play(soundMap.get(8));
                break;
            case R.id.nine:
                soundPlayManager.play(soundMap.get(9));
                break;
            case R.id.dot:
                soundPlayManager.play(soundMap.get(20));
                break;
            case R.id.add:
                soundPlayManager.play(soundMap.get(11));
                break;
            case R.id.sub:
                soundPlayManager.play(soundMap.get(12));
                break;
            case R.id.mul:
                soundPlayManager.play(soundMap.get(13));
                break;
            case R.id.divide:
                soundPlayManager.play(soundMap.get(14));
                break;
            case R.id.equal:
                soundPlayManager.play(soundMap.get(10));
                break;
            case R.id.bai:
                soundPlayManager.play(soundMap.get(21));
                break;
            case R.id.c:
                soundPlayManager.play(soundMap.get(23));
                break;
            case R.id.brackets:
                soundPlayManager.play(soundMap.get(37));
                break;
            case R.id.bksp:
                soundPlayManager.play(soundMap.get(22));
                break;
            default:
                soundPlayManager.play(soundMap.get(25));
                break;
        }
    }

    /**
     * Uses the second clip set: digit views map to keys 26 to 35, and every other view maps to key
     * 36.
     */
    public void playKeySoundMusic(final View v){
        switch (v.getId()) {
            case R.id.zero:
                soundPlayManager.play(soundMap.get(26));
                break;
            case R.id.one:
                soundPlayManager.play(soundMap.get(27));
                break;
            case R.id.two:
                soundPlayManager.play(soundMap.get(28));
                break;
            case R.id.three:
                soundPlayManager.play(soundMap.get(29));
                break;
            case R.id.four:
                soundPlayManager.play(soundMap.get(30));
                break;
            case R.id.five:
                soundPlayManager.play(soundMap.get(31));
                break;
            case R.id.six:
                soundPlayManager.play(soundMap.get(32));
                break;
            case R.id.seven:
                soundPlayManager.play(soundMap.get(33));
                break;
            case R.id.eight:
                soundPlayManager.play(soundMap.get(34));
                break;
            case R.id.nine:
                soundPlayManager.play(soundMap.get(35));
                break;
            default:
                soundPlayManager.play(soundMap.get(36));
                break;
        }
    }

    /**
     *
     * 传入计算器达到最终结果
     */
    public void playResultSound(String result) {
        // Playback is skipped when the converted text is null or empty, before initSound has run,
        // or while no clip has loaded.
        result = CalculatorNumbers.speechText(result);
        if(result == null || soundMap == null || handler == null || !isLoaded || TextUtils.isEmpty(result)){
            return;
        }

        // A value of zero, including text such as 0.00, is read as the single zero clip.
        double resultNum = Double.valueOf(result);
        if (resultNum == 0) {
            play(soundMap.get(0));
        } else {
            List<Integer> resultList = new ArrayList<>();
            List<Integer> resultList2 = new ArrayList<>();
            String resultString = result;
            String resultString2 = null;
            // A negative value starts the list with the minus-sign clip (key 24), and only the
            // text after the first minus is parsed further.
            if(Double.valueOf(resultString) < 0){
                resultList.add(soundMap.get(24));
                resultString = resultString.split("-")[1];
            }
            // Splits the integer and fractional text. A trailing dot, as in 5., leaves
            // resultString2 null, so no dot clip is added.
            if (resultString.indexOf(".") > -1) {
                Log.e("111111", "text=" + resultString);
                String[] resultSplit = resultString.split("\\.");
                resultString = resultSplit[0];
                if (resultSplit.length > 1) {
                    resultString2 = resultSplit[1];
                }
            }

            // An integer part of zero, as in 0.5, still speaks one zero before the fraction; any
            // other integer part is read by NumberTransfrom in grouped order.
            if (Integer.parseInt(resultString) == 0) {
                resultList.add(soundMap.get(0));
            } else {
                resultList.addAll(new NumberTransfrom().transfrom(resultString));//一个整数字节集合
            }
            // Fraction digits are read one by one after the dot clip (key 20), using keys 0 to 9.
            // For example, -12.05 yields the ids for minus, key 15, two, -1, -1, dot, zero, five,
            // and resultSound skips the two -1 entries.
            if (!TextUtils.isEmpty(resultString2)) {
                resultList2.add(soundMap.get(20));
                char[] charArr2 = resultString2.toCharArray();
                for (int i = 0; i < charArr2.length; i++) {
                    Character character = charArr2[i];//一个小数字节集合
                    resultList2.add(soundMap.get(Integer.parseInt(String.valueOf(character))));
                }
            }
            resultList.addAll(resultList2);
            resultSound(resultList);
        }
    }

    /**
     * Key numbers 0 to 9 play the second digit set (keys 26 to 35); any other number plays key 36.
     */
    public void playKeySoundMusic(int keyNum){
        switch (keyNum) {
            case 0:
                soundPlayManager.play(soundMap.get(26));
                break;
            case 1:
                soundPlayManager.play(soundMap.get(27));
                break;
            case 2:
                soundPlayManager.play(soundMap.get(28));
                break;
            case 3:
                soundPlayManager.play(soundMap.get(29));
                break;
            case 4:
                soundPlayManager.play(soundMap.get(30));
                break;
            case 5:
                soundPlayManager.play(soundMap.get(31));
                break;
            case 6:
                soundPlayManager.play(soundMap.get(32));
                break;
            case 7:
                soundPlayManager.play(soundMap.get(33));
                break;
            case 8:
                soundPlayManager.play(soundMap.get(34));
                break;
            case 9:
                soundPlayManager.play(soundMap.get(35));
                break;
            default:
                soundPlayManager.play(soundMap.get(36));
                break;
        }
    }

    /**
     * Key numbers 0 to 14 map to the same map keys. 15, 16 and 17 map to back (22), clean (23) and
     * bracket (37), and anything else maps to the fallback key 25.
     */
    public void playKeySound(int key){
        switch (key) {
            case 0:
                soundPlayManager.play(soundMap.get(0));
                break;
            case 1:
                soundPlayManager.play(soundMap.get(1));
                break;
            case 2:
                soundPlayManager.play(soundMap.get(2));
                break;
            case 3:
                soundPlayManager.play(soundMap.get(3));
                break;
            case 4:
                soundPlayManager.play(soundMap.get(4));
                break;
            case 5:
                soundPlayManager.play(soundMap.get(5));
                break;
            case 6:
                soundPlayManager.play(soundMap.get(6));
                break;
            case 7:
                soundPlayManager.play(soundMap.get(7));
                break;
            case 8:
                soundPlayManager.play(soundMap.get(8));
                break;
            case 9:
                soundPlayManager.play(soundMap.get(9));
                break;
            case 10:
                soundPlayManager.play(soundMap.get(10));
                break;
            case 11:
                soundPlayManager.play(soundMap.get(11));
                break;
            case 12:
                soundPlayManager.play(soundMap.get(12));
                break;
            case 13:
                soundPlayManager.play(soundMap.get(13));
                break;
            case 14:
                soundPlayManager.play(soundMap.get(14));
                break;
            case 15:
                soundPlayManager.play(soundMap.get(22));
                break;
            case 16:
                soundPlayManager.play(soundMap.get(23));
                break;
            case 17:
                soundPlayManager.play(soundMap.get(37));
                break;
            default:
                soundPlayManager.play(soundMap.get(25));
                break;
        }
    }

    /**
     * The pool is released only while isLoaded is set, and the flag is reset so later play calls
     * stay silent. removeCallbacksAndMessages(null) drops every pending callback on the handler,
     * which also ends a result sequence in progress.
     */
    public void release(){
        if(mSoundPlayer != null && isLoaded){
            mSoundPlayer.release();
            isLoaded = false;
        }
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Its field initializers read soundMap when an instance is constructed, so initSound must have
     * run first. In the id arrays, -1 marks a place with no clip (the ones place and the lowest
     * group), and resultSound skips it.
     */
    public class NumberTransfrom {
        private int[] unmsResources = new int[]{soundMap.get(0), soundMap.get(1), soundMap.get(2), soundMap.get(3), soundMap.get(4), soundMap.get(5),
                soundMap.get(6), soundMap.get(7), soundMap.get(8), soundMap.get(9)};
        private int[] digitsResources = new int[]{-1, soundMap.get(15), soundMap.get(16), soundMap.get(17)};
        private int[] unitsResources = new int[]{-1, soundMap.get(18), soundMap.get(19)};
        // 中文数字表达
        private String[] unms = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九",};
        /**
         * transfrom appends this text alongside each id; the text serves only the zero and one
         * checks below and the log line.
         */
        private String[] digits = {"", "十", "百", "千",};
        private String[] units = {"", "万", "亿", "万亿",};

        /**
         * 检查字符串是否全部由数字组成
         */
        public boolean checkIsNumbers(String string) {
            // Returns true only when every char is 0 to 9; an empty string passes, and null does
            // not.
            if (string == null) {
                return false;
            }
            char[] charArr = string.toCharArray();
            for (Character word : charArr) {
                if (word.compareTo('0') < 0 || word.compareTo('9') > 0) {
                    return false;
                }
            }
            return true;
        }

        /**
         * 将数字按中文读法转换成对应的音效ID列表。
         */
        public List<Integer> transfrom(String string) {
            // These checks only write log lines; the conversion continues after them.
            if (string == null) {
                Log.e("111111", "您输入的字符串地址为null！");
            }
            if (string.length() == 0) {
                Log.e("111111", "您输入的字符串长度为0，请输入要转换的数字！");
            }
            if (!checkIsNumbers(string)) {
                Log.e("111111", "您输入的字符不都为数字，无法转换！");
            }
            if (string.length() > 16) {
                Log.e("111111", "您输入的字符串长度大于16，无法转换！");
            }
            // Counts leading zeros so that 0012 is read as 12.
            int offset = 0;
            if (string != null) {
                // 去零
                for (int i = 0; i < string.length(); i++) {
                    if (('0') == string.charAt(i)) {
                        offset++;
                    } else {
                        break;
                    }
                }
            }
            String unm = string.substring(offset);
            List<Integer> resultList = new ArrayList<>();
            // Groups run from the left, and the first group takes the leftover digits. For
            // example, 120034 has remainder 2 and two groups, 12 and 0034.
            int remainder = unm.length() % 4;//余数
            int fragmentQuantity = unm.length() / 4 + (remainder > 0 ? 1 : 0);//包含多少的4个数字组合，有余数的话加上余数
            String resultCN = "";
            int j = fragmentQuantity;
            int start = 0;
            while (j > 0) {// 按组循环
                // The first group takes remainder digits when the length is not a multiple of
                // four; every later group takes four.
                int end = start + (j == fragmentQuantity && remainder != 0 ? remainder : 4);// 计算取几个数字
                String fragment = unm.substring(start, end);
                char[] groupArr = fragment.toCharArray();
                int lengthFragment = groupArr.length;
                for (int i = 0; i < lengthFragment; i++) {// 按位循环
                    int groupNum = Integer.parseInt(fragment.substring(i, i + 1));
                    if (0 == groupNum) {
                        // A zero is spoken only when the next digit in the same group is nonzero
                        // and 零 was not just added. So 1005 reads 一千零五, and trailing zeros stay
                        // silent.
                        if (i < lengthFragment - 1 && Integer.parseInt(fragment.substring(i + 1, i + 2)) > 0 && !resultCN.endsWith(unms[0])) {// 单零时，不加零,没必要读零
                            resultCN += unms[0];
                            resultList.add(unmsResources[0]);
                        }
                    } else {
                        // A 1 in the tens place is dropped when nothing has been read yet or the
                        // text ends in 零, so 15 reads 十五; anywhere else the digit is spoken.
                        if ((!(1 == groupNum && (resultCN.endsWith(unms[0]) || resultCN.length() == 0)) || i != lengthFragment - 2)) {// 1十时，无需加一
                            resultCN += unms[groupNum];
                            resultList.add(unmsResources[groupNum]);
                        }
                        // The place clip follows each nonzero digit by its position from the right
                        // within the group: key 17, 16, 15, and -1 for the ones place.
                        resultCN += digits[lengthFragment - i - 1];
                        resultList.add(digitsResources[lengthFragment - i - 1]);
                    }
                }
                // 避免出现+万亿
                if (0 != Integer.parseInt(fragment)) {
                    // An all-zero group adds no unit, so 100000000 reads 一亿 with no 万. Otherwise
                    // j-1 picks the unit from the count of groups left: -1 for the last group, key
                    // 18 for the one before. So 120034 reads 十二万零三十四.
                    resultCN += units[j - 1];
                    resultList.add(unitsResources[j - 1]);
                }
                start = end;
                j--;
            }
            Log.e("111111", "results = " + resultCN);
            return resultList;
        }
    }

    /**
     * Cancels any pending or running result playback, then reads the converted text 400 ms later.
     * Nothing is scheduled before initSound has supplied a handler, or when speechText returns
     * null.
     */
    public void scheduleResultSound(final String resultString) {
        stopResultPlay();
        String result = CalculatorNumbers.speechText(resultString);
        if(handler != null) {
            if(result != null){
                handler.postDelayed(() -> playResultSound(result), 400);
            }
        }
    }

    public void stopResultPlay(){
        // Removing every callback on the handler also stops a resultSound sequence between clips.
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Consumes the list from its head and changes it in place. Null entries (keys missing from the
     * map) and -1 placeholders are dropped at once; each real id is played, and the next step is
     * posted 400 ms later, so the clips sound one after another.
     */
    public void resultSound(final List<Integer> resources){
        if(resources.size() > 0){
            if(resources.get(0) == null){
                resources.remove(0);
                resultSound(resources);
            }else if(resources.get(0) == -1){
                resources.remove(0);
                resultSound(resources);
            }else{
                play(resources.get(0));
                // The head is removed only when the delayed step runs, so clearing the handler
                // leaves the rest of the list unplayed.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resources.remove(0);
                        resultSound(resources);
                    }
                }, 400);
            }
        }
    }
}
