/*
 * Shows the current Wi-Fi signal strength as a dBm number, a text rating and an animated needle
 * image. onCreateView inflates the layout, checks that each required view exists and stores the
 * kept ones in binding, which later methods read. onViewCreated then, for non-premium users,
 * requests a native ad, and for everyone stores the WifiManager, attaches the button listeners and
 * registers signalObserver on MainActivity.appDataObserver. updateSignalStrength reads the RSSI
 * only when the active network uses Wi-Fi, and refresh() runs it too. onDestroy unregisters the
 * observer, because observeForever is not tied to the fragment lifecycle.
 */
package database

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.talvovan.Speed.app.ApplicationClass
import com.talvovan.Speed.test.check.android.wifi.R
import com.talvovan.Speed.ui.main.MainActivity

import ads.NativeAdLoadedListener
import app.ads.NativeAdLoadListener

import j5.e_2
import j5.r_2

import q6.jt
import q6.oq
import q6.rp
import q6.sp

import r5.g1_2

import databinding.FragmentSignalStrengthBinding

import w5.b_2

import listener.RefreshListener

class SignalStrengthFragment : Fragment(), RefreshListener {
    /**
     * Set in onCreateView; onViewCreated and updateSignalStrength dereference it with !!, so they
     * must run only after onCreateView.
     */
    var binding: FragmentSignalStrengthBinding? = null
    var wifiManager: WifiManager? = null
    var adLoaded = false
    var pollingTask: b_2? = null
    /**
     * One instance is created per fragment, so the same object that onViewCreated adds is the one
     * onDestroy removes.
     */
    val signalObserver = SignalObserver(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_signal_strength, container, false)
        // Every view of the layout is required; report the first missing one by resource name
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val adFrame = view.findViewById<FrameLayout>(R.id.ad_frame) ?: throw missingView(R.id.ad_frame)
        val barImageView = view.findViewById<ImageView>(R.id.barImageView) ?: throw missingView(R.id.barImageView)
        // dBmShow, imageView, meter, nativeAdContainer and title are only checked for presence and
        // are not kept in binding.
        view.findViewById<TextView>(R.id.dBmShow) ?: throw missingView(R.id.dBmShow)
        view.findViewById<ImageView>(R.id.imageView) ?: throw missingView(R.id.imageView)
        view.findViewById<RelativeLayout>(R.id.meter) ?: throw missingView(R.id.meter)
        view.findViewById<RelativeLayout>(R.id.nativeAdContainer) ?: throw missingView(R.id.nativeAdContainer)
        val signalStrengthTitle = view.findViewById<TextView>(R.id.signalStrengthTitle)
            ?: throw missingView(R.id.signalStrengthTitle)
        val signalStrengthValue = view.findViewById<TextView>(R.id.signalStrengthValue)
            ?: throw missingView(R.id.signalStrengthValue)
        val startBtn = view.findViewById<TextView>(R.id.startBtn) ?: throw missingView(R.id.startBtn)
        val textView = view.findViewById<TextView>(R.id.textView) ?: throw missingView(R.id.textView)
        val tipsBtn = view.findViewById<TextView>(R.id.tipsBtn) ?: throw missingView(R.id.tipsBtn)
        view.findViewById<TextView>(R.id.title) ?: throw missingView(R.id.title)

        // The root is cast to ScrollView, so the layout's root must be one, or this throws
        // ClassCastException.
        binding = FragmentSignalStrengthBinding(
            view as ScrollView,
            adFrame,
            barImageView,
            signalStrengthTitle,
            signalStrengthValue,
            startBtn,
            textView,
            tipsBtn
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Non-premium users get a native ad built from the configured ad unit id
        if (!ApplicationClass.companion.prefHelperPremium.isPremium()) {
            val context = requireContext()
            val prefsHelper = ApplicationClass.companion.prefHelper
            // A value stored under setSignalStrengthNativeId wins over the string resource, so the
            // ad unit can change without a rebuild.
            val adUnitId = prefsHelper.sharedPreferences!!.getString(
                "setSignalStrengthNativeId",
                prefsHelper.context?.getString(R.string.admob_native_signal_strength)
            ).toString()
            val builder = e_2.a_2(context, adUnitId)
            builder.b(NativeAdLoadedListener(this))
            val videoOptions = r_2(r_2.a_2())
            // A RemoteException here is caught, so the ad request below is still made.
            try {
                builder.b.F3(jt(4, false, -1, false, 1, oq(videoOptions), false, 0))
            } catch (e: RemoteException) {
                g1_2.j("Failed to specify native ad options", e)
            }
            builder.c(NativeAdLoadListener())
            val adLoader = builder.a()
            val requestBuilder = rp()
            requestBuilder.d.add("YOUR_TEST_DEVICE_ID")
            val adRequest = sp(requestBuilder)
            // A failed load is only logged; the rest of onViewCreated still runs, so the screen
            // works without an ad.
            try {
                adLoader.c.J3(adLoader.a.i(adLoader.b, adRequest))
            } catch (e: RemoteException) {
                g1_2.g("Failed to load ad.", e)
            }
        }

        // Kept for updateSignalStrength, which reads connectionInfo from it.
        wifiManager = context!!.getSystemService(Context.WIFI_SERVICE) as WifiManager
        binding!!.startBtn.setOnClickListener(StartClickListener(this))
        binding!!.tipsBtn.setOnClickListener(TipsClickListener(this))
        // observeForever keeps signalObserver active whatever the fragment's state, which is why
        // onDestroy must remove it.
        MainActivity.appDataObserver.observeForever(signalObserver)
    }

    fun updateSignalStrength() {
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        // Stays false when there is no active network or no capabilities, which leads to the toast
        // below.
        var isConnected = false
        if (activeNetwork != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities != null) {
                // Only a Wi-Fi transport counts as connected
                isConnected = when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> false
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> false
                    else -> false
                }
            }
        }
        if (isConnected) {
            val wifiInfo = wifiManager?.connectionInfo
            // rssi is in dBm, so real readings are negative, for example -40.
            val signalStrength = wifiInfo!!.rssi
            binding!!.signalStrengthValue.text = "$signalStrength"
            // Bands are checked top-down: -30 fails > -30 and lands in Normal, -68 is Weak, -80 is
            // Unstable, and anything below -90 is No Signal.
            val stengTitle = when {
                signalStrength > -30 -> "Perfect Signal"
                signalStrength in -67..-30 -> "Normal"
                signalStrength in -70..-67 -> "Weak"
                signalStrength in -90..-71  -> "Unstable"
                else -> "No Signal"
            }
            binding!!.signalStrengthTitle.text = stengTitle
            // rotationBy adds to the current rotation, so resetting to 0 makes each update start
            // from the rest position rather than add to the last angle.
            binding!!.barImageView.rotation = 0f
            // A few bands use a fixed needle angle, the others a random angle within the band
            val rotationAngle = when (signalStrength) {
                in -28 downTo -32 -> -145f
                in -47 downTo -52 -> -175f
                in -70 downTo -75 -> -204f
                else -> {
                    // Example: -40 misses the fixed bands, falls in -30 downTo -49, picks a value
                    // from 145..174 such as 160 and turns the needle to -160 degrees. Readings
                    // outside -1..-99, such as 0, use 35..60.
                    val angleRange = when (signalStrength) {
                        in -1 downTo -4 -> 35..60
                        in -5 downTo -9 -> 65..90
                        in -10 downTo -19 -> 95..119
                        in -20 downTo -29 -> 120..140
                        in -30 downTo -49 -> 145..174
                        in -50 downTo -60 -> 175..190
                        in -61 downTo -74 -> 190..204
                        in -75 downTo -99 -> 205..234
                        else -> 35..60
                    }
                    -angleRange.random().toFloat()
                }
            }
            // The needle reaches its angle over one second at constant speed.
            val rotationDuration = 1000L
            binding!!.barImageView.animate()
                .rotationBy(rotationAngle)
                .setDuration(rotationDuration)
                .setInterpolator(LinearInterpolator())
                .start()
        } else {
            // Shown for a missing or non-Wi-Fi connection; the displayed value, title and needle
            // are left unchanged.
            Toast.makeText(requireContext(), "Please connect Wifi..", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * RefreshListener callback; runs the same read-and-animate path as the other callers of
     * updateSignalStrength.
     */
    override fun refresh() {
        updateSignalStrength()
    }

    override fun onDestroy() {
        // The safe call skips this while pollingTask is null, its initial value.
        pollingTask?.a()
        // Without this, signalObserver would stay registered on appDataObserver after the fragment
        // is destroyed.
        MainActivity.appDataObserver.removeObserver(signalObserver)
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
