/*
 * Shows a single inbox message that was handed over in the launching intent, and reports it as
 * opened each time the screen starts. onCreate inflates the layout and builds the deep-link parser
 * from the injected DAOs. It then reads the serialized message and binds the title, content,
 * optional image and link button; if the extra is missing, it logs an error and finishes. onStart
 * sends the opened report for the message's id. The link button and the image both open the same
 * message link through the parser.
 */
package com.pridador.bbt.inbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.common.base.BaseActivity
import com.pridador.bbt.databinding.ActivityInboxDetailBinding
import com.pridador.bbt.deeplink.DeepLinkParser
import com.pridador.bbt.repository.objectbox.AttractionDao
import com.pridador.bbt.repository.objectbox.OnboardDao
import com.pridador.bbt.user.inbox.Inbox
import com.pridador.bbt.util.PicassoInitializer
import javax.inject.Inject
import timber.log.Timber

class InboxDetailActivity : BaseActivity() {

    @Inject
    lateinit var inbox: Inbox

    @Inject
    lateinit var attractionDao: AttractionDao

    @Inject
    lateinit var onboardDao: OnboardDao

    private lateinit var binding: ActivityInboxDetailBinding
    private lateinit var message: Inbox.Message
    private lateinit var deepLinkParser: DeepLinkParser

    override fun setInjector() {
        BBTApplication.getInstance().component.inject(this)
    }

    /**
     * The button is shown, and both listeners are attached, only when the message link passes
     * DeepLinkParser.isDeepLinkValid; otherwise the button is hidden and the image gets no click
     * listener.
     */
    private fun updateLinkButton() {
        if (DeepLinkParser.isDeepLinkValid(message.link)) {
            binding.btnLink.setOnClickListener { onLinkButtonClick(this, it) }
            binding.ivImage.setOnClickListener { onImageClick(this, it) }
            binding.btnLink.text = message.linkText
            binding.btnLink.visibility = View.VISIBLE
        } else {
            binding.btnLink.visibility = View.GONE
        }
    }

    private fun bindMessage() {
        binding.tvTitle.text = message.title
        title = message.title
        binding.tvContent.text = message.content

        // A blank image address skips the Picasso load, so the image view keeps whatever the
        // layout gives it.
        if (!message.image.isBlank()) {
            PicassoInitializer.get()
                    .load(message.image)
                    .into(binding.ivImage)
        }
        updateLinkButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInboxDetailBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // The parser is created before the message is bound because the click handlers read it.
        deepLinkParser = DeepLinkParser(this, onboardDao, attractionDao)
        setSupportActionBar(binding.toolbar)

        val startIntent = intent
        if (startIntent != null && startIntent.hasExtra(EXTRA_MESSAGE)) {
            // The extra must hold an Inbox.Message; the cast throws for anything else.
            message = intent?.extras
                    ?.getSerializable(EXTRA_MESSAGE) as Inbox.Message

            bindMessage()
        } else {
            Timber.e("Missing extra EXTRA_MESSAGE.")
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // onErrorComplete turns a failed report into completion, so the subscriber never sees the
        // error.
        subscriptions.add(
                inbox.reportMessageOpened(message.id)
                        .onErrorComplete()
                        .subscribe()
        )
    }

    companion object {

        private const val EXTRA_MESSAGE = "extra_message"

        /**
         * The message travels as a Serializable extra under EXTRA_MESSAGE, which onCreate reads
         * back.
         */
        fun startInboxDetailActivity(context: Context, message: Inbox.Message) {
            context.startActivity(
                    Intent(context, InboxDetailActivity::class.java)
                            .putExtra(
                                    EXTRA_MESSAGE,
                                    message
                            )
            )
        }

        private fun onLinkButtonClick(activity: InboxDetailActivity, view: View) {
            activity.deepLinkParser.openDeepLink(activity.message.link)
        }

        private fun onImageClick(activity: InboxDetailActivity, view: View) {
            activity.deepLinkParser.openDeepLink(activity.message.link)
        }
    }
}
