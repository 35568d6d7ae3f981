/*
 * Shows a speed test result screen with a list of past records and handles record taps, putting an
 * interstitial ad in front of them for users who are not premium. onCreateView inflates the
 * layout, checks that every required child view exists and packs the kept views into a
 * ResultBinding. onViewCreated then attaches the records adapter and view model observer, starts
 * an ad preload, and registers two observers on MainActivity's shared LiveData. Those two
 * observers are registered with observeForever, so onDestroy must remove them. InterstitialAdStore
 * holds the cached ad that record selection and loadInterstitialAd share.
 */
package ui.result

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.talvovan.Speed.app.ApplicationClass
import com.talvovan.Speed.test.check.android.wifi.R
import com.talvovan.Speed.ui.main.MainActivity

import app.interstitial.InterstitialAdStore

import adloader.AdLoaderHost

import app.ads.InterstitialLoadCallback
import app.ads.InterstitialShowCallback

import data.speedtest.SpeedTestRecord
import data.speedtest.SpeedTestViewModel

import databinding.ResultBinding

import ui.result.RecordSelectionListener

import observers.LatestResultObserver
import observers.StatusObserver

import records.RecordsObserver

class ResultFragment : Fragment(), AdLoaderHost {

    private val viewModel: SpeedTestViewModel by viewModels()

    /**
     * Null until onCreateView assigns it; onViewCreated dereferences it with !!, so it must not be
     * read before the view exists.
     */
    var binding: ResultBinding? = null

    private var resultIndex: Int = 0

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var callbacks: ResultFragmentCallbacks

    /**
     * Lazy so requireContext() first runs in onViewCreated, after attachment; by then
     * recordSelectionListener, declared below, has already been initialized.
     */
    private val adapterLazy by lazy { ResultAdapter(requireContext(), recordSelectionListener) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        // The hosting activity must implement ResultFragmentCallbacks, or this cast throws
        // ClassCastException.
        callbacks = activity as ResultFragmentCallbacks
        val view = inflater.inflate(R.layout.fragment_result, container, false)

        // Looks up a required child; a missing one fails with its resource name.
        fun <T : View> bindView(id: Int): T =
            (ViewBindings.findChildViewById(view, id) as T?)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Every listed id is looked up so a layout missing any of them fails here, even ids whose
        // views are discarded; only the views kept in vals go into ResultBinding.
        val chartContainer = bindView<FrameLayout>(R.id.ChartContainer)
        val dateTime = bindView<TextView>(R.id.dateTime)
        bindView<TextView>(R.id.detailText)
        val downloadChart = bindView<ImageView>(R.id.downloadChart)
        bindView<ImageView>(R.id.downloadIcon)
        bindView<TextView>(R.id.downloadText)
        val downloadTextView = bindView<TextView>(R.id.downloadTextView)
        bindView<LinearLayout>(R.id.header)
        val hostName = bindView<TextView>(R.id.hostName)
        bindView<RelativeLayout>(R.id.layout1)
        val layout2 = bindView<RelativeLayout>(R.id.layout2)
        bindView<RelativeLayout>(R.id.networkDetails)
        bindView<ImageView>(R.id.networkImage)
        bindView<ImageView>(R.id.pingIcon)
        bindView<TextView>(R.id.pingText)
        val pingTextView = bindView<TextView>(R.id.pingTextView)
        bindView<LinearLayout>(R.id.pingTop)
        val place = bindView<TextView>(R.id.place)
        val recyclerView = bindView<RecyclerView>(R.id.recyclerView)
        bindView<LinearLayout>(R.id.showDateTime)
        bindView<LinearLayout>(R.id.speedStatusLayout)
        val uploadChart = bindView<ImageView>(R.id.uploadChart)
        bindView<ImageView>(R.id.uploadIcon)
        bindView<TextView>(R.id.uploadText)
        val uploadTextView = bindView<TextView>(R.id.uploadTextView)
        bindView<LinearLayout>(R.id.uploadTop)
        bindView<RelativeLayout>(R.id.userDetails)
        bindView<ImageView>(R.id.userImage)
        val userIp = bindView<TextView>(R.id.userIp)
        val userLatLong = bindView<TextView>(R.id.userLatLong)
        bindView<RelativeLayout>(R.id.wifiDetails)
        bindView<ImageView>(R.id.wifiImage)
        val wifiName = bindView<TextView>(R.id.wifiName)

        // The root of fragment_result must be a RelativeLayout, or this cast throws.
        val root = view as RelativeLayout
        // Arguments are positional, so their order must match ResultBinding's constructor
        // parameters exactly.
        binding = ResultBinding(
            root, chartContainer, dateTime, downloadChart, downloadTextView, hostName,
            layout2, pingTextView, place, recyclerView, uploadChart,
            uploadTextView, userIp, userLatLong, wifiName
        )
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // observeForever observers have no lifecycle owner, so these removals are the only thing
        // that detaches them; the same instances registered in onViewCreated must be passed here
        // for removal to match.
        MainActivity.resultData.removeObserver(resultObserver)
        MainActivity.statusData.removeObserver(statusObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.recyclerView.adapter = adapterLazy
        // The owner is this fragment's view, so the observer goes with the view rather than
        // staying with the activity.
        viewModel.records.observe(viewLifecycleOwner, RecordsObserver(this))
        // Preloading here gives the first record tap a chance to find a cached ad in
        // InterstitialAdStore.
        loadInterstitialAd()
        MainActivity.resultData.observeForever(resultObserver)
        MainActivity.statusData.observeForever(statusObserver)
    }

    /**
     * Initialized during construction, before adapterLazy is first read in onViewCreated, so the
     * adapter never receives a null listener.
     */
    private val recordSelectionListener = object : RecordSelectionListener {
        @SuppressLint("SetTextI18n")
        override fun onRecordSelected(record: SpeedTestRecord) {
            val closedAction = AdClosedAction(this@ResultFragment, record)
            // Premium users see no interstitial: the record opens at once.
            if (!ApplicationClass.companion.prefHelperPremium.isPremium()) {

                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when a record is tapped.
                    val activity1 = requireActivity()
                    val ad = InterstitialAdStore.interstitialAd
                    if (ad != null) {
                        // The show callback opens the record once the ad closes.
                        ad.fullScreenContentCallback = InterstitialShowCallback(closedAction, this@ResultFragment)
                        InterstitialAdStore.interstitialAd?.show(activity1)
                        return
                    }
                    // With no cached ad, a load starts for the next selection and the record
                    // opens at once.
                    loadInterstitialAd()

            }
            closedAction.invoke()

        }
    }

    /**
     * Does nothing for premium users, and only requests a new ad when InterstitialAdStore holds
     * none, so a cached ad is not replaced.
     */
    override  fun loadInterstitialAd () {
        if (!ApplicationClass.companion.prefHelperPremium.isPremium()) {
            val activity1 = requireActivity()
            // The ad unit id comes from the stored preferences rather than a constant.
            val adUnitId = ApplicationClass.companion.prefHelper.interstitialId()
            if (InterstitialAdStore.interstitialAd == null) {
                Log.d("Interstitial_Ads", "loadInterstitialAd: Not Loaded")
                val request = AdRequest.Builder().build()
                Log.d("Interstitial_Ads", "loadInterstitialAd: Loading ")
                // The loaded ad is handled by InterstitialLoadCallback; this method itself stores
                // nothing.
                InterstitialAd.load(activity1, adUnitId, request, InterstitialLoadCallback())
            } else {
                Log.d("Interstitial_Ads", "loadInterstitialAd: already Loaded")
            }
        }
    }
    companion object {
        private const val STATE_IDLE = 0

    }


    /**
     * Created once per fragment instance, so the observer added in onViewCreated and the one
     * removed in onDestroy are the same object.
     */
    private val resultObserver = LatestResultObserver(this@ResultFragment)

    private val statusObserver = StatusObserver(this@ResultFragment)

    private var isAdShown=false

    /**
     * Implemented by the hosting activity, which onCreateView obtains by casting activity.
     */
    interface ResultFragmentCallbacks {
        fun onTestAgain()

        fun onShowHistory()
    }

}
