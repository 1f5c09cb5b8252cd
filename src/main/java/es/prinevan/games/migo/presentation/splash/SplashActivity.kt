/*
 * Opens the video splash screen and finishes itself straight away, so this screen does not stay on
 * the back stack.
 */
package es.prinevan.games.migo.presentation.splash

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, SplashVideoActivity::class.java))
        finish()
    }

}
