/*
 * Shows the attraction emitted by the injected provider: title, description, image and two buttons
 * that hand the attraction back to the provider. The binding exists only between onCreateView and
 * onDestroyView. The null-safe calls make each update do nothing while no view exists. The
 * subscription made in each onStart goes into the subscriptions container inherited from
 * RxFragment.
 */
package com.pridador.bbt.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.common.base.RxFragment
import com.pridador.bbt.databinding.FragmentAttraction2Binding
import com.pridador.bbt.util.PicassoInitializer
import com.pridador.bbt.util.filterEmpty
import javax.inject.Inject

class AttractionFragment : RxFragment() {

    @Inject
    lateinit var selectedAttractionProvider: SelectedAttractionProvider

    private var binding: FragmentAttraction2Binding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the provider is set before any later callback
        // reads it.
        BBTApplication.instance.mapComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the returned root is attached by the fragment framework.
        binding = FragmentAttraction2Binding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy.
        binding = null
    }

    override fun onStart() {
        super.onStart()

        subscriptions.add(
                selectedAttractionProvider.selectedAttraction
                        .filterEmpty()
                        .subscribe { attraction ->
                            binding?.tvTitle?.text = attraction.title
                            binding?.tvOverview?.text = attraction.description

                            // An empty image clears the picture of the attraction shown before.
                            if (attraction.image.isNotEmpty()) {
                                PicassoInitializer.get()
                                PicassoInitializer.get()
                                        .load(attraction.image)
                                        .centerCrop()
                                        .fit()
                                        .into(binding?.ivImage)
                            } else {
                                // Cancelling the pending load stops a slower earlier request from
                                // later filling the view with the old image.
                                binding?.ivImage?.let {
                                    PicassoInitializer.get().cancelRequest(it)
                                    it.setImageDrawable(null)
                                }
                            }

                            // The listeners are set again on every emission so that clicks act on
                            // the latest attraction.
                            binding?.btnDirections?.setOnClickListener {
                                selectedAttractionProvider.showDirections(attraction)
                            }

                            binding?.btnInfo?.setOnClickListener {
                                selectedAttractionProvider.showAttractionDetails(attraction)
                            }
                        }
        )
    }
}
