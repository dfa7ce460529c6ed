/*
 * Shows one special offer, with its image, title and text, and opens the offer's deep link when it
 * is tapped. getInstance stores the offer in the arguments under "arg_hero_message". onViewCreated
 * reads the offer back after onCreateView has inflated the binding that showSpecialOffer fills.
 * The injected DAOs are used only to build the deep link parser.
 */
package com.pridador.bbt.heroslideshow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.common.base.BaseFragment
import com.pridador.bbt.databinding.FragmentHeroImageBinding
import com.pridador.bbt.deeplink.DeepLinkParser
import com.pridador.bbt.repository.objectbox.AttractionDao
import com.pridador.bbt.repository.objectbox.OnboardDao
import com.pridador.bbt.user.inbox.SpecialOffer
import com.pridador.bbt.util.PicassoInitializer
import javax.inject.Inject

class HeroImageFragment : BaseFragment() {
    @Inject
    lateinit var attractionDao: AttractionDao

    @Inject
    lateinit var onboardDao: OnboardDao

    /**
     * Null until onCreateView inflates it, and every write goes through binding?., so a write made
     * while it is null does nothing.
     */
    private var binding: FragmentHeroImageBinding? = null

    private fun showSpecialOffer(specialOffer: SpecialOffer) {
        PicassoInitializer.get()
                .load(specialOffer.image)
                .into(binding?.ivImage)
        binding?.tvTitle?.text = specialOffer.title
        binding?.tvDescription?.text = specialOffer.text
        // The parser is built at tap time with the current host activity, and nothing happens if
        // the fragment has no activity.
        binding?.specialOfferRoot?.setOnClickListener {
            activity?.let { hostActivity ->
                val deepLinkParser = DeepLinkParser(hostActivity, onboardDao, attractionDao)
                // Links that fail isDeepLinkValid are ignored, so the tap does nothing.
                if (DeepLinkParser.isDeepLinkValid(specialOffer.link)) {
                    deepLinkParser.openDeepLink(specialOffer.link)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills attractionDao and onboardDao, which are first read when the offer is tapped.
        BBTApplication.instance.component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHeroImageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.run {
            val specialOffer = getSerializable("arg_hero_message")
            // If no SpecialOffer is stored under this key, the views stay unfilled and no click
            // listener is set.
            if (specialOffer is SpecialOffer) {
                showSpecialOffer(specialOffer)
            }
        }
    }


    companion object {
        fun getInstance(specialOffer: SpecialOffer): HeroImageFragment {
            val heroImageFragment = HeroImageFragment()
            val args = Bundle()
            args.putSerializable("arg_hero_message", specialOffer)
            heroImageFragment.arguments = args
            return heroImageFragment
        }
    }

}
