/*
 * Reads the user's speech text, rate and pause from DataShare and speaks them in Chinese through
 * the platform TextToSpeech engine, using media audio attributes. speak repeats the text with a
 * silent gap until stopSpeech is called. speakTry plays it once, reports onDone and shuts the
 * engine down. Both first tear down whatever engine the shared textToSpeech field holds, then
 * create a new one whose asynchronous init callback configures it and starts speaking. The manager
 * itself is a lazily created, process-wide singleton.
 */
package ej.easyjoy.speech

import android.content.Context
import android.media.AudioAttributes
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import ej.easyjoy.cal.constant.DataShare
import java.util.Locale

class SpeechManager {

    interface OnSpeechStatusListener {
        fun onDone()
        fun onError()
    }

    /**
     * Shared by speak, speakTry and stopSpeech. Each of them replaces or clears it, and the init
     * callbacks read this field back instead of a local.
     */
    var textToSpeech: TextToSpeech? = null

    /**
     * Keys 0–5 pass through unchanged; any other key, e.g. 7 or -2, gives -1.
     */
    private fun getRemindSpeakRepeatTimes(remindSpeakRepeatTimesKey: Int): Int {
        return when (remindSpeakRepeatTimesKey) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            else -> -1
        }
    }

    /**
     * Key 1, 2 or 3 gives 4000, 6000 or 8000 ms; any other key, e.g. 0, gives 2000 ms.
     */
    private fun getSpeakBetweenTime(speechBetweenTime: Int): Long {
        return when (speechBetweenTime) {
            1 -> {
                4000L
            }
            2 -> {
                6000L
            }
            3 -> {
                8000L
            }
            else -> 2000L
        }
    }

    /**
     * Key n from 1 to 4 gives 3n−1, so 2, 5, 8 or 11; any other key gives -1.
     */
    private fun getSpeakRepeatTimes(remindSpeakRepeatTimesKey: Int): Int {
        return when (remindSpeakRepeatTimesKey) {
            1 -> 2
            2 -> 5
            3 -> 8
            4 -> 11
            else -> -1
        }
    }

    fun speak(context: Context, speechStatusListener: OnSpeechStatusListener) {
        // Ids of the spoken text are "0", "1", "2", …, so they never equal "mute", and onDone uses
        // that difference to tell text from pause.
        var mUtteranceId = 0
        // stop comes before shutdown so current speech is cut off. Exceptions are ignored so that
        // a broken old engine cannot block the new one.
        try {
            textToSpeech?.stop()
            textToSpeech?.shutdown()
            textToSpeech = null
        } catch (e: Exception) {
            // ignore
        }
        val usage = AudioAttributes.USAGE_MEDIA
        val text = DataShare.getString("speech_content_key", "欢迎您使用全能计算器的语音广播功能，语音广播功能可以将您输入的文字以语音的形式播放出来，您可以在各种场景下使用该功能，比如用来播放商店里的促销信息，用来播放一些通知公告信息等。使用中有任何问题，欢迎您向我们反馈。")
        val speed = DataShare.getFloatValue("speech_speed_key", 1f)
        // Text, speed and pause are read once per call; settings changed later apply only on the
        // next speak.
        val betweenTime = getSpeakBetweenTime(DataShare.getValue("speech_between_time_key"))
        // The constructor returns before init finishes. If stopSpeech clears the field in between,
        // let is skipped and nothing is spoken.
        textToSpeech = TextToSpeech(context,  { status ->
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech?.let {
                    // Any exception while configuring is swallowed, so the result is silence
                    // without an onError call.
                    try {
                        it.language = Locale.CHINA
                        it.setPitch(1.0f) //设置音调
                        it.setAudioAttributes(
                            AudioAttributes.Builder()
                                .setUsage(usage)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH) //类型为说话
                                .build()
                        )
                        it.setSpeechRate(speed) //设置语速，1.0为正常，默认1.0
                        // Alternates the text with a silent pause, repeating until stopped
                        it.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                            override fun onStart(utteranceId: String?) {

                            }

                            override fun onDone(utteranceId: String?) {
                                // Trace with betweenTime 4000: text "0" ends, then 4 s of silence
                                // "mute", then text "1", and so on. QUEUE_FLUSH drops nothing
                                // here, since each utterance is queued only after the previous one
                                // finished.
                                if (utteranceId != "mute") {
                                    it.playSilentUtterance(betweenTime, TextToSpeech.QUEUE_FLUSH, "mute")
                                } else {
                                        it.speak(
                                            text,
                                            TextToSpeech.QUEUE_FLUSH,
                                            null,
                                            (mUtteranceId++).toString()
                                        )

                                }
                            }

                            // An error reports onError and queues nothing more, which ends the
                            // loop; the engine stays allocated until stopSpeech. This method never
                            // calls the listener's onDone.
                            override fun onError(utteranceId: String?) {
                                speechStatusListener.onError()
                            }
                        })
                        it.speak(text, TextToSpeech.QUEUE_FLUSH, null, (mUtteranceId++).toString())
                    } catch (e:Exception) {

                    }
                }

            } else {
                speechStatusListener.onError()
            }
        })
    }

    /**
     * The setup is the same as in speak, but the text plays only once, under id "0".
     */
    fun speakTry(context: Context, speechStatusListener: OnSpeechStatusListener) {
        var utteranceId = 0
        try {
            textToSpeech?.stop()
            textToSpeech?.shutdown()
            textToSpeech = null
        } catch (e: Exception) {

        }

        val text = DataShare.getString("speech_content_key", "欢迎您使用全能计算器的语音广播功能，语音广播功能可以将您输入的文字以语音的形式播放出来，您可以在各种场景下使用该功能，比如用来播放商店里的促销信息，用来播放一些通知公告信息等。使用中有任何问题，欢迎您向我们反馈。")
        val speed = DataShare.getFloatValue("speech_speed_key", 1f)
        val usage = AudioAttributes.USAGE_MEDIA
        val betweenTime = getSpeakBetweenTime(DataShare.getValue("speech_between_time_key"))
        textToSpeech = TextToSpeech(context,  { status ->
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech?.let {
                    try {
                        it.language = Locale.CHINA
                        it.setPitch(1.0f) //设置音调
                        it.setAudioAttributes(AudioAttributes.Builder().setUsage(usage)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH) //类型为说话
                            .build())
                        it.setSpeechRate(speed) //设置语速，1.0为正常，默认1.0
                        it.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                            override fun onStart(utteranceId: String?) {

                            }

                            override fun onDone(utteranceId: String?) {
                                // After the single utterance the listener is told first;
                                // stopSpeech then shuts down and clears the shared engine.
                                speechStatusListener.onDone()
                                stopSpeech()
                            }

                            override fun onError(utteranceId: String?) {
                                speechStatusListener.onError()
                            }
                        })
                        it.speak(text, TextToSpeech.QUEUE_FLUSH, null, (utteranceId++).toString())
                    } catch (e: Exception) {

                    }
                }
            } else {
                speechStatusListener.onError()
            }
        })
    }

    fun stopSpeech() {
        // With no engine the ?. calls do nothing. Clearing the field also makes a still-pending
        // init callback skip speaking.
        try {
            textToSpeech?.stop()
            textToSpeech?.shutdown()
            textToSpeech = null
        } catch (e: Exception) {
            // ignore
        }
    }

    companion object {

        private var speechManager: SpeechManager? = null

        fun getInstance(context: Context): SpeechManager {
            // The outer check skips locking once the instance exists. The inner check, inside the
            // lock, keeps two threads that both saw null from each creating an instance.
            if (speechManager == null) {
                synchronized(SpeechManager::class) {
                    if (speechManager == null) {
                        speechManager = SpeechManager()
                    }
                }
            }
            return speechManager!!
        }
    }
}
