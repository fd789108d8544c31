/*
 * Speaks a stored text aloud through Android's TextToSpeech, either in an endless loop with pauses
 * or once. Both speak methods first release any earlier engine. They then read the text and speech
 * rate from DataShare, and speak also reads the pause choice. Each builds a new engine whose init
 * callback sets language, pitch, media-speech audio attributes and rate, installs a progress
 * listener and queues the first utterance. The one engine field is shared by speak, speakTry and
 * stopSpeech, so starting either mode cancels the other, and stopSpeech ends both. getInstance
 * hands out a single shared instance.
 */
package ej.easyjoy.led

import android.content.Context
import android.media.AudioAttributes
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import ej.easyjoy.cal.constant.DataShare
import java.util.Locale

class SystemRingingManager {
    interface OnSpeechStatusListener {
        fun onError()
        fun onDone()
    }

    /**
     * The only live engine: it is null before the first speak call and after stopSpeech, and it is
     * replaced on each new speak call.
     */
    private var textToSpeech: TextToSpeech? = null

    fun speak(context: Context, speechStatusListener: OnSpeechStatusListener) {
        try {
            // Shuts down any earlier engine so two never talk at once; errors from stop or
            // shutdown are swallowed.
            if (textToSpeech != null) {
                textToSpeech!!.stop()
                textToSpeech!!.shutdown()
                textToSpeech = null
            }
        } catch (e: Exception) {

        }
        val text =  DataShare.getString("led_text_content_key","你好，2023！")
        val speechSpeed = DataShare.getFloatValue("led_speech_speed_key", 1F)
        // Gives each spoken utterance a distinct id ("0", "1", ...), so none can equal the "mute"
        // id used for pauses.
        var num = 0
        // Maps the stored pause position to milliseconds: 1 gives 4000, 2 gives 6000, 3 gives
        // 8000, and any other value gives 2000.
        val betweenTime = getSpeakBetweenTime(DataShare.getValue("led_speech_between_time_key"))
        textToSpeech = TextToSpeech(context, TextToSpeech.OnInitListener { status ->
            if (status == TextToSpeech.SUCCESS && null != textToSpeech) {
                try {
                    textToSpeech!!.language = Locale.CHINA
                    textToSpeech!!.setPitch(1.0F)
                    val usage = AudioAttributes.USAGE_MEDIA
                    textToSpeech!!.setAudioAttributes(AudioAttributes.Builder().setUsage(usage).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                    textToSpeech!!.setSpeechRate(speechSpeed)
                    textToSpeech!!.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                        override fun onStart(utteranceId: String?) {

                        }
                        // Alternates the text with a silent pause, repeating until stopped
                        override fun onDone(utteranceId: String?) {
                            val tts = textToSpeech ?: return
                            // A finished text utterance is followed by a silent pause, and a
                            // finished pause by the text again with the next id; QUEUE_FLUSH keeps
                            // at most one item queued.
                            if (utteranceId != "mute") {
                                tts.playSilentUtterance(betweenTime, TextToSpeech.QUEUE_FLUSH, "mute")
                            } else {
                                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, num++.toString())
                            }
                        }

                        // Errors only notify the caller; nothing is queued afterwards, so the loop
                        // ends here.
                        override fun onError(utteranceId: String?) {
                            speechStatusListener.onError()
                        }
                    })
                    textToSpeech!!.speak(text, TextToSpeech.QUEUE_FLUSH, null, num++.toString())
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * One-shot variant: when the text finishes, the listener hears onDone and then stopSpeech
     * releases the engine.
     */
    fun speakTry(context: Context, speechStatusListener: OnSpeechStatusListener) {
        try {
            if (textToSpeech != null) {
                textToSpeech!!.stop()
                textToSpeech!!.shutdown()
                textToSpeech = null
            }
        } catch (e: Exception) {

        }
        val text =  DataShare.getString("led_text_content_key","你好，2023！")
        val speechSpeed = DataShare.getFloatValue("led_speech_speed_key", 1F)
        getSpeakBetweenTime(DataShare.getValue("led_speech_between_time_key"))
        var num = 0
        textToSpeech = TextToSpeech(context, TextToSpeech.OnInitListener { status ->
            if (status == TextToSpeech.SUCCESS && null != textToSpeech) {
                try {
                    textToSpeech!!.language = Locale.CHINA
                    textToSpeech!!.setPitch(1.0F)
                    val usage = AudioAttributes.USAGE_MEDIA
                    textToSpeech!!.setAudioAttributes(AudioAttributes.Builder().setUsage(usage).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                    textToSpeech!!.setSpeechRate(speechSpeed)
                    textToSpeech!!.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                        override fun onStart(utteranceId: String?) {}

                        override fun onDone(utteranceId: String?) {
                            speechStatusListener.onDone()
                            stopSpeech()
                        }

                        override fun onError(utteranceId: String?) {
                            speechStatusListener.onError()
                        }
                    })
                    textToSpeech!!.speak(text, TextToSpeech.QUEUE_FLUSH, null, num++.toString())
                } catch (e: Exception) {
                }
            }
        })
    }

    fun stopSpeech() {
        try {
            if (textToSpeech != null) {
                textToSpeech!!.stop()
                textToSpeech!!.shutdown()
                textToSpeech = null
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Positions 1 to 4 give 2, 5, 8 and 11; any other position gives -1.
     */
    private fun getSpeakRepeatTimes(position: Int): Int {
        when (position) {
            1 -> return 2
            2 -> return 5
            3 -> return 8
            4 -> return 11
        }
        return -1
    }

    private fun getSpeakBetweenTime(position: Int): Long {
        when (position) {
            1 -> return 4000L
            2 -> return 6000L
            3 -> return 8000L
        }
        return 2000L
    }

    /**
     * Positions 0 to 5 return themselves; any other position gives -1.
     */
    private fun getRemindSpeakRepeatTimes(position: Int): Int {
        when (position) {
            0 -> return 0
            1 -> return 1
            2 -> return 2
            3 -> return 3
            4 -> return 4
            5 -> return 5
        }
        return -1
    }

    companion object {
        private var systemRingingManager: SystemRingingManager? = null
        /**
         * Lazily creates the instance, checking again under the class lock so that concurrent
         * first calls share one object.
         */
        fun getInstance(context: Context): SystemRingingManager {
            if (systemRingingManager == null) {
                synchronized(SystemRingingManager::class) {
                    if (systemRingingManager == null) {
                        systemRingingManager = SystemRingingManager()
                    }
                }
            }
            return systemRingingManager!!
        }
    }
}
