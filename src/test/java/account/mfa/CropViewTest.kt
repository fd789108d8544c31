package account.mfa

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The avatar crop returns what lies under the square frame, also after the picture was dragged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropViewTest {

    @Test
    fun cropFollowsTheFrameAndThePictureNeverLeavesIt() {
        // 200x100: left half red, right half blue.
        val picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        Canvas(picture).apply {
            drawColor(Color.RED)
            drawRect(100f, 0f, 200f, 100f, Paint().apply { color = Color.BLUE })
        }
        val crop = CropView(RuntimeEnvironment.getApplication(), picture)
        crop.measure(100, 100)
        crop.layout(0, 0, 100, 100)

        // Centred: the middle square, half red and half blue.
        val middle = crop.cropVisibleRegion(16)
        assertEquals(16, middle.width)
        assertEquals(Color.RED, middle.getPixel(1, 8))
        assertEquals(Color.BLUE, middle.getPixel(14, 8))

        // Dragged far to the left: stops at the picture's right edge, all blue.
        drag(crop, 50f, -150f)
        val right = crop.cropVisibleRegion(16)
        assertEquals(Color.BLUE, right.getPixel(1, 8))
        assertEquals(Color.BLUE, right.getPixel(14, 8))
    }

    private fun drag(view: CropView, fromX: Float, toX: Float) {
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX)) {
            MotionEvent.obtain(t, t + 10, action, x, 50f, 0).also { view.onTouchEvent(it) }.recycle()
        }
    }
}
