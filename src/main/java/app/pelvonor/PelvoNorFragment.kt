/*
 * Shows calling-point details for one train service, tying together an injected SelectServiceView,
 * a MileTroView that loads data, and a ParentController for navigation. newInstance packs the
 * service and train ids, the station names, the multi-leg flag, the station name mapping and an
 * optional service list into arguments. onCreate reads them back, and onViewCreated passes them to
 * the presentation. Each onResume or refresh request turns loading on and calls setStatus. The
 * contract callbacks (onServiceResult, onLoadFailed, showDisruptions, onCapacitiesLoaded) then
 * update the presentation or the disruption banner. onPause cancels mNetworkManager's work and
 * pauses the presentation.
 */
package app.pelvonor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PelvoNorBinding
import app.pelvonor.analytics.AppModule
import app.pelvonor.presentation.SelectServiceView
import app.fragment.base.BaseFragment
import app.fragment.base.ScreenCallbacks
import app.fragment.di.FragmentModule
import app.main.ParentController
import app.miletro.MileTroView
import com.selridex.app.App
import com.selridex.app.model.route.Disruption
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacity
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceResult
import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainService
import com.firsthulltrains.R
import java.io.Serializable
import java.util.Date
import javax.inject.Inject

class PelvoNorFragment : BaseFragment(), PelvoNorContract.Presentation, ScreenCallbacks {

    private lateinit var binding: PelvoNorBinding

    @Inject
    lateinit var mPresentation: SelectServiceView

    @Inject
    lateinit var mNetworkManager: MileTroView

    @Inject
    lateinit var mParentController: ParentController

    @Inject
    lateinit var mAnalytics: AppModule

    private var serviceId: String? = null
    private var origin: String? = null
    private var destinationCode: String? = null
    private var destination: String? = null
    private var trainId: String? = null
    private var isMultiLeg: Boolean = false
    private var stationNameMapping: Map<String, String>? = null
    private var serviceList: List<TrainService>? = null
    /**
     * Set only when showDisruptions shows the banner; an empty list later leaves the previously
     * stored list in place for onDisruptionsClicked.
     */
    private var disruptions : List<Disruption>? = null

    companion object {
        @JvmStatic
        fun newInstance(serviceId: String?, origin: String?, destinationCode: String?, destination: String?, trainId: String?,
                        isMultiLeg: Boolean, stationNameMapping: Map<String, String>,
                        serviceList: List<TrainService>?) = PelvoNorFragment().apply {
            arguments = Bundle().apply {
                putString("service_id", serviceId)
                putString("train_id", trainId)
                putString("location_origin", origin)
                putString("location_destination", destination)
                putString("location_destination_code", destinationCode)
                putBoolean("is_multi_leg_service", isMultiLeg)
                // The cast throws if the map passed in does not implement Serializable.
                putSerializable("station_name_mapping", stationNameMapping as Serializable)
                // A null list stores no key, so onCreate reads back null.
                serviceList?.let { putParcelableArrayList("service_list", ArrayList(it)) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        serviceId = requireArguments().getString("service_id")
        trainId = requireArguments().getString("train_id")
        origin = requireArguments().getString("location_origin")
        destination = requireArguments().getString("location_destination")
        destinationCode = requireArguments().getString("location_destination_code")
        isMultiLeg = requireArguments().getBoolean("is_multi_leg_service", false)
        // Read back as a mutable map so the destination name can be stored under "destination"
        // before the mapping reaches the presentation.
        val mapping = requireArguments().getSerializable("station_name_mapping") as MutableMap<String, String>
        destination?.let { mapping["destination"] = it }
        stationNameMapping = mapping
        serviceList = requireArguments().getParcelableArrayList<TrainService>("service_list")?.toList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PelvoNorBinding.inflate(inflater)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        mNetworkManager.cancel()
        mPresentation.onPause()
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialise runs first with the binding inflated in onCreateView, then receives the
        // values onCreate read from the arguments.
        mPresentation.initialise(binding, savedInstanceState)
        mPresentation.setStationNameMapping(stationNameMapping)
        mPresentation.setServiceList(serviceList)
        mPresentation.setMultiLeg(isMultiLeg)
        binding.disruptionBanner.disruptionView.setOnClickListener { onDisruptionsClicked(it) }
    }

    private fun refreshData() {
        // Runs on every resume as well as on explicit refresh requests; the result arrives later
        // through onServiceResult or onLoadFailed.
        mPresentation.dismiss()
        mPresentation.setLoading(true)
        mNetworkManager.setStatus(serviceId, trainId, isMultiLeg)
    }

    override fun onLoadFailed() {
        mPresentation.setLoading(false)
        // The generic error is shown only when the presentation reports no data, so a failed
        // reload does not replace content already shown.
        if (!mPresentation.hasData()) {
            mPresentation.showMessageRes(R.string.calling_points_generic_error)
        }
    }

    override fun refreshPresentation() {
        mPresentation.refresh()
    }

    // Pushes the content down below the disruption banner
    private fun adjustDisruptionMargin() {
        // Banner height is known only after layout, which is why showDisruptions posts this call;
        // a banner 120 px tall gives the content a 120 px top margin.
        val layoutParams = binding.contentContainer.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, binding.disruptionBanner.bannerContainer.height, 0, 0)
        binding.contentContainer.layoutParams = layoutParams
    }

    private fun onDisruptionsClicked(view: View) {
        mParentController.openDisruptions(disruptions)
    }

    override fun injectDependencies() {
        App.getInstance().appComponent
                .plus(FragmentModule(this))
                .inject(this)
    }

    override fun getDelayRepayAnalytics(): AppModule = mAnalytics

    override fun onServiceResult(result: RailServiceResult) {
        mPresentation.setLoading(false)
        // Multi-leg services pass no origin, destination code or destination, so the presentation
        // receives only the result.
        if (isMultiLeg) {
            mPresentation.showServiceResult(null, null, result, null)
        } else {
            mPresentation.showServiceResult(origin, destinationCode, result, destination)
        }
    }

    override fun showDisruptions(disruptions: List<Disruption>) {
        // Only the first disruption is checked; its title is the one the banner shows.
        if (disruptions.isEmpty() || disruptions[0].attributes.title.isNullOrEmpty()) {
            binding.disruptionBanner.disruptionView.visibility = View.GONE
            val layoutParams = binding.contentContainer.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            return
        }
        // Posting defers the margin change until the banner has been measured with its new
        // content.
        binding.disruptionBanner.bannerContainer.post {
            adjustDisruptionMargin()
        }
        binding.disruptionBanner.disruptionView.visibility = View.VISIBLE
        this.disruptions = disruptions
        binding.disruptionBanner.disruptionTitle.text = "" + disruptions[0].attributes.title
    }

    override fun onSubmitJourney(origin: String?, destination: String?, date: Date?, title: String?) {
        mParentController.planJourney(origin, destination, date, title)
    }

    override fun isSearchAllowed(): Boolean = false

    override fun onOriginChanged(newOrigin: String?) {
        // Replans from the new origin to the stored destination name, reusing the date and title
        // held by mNetworkManager.
        mParentController.planJourney(newOrigin, destination, mNetworkManager.getDate(), mNetworkManager.getTitle())
    }

    override fun onRefreshRequested() {
        refreshData()
    }

    override fun onCapacitiesLoaded(result: HashMap<String, RailCapacity>, isFinal: Boolean) {
        mPresentation.showCapacities(result, isFinal)
    }

    override fun onPlatformChanged(platform: String?) {
        mPresentation.onCapacityRequested()
        // Uses trainId when no platform is given; the presentation's capacity request runs before
        // this call.
        mNetworkManager.setDate(platform ?: trainId, mNetworkManager.getDate(),
                mNetworkManager.getTitle())
    }
}
