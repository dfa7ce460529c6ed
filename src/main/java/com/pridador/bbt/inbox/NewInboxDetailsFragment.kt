/*
 * Shows one inbox message received as a navigation argument. After the view is created, the
 * fragment stores the message and hands it to the layout, along with a deep-link parser and, when
 * the message names an attraction, that attraction loaded from the local store. Each time the
 * fragment starts, it reports the stored message as opened.
 */
package com.pridador.bbt.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.common.base.BaseFragment
import com.pridador.bbt.databinding.FragmentInboxDetailsBinding
import com.pridador.bbt.deeplink.DeepLinkParser
import com.pridador.bbt.inbox.model.InboxDetailsMessage
import com.pridador.bbt.repository.objectbox.AttractionDao
import com.pridador.bbt.repository.objectbox.OnboardDao
import com.pridador.bbt.user.inbox.Inbox
import javax.inject.Inject

class NewInboxDetailsFragment : BaseFragment() {
    @Inject
    lateinit var onboardDao: OnboardDao

    @Inject
    lateinit var attractionDao: AttractionDao

    @Inject
    lateinit var inbox: Inbox

    private val args: NewInboxDetailsFragmentArgs by navArgs()

    lateinit var binding: FragmentInboxDetailsBinding

    private var message: InboxDetailsMessage? = null

    lateinit var deepLinkParser: DeepLinkParser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onPrepareOptionsMenu runs and can hide the inbox action on this screen.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInboxDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_inbox)?.isVisible = false
    }

    override fun onStart() {
        super.onStart()
        // On the first start the message is already set, because onViewCreated runs before
        // onStart. A failed report is swallowed, and each later start reports the message again.
        message?.let {
            subscriptions.add(
                inbox.reportMessageOpened(it.id)
                    .onErrorComplete()
                    .subscribe()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built before bindMessage, which passes it to the layout.
        deepLinkParser = DeepLinkParser(
            requireActivity(),
            onboardDao,
            attractionDao,
            findNavController()
        )

        message = args.message

        message?.let {
            bindMessage(it)
        }
    }

    override fun setInjector() = BBTApplication.getInstance().component.inject(this)

    private fun bindMessage(message: InboxDetailsMessage) {
        message.attractionId?.let {
            // blockingGet waits on the calling thread for the lookup. The id is converted through
            // Long to Int.
            val attraction = attractionDao.attractionByAttractionId(it.toLong().toInt())
                .blockingGet()

            binding.screenLayout.attraction = attraction
        }

        // Bound even when there is no attractionId; in that case the attraction stays unset.
        binding.screenLayout.message = message
        binding.screenLayout.deepLinkParser = deepLinkParser
    }
}
