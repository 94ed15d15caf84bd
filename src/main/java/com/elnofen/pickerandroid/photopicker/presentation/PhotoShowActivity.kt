/*
 * Shows a photo, given by URL, with the photographer's name, and reports a choice back to the
 * activity that started it. Callers build the launch intent with getStartingIntent, which stores
 * the URL, the name and an HTML link as extras. onCreate reads them back, loads the image with
 * Picasso and wires the buttons. Select returns the URL under the extra "key" with RESULT_OK,
 * while the cancel button returns RESULT_CANCELED.
 */
package com.elnofen.pickerandroid.photopicker.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.squareup.picasso.Picasso
import com.elnofen.pickerandroid.photopicker.databinding.ActivityImageShowBinding

class PhotoShowActivity : AppCompatActivity() {

    /**
     * Holds the view binding inflated in onCreate; it is null before that.
     */
    private var binding: ActivityImageShowBinding? = null
    var context: Activity? = null
    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_NAME = "EXTRA_NAME"
        private const val EXTRA_HTML = "EXTRA_HTML"

        /**
         * The html argument is the link that both photographer texts open through ACTION_VIEW.
         */
        fun getStartingIntent(callingContext: Context, url: String, username: String, html: String): Intent {
            val intent = Intent(callingContext, PhotoShowActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            Log.w("msg", "led getStartingIntent-----------")
            intent.putExtra(EXTRA_NAME, username)
            intent.putExtra(EXTRA_HTML, html)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageShowBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding?.let {
            Picasso.get().load(intent.getStringExtra(EXTRA_URL)).into(it.imageShowView)
            // Kept so the Toast in the select listener has an Activity to show from.
            context = this
            // Both photographer texts are underlined to mark them as tappable links.
            it.textPhotographerUnsplash.paintFlags = it.textPhotographerUnsplash.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            it.textPhotographerName.paintFlags = it.textPhotographerName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            Log.w("msg", "led name ${intent.getStringExtra(EXTRA_NAME)}")
            it.textPhotographerName.text = intent.getStringExtra(EXTRA_NAME)

            it.setCancel.setOnClickListener {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            // The Unsplash label and the photographer name open the same EXTRA_HTML link.
            it.textPhotographerUnsplash.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra(EXTRA_HTML))))
            }
            it.textPhotographerName.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra(EXTRA_HTML))))
            }
            it.setSelect.setOnClickListener {

                Toast.makeText(context, "Background Select Succesfullly..", Toast.LENGTH_SHORT).show()

                try {
                    val returnIntent = Intent()
                    // The caller reads the chosen photo URL from the "key" extra of the result
                    // intent.
                    returnIntent.putExtra("key", intent.getStringExtra(EXTRA_URL))
                    setResult(RESULT_OK, returnIntent)
                    finish()

                } catch (e: Exception) {
                }
            }

        }

    }


}
