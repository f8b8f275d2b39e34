/*
 * Sets up the splash activity. It inflates the layout, paints the status bar with the
 * background_color resource, and looks up the navigation controller tied to the
 * splashFragmentLayout view.
 */
package com.quameza.housekeeper.Activities.Splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.quameza.housekeeper.R
import com.quameza.housekeeper.databinding.ActivitySplashBinding

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ContextCompat.getColor resolves the resource to an ARGB int, which is the form
        // statusBarColor takes.
        window.statusBarColor = ContextCompat.getColor(
            this,
            R.color.background_color
        )

        findNavController(R.id.splashFragmentLayout)
    }
}
