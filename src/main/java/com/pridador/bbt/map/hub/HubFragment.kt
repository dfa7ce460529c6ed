/*
 * Shows the hub emitted by HubViewModel.selectedHub: its title, address, closure notice, stop
 * list, nearby attractions and a drawn hub badge. onCreate injects the view model and builds both
 * adapters. onCreateView attaches the adapters to the two lists. onStart subscribes to the hub
 * stream and to the adapters' selection streams, sending taps back to the view model. Every
 * subscription goes into the inherited subscriptions container.
 */
package com.pridador.bbt.map.hub

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.attractions.NearestAttractionsAdapter
import com.pridador.bbt.common.base.RxFragment
import com.pridador.bbt.databinding.FragmentHubBinding
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import uk.co.zalnovia.uicomponents.RouteDrawable

class HubFragment : RxFragment() {
    private lateinit var stopAdapter: StopAdapter
    private lateinit var attractionsAdapter: NearestAttractionsAdapter
    /**
     * Nullable because the binding exists only between onCreateView and onDestroyView.
     */
    private var binding: FragmentHubBinding? = null

    @Inject
    lateinit var hub: HubViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so hub is assigned before any base-class setup.
        BBTApplication.instance.mapComponent.inject(this)
        super.onCreate(savedInstanceState)

        val context = requireContext()
        stopAdapter = StopAdapter()
        attractionsAdapter = NearestAttractionsAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHubBinding.inflate(inflater, container, false)
        with(binding!!.root) {
            findViewById<RecyclerView>(R.id.rv_stops).apply {
                adapter = stopAdapter
                // Turns off nested scrolling so the stops list does not scroll separately inside
                // its parent.
                isNestedScrollingEnabled = false
            }
            findViewById<RecyclerView>(R.id.rv_attractions).apply {
                adapter = attractionsAdapter
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        subscriptions.add(
            hub.selectedHub
                .subscribe { hub ->
                    val hubDetails = hub.getOrNull() ?: return@subscribe
                    binding!!.tvDisruptionStopClosed.visibility =
                        if (hubDetails.isClosed) View.VISIBLE else View.GONE
                    binding!!.tvHubTitle.text = hubDetails.title.trim()
                    binding!!.tvHubSubTitle.text = hubDetails.address
                    // Stops without upcoming buses are listed last
                    stopAdapter.setStops(hubDetails.stops.sortedBy { it.nextBuses.isEmpty() })
                    attractionsAdapter.setAttractions(hubDetails.attractions)

                    // The listener is replaced on every emission, so a tap always uses the latest
                    // hubDetails.
                    binding!!.btnDirections.setOnClickListener {
                        // Qualified because the lambda parameter named hub shadows the view-model
                        // field.
                        this@HubFragment.hub.showDirections(hubDetails)
                    }

                    // The button is enabled only when imageUrl is non-empty.
                    binding!!.btnShowStop.isEnabled = hubDetails.imageUrl.isNotEmpty()
                    binding!!.btnShowStop.setOnClickListener {
                        this@HubFragment.hub.showStopImage(hubDetails)
                    }
                    // The badge uses the hub number and one color per stop, taken in the unsorted
                    // stop order.
                    binding!!.ivHub.setImageDrawable(
                        RouteDrawable(
                            hubDetails.number,
                            hubDetails.stops.map {
                                // Each stop color must be a string Color.parseColor accepts, such
                                // as "#RRGGBB"; any other string makes it throw.
                                Color.parseColor(it.color)
                            },
                            ResourcesCompat.getFont(requireContext(), R.font.din_round_pro_bold)!!
                        )
                    )
                    // Gives the badge image a spoken description built from the hub number.
                    binding!!.ivHub.contentDescription =
                        getString(R.string.hub_number, hubDetails.number)
                }
        )

        // Tapping a stop asks the view model to show that stop's routes.
        subscriptions.add(
            stopAdapter.selectedStop.subscribe { stop ->
                hub.showRoutes(stop)
            }
        )

        subscriptions.add(
            attractionsAdapter.selectedAttraction.subscribe {
                hub.showAttractionDetails(it)
            }
        )
    }
}
