/*
 * Runs OneFaceAge against a MockWebServer whose address is written under CheckAPI.SETTING_KEY in
 * the "data" preferences, so getFaceAge posts the bitmap there and parses the fixed JSON reply.
 * The callback's list is captured, and the latch lets the test wait up to ten seconds for it. The
 * recorded request then shows the path and the form body the client sent.
 */
package ej.easyjoy.easymirror

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import ej.easyjoy.faceeyekey.CheckAPI
import ej.easyjoy.faceeyekey.OneFaceAge
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaceAgeTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /** The mirror's age check sends the picture to the face service set in the settings and reads age, gender and centre. */
    @Test
    fun ageAndGenderComeFromTheFaceService() {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(
            """{"face":[{"attribute":{"age":28,"gender":"Female"},"position":{"center":{"x":120,"y":240}}}]}"""))
        server.start()
        app.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
            .putString(CheckAPI.SETTING_KEY, server.url("/").toString()).commit()

        val latch = CountDownLatch(1)
        var result: List<OneFaceAge.FaceAttr> = emptyList()
        OneFaceAge(app).getFaceAge(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)) {
            result = it
            // countDown comes after the assignment, so a successful await guarantees that the test
            // thread sees result.
            latch.countDown()
        }
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        assertEquals(1, result.size)
        assertEquals(28, result[0].age)
        assertEquals("Female", result[0].sex)
        assertEquals(120, result[0].centerX)
        assertEquals(240, result[0].centerY)
        val request = server.takeRequest()
        assertEquals("/detection/detect", request.path)
        assertTrue(request.body.readUtf8().startsWith("img_base64="))
    }
}
