/*
 * Shows one remote image full screen, with a title in the toolbar. Callers start it through the
 * companion helper, which puts the title and URL into intent extras that onCreate reads back.
 * onCreate finishes at once if either extra is missing. Otherwise it loads the URL through the
 * shared Picasso instance and hides the progress indicator whether the load succeeds or fails.
 */
package com.pridador.bbt.image

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pridador.bbt.R
import com.pridador.bbt.databinding.ActivityImageBinding
import com.pridador.bbt.util.PicassoInitializer
import com.squareup.picasso.Callback
import timber.log.Timber

class ImageActivity : AppCompatActivity() {

    private lateinit var binding: ActivityImageBinding

    companion object {
        /**
         * The extra keys written here must match the ones onCreate checks, or the Activity closes
         * as soon as it opens.
         */
        fun showImageActivity(activity: Activity, title: String, imageUrl: String) {
            val intent = Intent(activity, ImageActivity::class.java)
            intent.putExtra("extra_title", title)
            intent.putExtra("extra_image_url", imageUrl)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityImageBinding.inflate(layoutInflater)

        // When finishing, setContentView is skipped, so the layout is never shown.
        if (!intent.hasExtra("extra_title") || !intent.hasExtra("extra_image_url")) {
            Timber.e("Missing intent extras - finishing Activity")
            finish()
        } else {
            setContentView(binding.root)

            PicassoInitializer.get()
                .load(intent.getStringExtra("extra_image_url"))
                .into(binding.ivImage, object : Callback {
                    override fun onSuccess() {
                        binding.pbLoading.visibility = View.GONE
                    }

                    override fun onError() {
                        binding.pbLoading.visibility = View.GONE
                        // On failure, the fallback text goes into tvDate, since the image view
                        // stays empty.
                        binding.tvDate.text = getText(R.string.image_not_available)
                    }
                })

            binding.toolbar.title = intent.getStringExtra("extra_title")
            binding.toolbar.setNavigationOnClickListener { finish() }
        }
    }
}
