package com.ixtevo.playlet

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the launcher activity in Robolectric against the local server; a
 * later run (-Dstart.run=later) starts the app a second time. Saves target/start.png of the screen
 * it reaches and prints that activity and the texts on screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = AppDriver.startServer()
        try {
            var screen = AppDriver.follow(AppDriver.launch())
            if (System.getProperty("start.run") == "later") screen = AppDriver.follow(AppDriver.launch())
            val root = screen.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("activity: ${screen.javaClass.name}")
            AppDriver.texts(screen).forEach { println("text: $it") }
        } finally {
            server.stop()
        }
    }
}
