/*
 * Runs a network speed test in two screens: the first shows the active network and the nearest
 * host, the second shows ping, download and upload as text, bars and a gauge. onCreateView binds
 * the views by hand. onViewCreated asks for location permission or starts findSsidAndIp, starts a
 * ServerListLoader and wires the start and back buttons. findSsidAndIp runs in the fragment's
 * MainScope, waits for the loader and writes the nearest usable host into shared string fields.
 * Start passes hostAddress to SpeedTestRunner, whose readings arrive through showReading, which
 * fills the views and saves a record after the upload phase.
 */
package ui.speed

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.viewbinding.ViewBindings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.location.LocationManagerCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.github.anastr.speedviewlib.PointerSpeedometer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.bitmap.ImageHelper
import app.map.hasPermission
import com.talvovan.Speed.app.ApplicationClass
import com.talvovan.Speed.ui.main.MainActivity
import com.talvovan.Speed.test.check.android.wifi.R
import databinding.FragmentSpeedBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layouts.FirstScreenBinding
import layouts.SecondScreenBinding
import listener.FragmentCallback
import server.ServerListLoader
import util.SystemPropertyUtils
import data.speedtest.SpeedTestRecord
import data.speedtest.SpeedTestViewModel
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashSet

/**
 * The host activity must implement SpeedFragmentCallbacks, because onCreateView casts activity to
 * it. onCallback from FragmentCallback is left empty.
 */
class SpeedFragment : Fragment(), FragmentCallback {
    private var selectedIndex: Int = 0
    /**
     * The loader that findSsidAndIp polls. onResume creates one only when this is null,
     * onViewCreated always replaces it, and the poll timeout sets it back to null.
     */
    private var serverListLoader: ServerListLoader? = null

    /**
     * Set once in onCreateView and read with !! everywhere, so every method that touches it must
     * run after the view is created.
     */
    @JvmField
    var binding: FragmentSpeedBinding? = null
    /**
     * The activity cast in onCreateView; it is told when a run starts, and when the back button or
     * onDestroy resets the run.
     */
    private var callbacks: SpeedFragmentCallbacks? = null

    private var logoBitmap: Bitmap? = null
    private var chartBitmap: Bitmap? = null

    /**
     * Fragment-scoped view model, used only to add the finished record at the end of the upload
     * phase.
     */
    private val viewModel: SpeedTestViewModel by viewModels()
    private var hostName = ""
    /**
     * These strings are shared between findSsidAndIp, showReading and the saved record. They start
     * empty and are overwritten by each host lookup and each finished phase.
     */
    var pingResult: String = ""
    var downloadResult: String = ""
    var serverName: String = ""
    var networkName: String = ""

    /**
     * Dotted form of the Wi-Fi interface address. findSsidAndIp sets it even when Wi-Fi is not the
     * active network.
     */
    var ipAddress: String = ""

    var downloadSpeed: String = ""
    var uploadSpeed: String = ""
    var hostCity: String = ""
    var hostCountry: String = ""

    var uploadSpeedText: String = ""
    /**
     * The serverMap entry of the chosen host. Start hands it to SpeedTestRunner; it is still empty
     * if no lookup has finished.
     */
    var hostAddress: String = ""

    /**
     * Cancelled in onDestroy, which also stops a pending host lookup and its poll loop.
     */
    private val scope = MainScope()

    private val speedTestRunner = SpeedTestRunner()

    /**
     * Names of hosts whose run failed. They stay excluded from the nearest-host search for the
     * life of this fragment instance, so each failure moves the pick to the next nearest host.
     */
    private var failedHostNames = HashSet<String>()

    init {
        Calendar.getInstance()
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is created. It is launched from the dialog's Allow button.
     */
    private var locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        when {
            // Only a fine location grant counts; a result that grants coarse location alone falls
            // into the empty branch and does nothing here.
            permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                // Precise location access granted.
                findSsidAndIp()
                // The lookup has already been launched before this check. If device location is
                // off, the settings screen opens, and a RESULT_OK return runs the lookup a second
                // time.
                if (!LocationManagerCompat.isLocationEnabled(requireContext().getSystemService(LocationManager::class.java)))
                    enableLocationLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            else -> {
            }
        }
    }

    /**
     * Opens the location settings screen. The lookup is repeated only when that screen returns
     * RESULT_OK.
     */
    private val enableLocationLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                findSsidAndIp()
            }
        }


    /**
     * The activity cast throws ClassCastException if the host activity does not implement
     * SpeedFragmentCallbacks.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        callbacks = activity as SpeedFragmentCallbacks

        // Bind the views of fragment_speed, failing on the first one that is missing
        val view = inflater.inflate(R.layout.fragment_speed, container, false)
        val backTest = ViewBindings.findChildViewById(view, R.id.backTest) as Button? ?: throw missingView(view, R.id.backTest)

        val firstScreen = ViewBindings.findChildViewById(view, R.id.firstScreen) as View? ?: throw missingView(view, R.id.firstScreen)
        val firstScreenBinding = FirstScreenBinding(
            firstScreen as RelativeLayout,
            ViewBindings.findChildViewById(firstScreen, R.id.hostName) as TextView? ?: throw missingView(firstScreen, R.id.hostName),
            ViewBindings.findChildViewById(firstScreen, R.id.networkName) as TextView? ?: throw missingView(firstScreen, R.id.networkName),
            ViewBindings.findChildViewById(firstScreen, R.id.place) as TextView? ?: throw missingView(firstScreen, R.id.place),
            ViewBindings.findChildViewById(firstScreen, R.id.start) as TextView? ?: throw missingView(firstScreen, R.id.start))

        val secondScreen = ViewBindings.findChildViewById(view, R.id.secondScreen) as View? ?: throw missingView(view, R.id.secondScreen)
        val chartContainer = ViewBindings.findChildViewById(secondScreen, R.id.ChartContainer) as FrameLayout?
            ?: throw missingView(secondScreen, R.id.ChartContainer)
        // This result is discarded. The lookup only checks that the view exists, so a layout
        // without it fails here rather than later.
        ViewBindings.findChildViewById(secondScreen, R.id.barImageView) as ImageView? ?: throw missingView(secondScreen, R.id.barImageView)
        val chartPing = ViewBindings.findChildViewById(secondScreen, R.id.chartPing) as LinearLayout?
            ?: throw missingView(secondScreen, R.id.chartPing)
        val downloadChart = ViewBindings.findChildViewById(secondScreen, R.id.downloadChart) as LinearLayout?
            ?: throw missingView(secondScreen, R.id.downloadChart)
        ViewBindings.findChildViewById(secondScreen, R.id.downloadIcon) as ImageView? ?: throw missingView(secondScreen, R.id.downloadIcon)
        ViewBindings.findChildViewById(secondScreen, R.id.downloadText) as TextView? ?: throw missingView(secondScreen, R.id.downloadText)
        val downloadTextView = ViewBindings.findChildViewById(secondScreen, R.id.downloadTextView) as TextView?
            ?: throw missingView(secondScreen, R.id.downloadTextView)
        val imageView = ViewBindings.findChildViewById(secondScreen, R.id.imageView) as ImageView?
            ?: throw missingView(secondScreen, R.id.imageView)
        ViewBindings.findChildViewById(secondScreen, R.id.meter) as RelativeLayout? ?: throw missingView(secondScreen, R.id.meter)
        ViewBindings.findChildViewById(secondScreen, R.id.pingIcon) as ImageView? ?: throw missingView(secondScreen, R.id.pingIcon)
        ViewBindings.findChildViewById(secondScreen, R.id.pingText) as TextView? ?: throw missingView(secondScreen, R.id.pingText)
        val pingTextView = ViewBindings.findChildViewById(secondScreen, R.id.pingTextView) as TextView?
            ?: throw missingView(secondScreen, R.id.pingTextView)
        ViewBindings.findChildViewById(secondScreen, R.id.pingTop) as LinearLayout? ?: throw missingView(secondScreen, R.id.pingTop)
        // Cast after the lookups because it becomes the root of SecondScreenBinding.
        val secondScreenRoot = secondScreen as RelativeLayout
        ViewBindings.findChildViewById(secondScreen, R.id.speedStatusLayout) as LinearLayout?
            ?: throw missingView(secondScreen, R.id.speedStatusLayout)
        val speedView = ViewBindings.findChildViewById(secondScreen, R.id.speedView) as PointerSpeedometer?
            ?: throw missingView(secondScreen, R.id.speedView)
        val uploadChart = ViewBindings.findChildViewById(secondScreen, R.id.uploadChart) as LinearLayout?
            ?: throw missingView(secondScreen, R.id.uploadChart)
        ViewBindings.findChildViewById(secondScreen, R.id.uploadIcon) as ImageView? ?: throw missingView(secondScreen, R.id.uploadIcon)
        ViewBindings.findChildViewById(secondScreen, R.id.uploadText) as TextView? ?: throw missingView(secondScreen, R.id.uploadText)
        val uploadTextView = ViewBindings.findChildViewById(secondScreen, R.id.uploadTextView) as TextView?
            ?: throw missingView(secondScreen, R.id.uploadTextView)
        ViewBindings.findChildViewById(secondScreen, R.id.uploadTop) as LinearLayout? ?: throw missingView(secondScreen, R.id.uploadTop)

        // showReading reaches the three text views and three charts through this binding and
        // indexes them by phase.
        val secondScreenBinding = SecondScreenBinding(
            chartContainer,
            chartPing,
            downloadChart,
            downloadTextView,
            imageView,
            pingTextView,
            secondScreenRoot,
            speedView,
            uploadChart,
            uploadTextView)

        // The inflated layout root must be a NestedScrollView, or this cast throws.
        val root = view as NestedScrollView
        binding = FragmentSpeedBinding(
            root,
            backTest,
            firstScreenBinding,
            secondScreenBinding)

        return root
    }

    /**
     * Returns the exception instead of throwing it, so callers can write "?: throw
     * missingView(...)". getResourceName gives the full package:type/name form of the id.
     */
    private fun missingView(parent: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling makes delay and withContext in a running findSsidAndIp throw
        // CancellationException, which ends that coroutine.
        scope.cancel()
        // The tab is dropped with any run it shows, so swiping is unlocked again.
        callbacks?.onSpeedTestReset()
    }
    /**
     * Does all of its work in one coroutine on Dispatchers.IO and switches to Main for each view
     * update. In order, it sets the network name, waits for the host list, then picks the nearest
     * host. It runs from onViewCreated, from both permission launchers and after a failed host.
     */
    @SuppressLint("SetTextI18n")
    fun findSsidAndIp() {
        try {
            scope.launch(Dispatchers.IO) {
                val wifiManager = requireContext()
                    .applicationContext
                    .getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                // formatIpAddress expects the packed int with its least significant byte first,
                // which is the form WifiInfo returns.
                ipAddress = Formatter.formatIpAddress(wifiInfo.ipAddress)
                // The SSID is read only once the supplicant has finished associating; otherwise a
                // placeholder is shown. Surrounding quotes are stripped when it is displayed.
                val ssid = if (wifiInfo.supplicantState == SupplicantState.COMPLETED)
                    wifiInfo.ssid else "FINDING INFO ..."

                val typeConnection = getNetworkClass(requireContext())

                val telephonyManager = ApplicationClass.instance
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                var carrierNames: String? = null
                // On multi-SIM devices the comma-separated operator code lists are scanned for the
                // position whose code equals the default SIM's operator code. The name at that
                // position is used. For example, operators "a,b" with simOperator "b" pick the
                // second name. Names come from gsm.operator.alpha, or from gsm.sim.operator.alpha
                // when that is empty.
                if (telephonyManager.phoneCount > 1) {
                    try {
                        val operators =
                            SystemPropertyUtils.splitComma(SystemPropertyUtils.getSystemProperty("gsm.operator.numeric"))
                        val simOperators =
                            SystemPropertyUtils.splitComma(SystemPropertyUtils.getSystemProperty("gsm.sim.operator.numeric"))
                        val operatorAlpha: String? = SystemPropertyUtils.getSystemProperty("gsm.operator.alpha")
                        val carrierAlphas =
                            if (operatorAlpha == null || operatorAlpha.isEmpty()) SystemPropertyUtils.getSystemProperty("gsm.sim.operator.alpha")
                            else operatorAlpha
                        val carrierNameList = SystemPropertyUtils.splitComma(carrierAlphas)
                        val simOperator = telephonyManager.simOperator
                        val len = operators.size.coerceAtMost(simOperators.size)
                        for (i in 0..len) {
                            if (operators[i] == simOperator || simOperators[i] == simOperator) {
                                carrierNames = carrierNameList[i]
                                break
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure here leaves carrierNames null, so the fallback below
                        // applies.
                        e.printStackTrace()
                    }
                }

                // Single-SIM devices and multi-SIM devices with no match use the network operator
                // name.
                if (carrierNames == null) carrierNames = telephonyManager.networkOperatorName
                withContext(Dispatchers.Main) {
                    // Only a "WIFI" result shows the SSID. Mobile, "?" and offline "-" all show
                    // the carrier name.
                    if (typeConnection == "WIFI") {
                        networkName = ssid.trim().replace("\"", "")
                        binding!!.firstScreen.networkName.text = ssid.trim().replace("\"", "")
                    } else {
                        networkName = carrierNames.toString()
                        binding!!.firstScreen.networkName.text = carrierNames.toString()
                    }
                }

                // The loop checks finished before each 100 ms wait, for up to 300 rounds. On
                // timeout it drops the loader and returns without choosing a host. A
                // NullPointerException shows a toast, and other exceptions are printed. Both then
                // fall through to the host search.
                try {
                    // Wait up to 30 seconds for the host list to be loaded
                    var timeCount = 300
                    while (true) {
                        if (serverListLoader?.finished == true) break
                        timeCount--
                        try {
                            delay(100)
                        } catch (e: InterruptedException) {
                        }
                        if (timeCount <= 0) {
                            withContext(Dispatchers.Main) {
                            }
                            serverListLoader = null
                            return@launch
                        }
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        Toast.makeText(requireContext(), "No Connection...", Toast.LENGTH_LONG).show()
                    }
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the scope still ends the coroutine instead of
                    // going on into the host search.
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Pick the closest host whose name is not in the excluded set
                val serverMap = serverListLoader!!.serverMap
                // Each details array holds latitude at 0, longitude at 1, city at 2, country at 4
                // and name at 5, all as strings.
                val serverDetails = serverListLoader!!.serverDetails
                val selfLat = serverListLoader!!.selfLatitude
                val selfLon = serverListLoader!!.selfLongitude
                // distanceTo returns metres, so only a host nearer than this starting value can be
                // chosen. If none is, findServerIndex stays 0.
                var minDistance = 19349458.0
                var findServerIndex = 0
                for (index in serverMap.keys) {
                    // Element 5 of a host's details is its name, the same value shown as
                    // serverName. Names in failedHostNames are skipped.
                    if (!failedHostNames.contains(serverDetails[index]!![5])) {
                        val source = Location("Source")
                        source.latitude = selfLat
                        source.longitude = selfLon
                        val ls = serverDetails[index]!!
                        val dest = Location("Dest")
                        dest.latitude = ls[0].toDouble()
                        dest.longitude = ls[1].toDouble()
                        val distance = source.distanceTo(dest).toDouble()
                        // The comparison is strict, so with equal distances the host met first in
                        // key order is kept. For example, hosts at 5 km and 12 km give the 5 km
                        // one.
                        if (minDistance > distance) {
                            findServerIndex = index
                            minDistance = distance
                        }
                    }
                }
                // This is null when key 0 was never chosen and does not exist, for example when
                // every host is in failedHostNames. That case shows the toast instead.
                val info = serverDetails[findServerIndex]
                if (info != null) {
                    // The fields are written on Main, the same thread on which showReading and the
                    // start button read them.
                    withContext(Dispatchers.Main) {
                        serverName = info[5]
                        hostCity = info[2]
                        hostCountry = info[4]
                        hostAddress = serverMap[findServerIndex]!!
                        binding!!.firstScreen.hostName.text = serverName
                        binding!!.firstScreen.place.text = "$hostCity, $hostCountry"
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            requireContext(),
                            "There was a problem in getting Host Location. Try again later.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Maps the active network to "WIFI", a mobile generation, "?" or "-" when offline
    private fun getNetworkClass(context: Context): String {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info: NetworkInfo? = connectivityManager.activeNetworkInfo
        // No active network, or one that is not connected, gives "-".
        if (info == null || !info.isConnected) return "-"
        if (info.type == ConnectivityManager.TYPE_WIFI) return "WIFI"
        // Any mobile subtype not listed below, and any other network type, gives "?".
        if (info.type == ConnectivityManager.TYPE_MOBILE) {
            // Subtypes are TelephonyManager.NETWORK_TYPE_* values
            return when (info.subtype) {
                1, 2, 4, 7, 11, 16 -> "2G"
                3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> "3G"
                13, 18, 19 -> "4G"
                else -> "?"
            }
        }
        return "?"
    }

    /**
     * onViewCreated runs first and always sets a loader, so on the first show this finds one
     * already set. It starts a new loader only after the poll timeout has cleared the old one.
     */
    override fun onResume() {
        super.onResume()

        if (serverListLoader == null) {
            val builder = ServerListLoader()
            serverListLoader = builder
            builder.start()
        }
    }

    override fun onCallback() {}
    /**
     * The lookup may be launched before the loader is started below. That works because the poll
     * loop rereads serverListLoader on each round and sees the new reference.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Holding either fine or coarse location skips the dialog. Cancel does nothing, so the
        // network and host fields stay unset until permission is granted.
        if (!requireActivity().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
            !requireActivity().hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {

            val builder = MaterialAlertDialogBuilder(requireContext())

            builder.setTitle(com.talvovan.Speed.test.check.android.wifi.R.string.permission_name)
            builder.setMessage(getString(com.talvovan.Speed.test.check.android.wifi.R.string.allow_access_to))

            builder.setPositiveButton(R.string.allow_permission){ _, _ ->
                locationPermissionLauncher.launch(permissions)
            }
            builder.setNegativeButton(R.string.cancel) { _, _ ->

            }
            builder.show()
        } else {
            findSsidAndIp()

        }

        // onViewCreated always starts a new loader and replaces any reference held before, so the poll loop
        // waits on this one.
        val tester = ServerListLoader()
        serverListLoader = tester
        tester.start()

        try {
            // Formats with at most two decimals and drops trailing zeros, so 12.346 becomes
            // "12.35" and 3.0 becomes "3".
            val df = DecimalFormat("#.##")
            binding!!.firstScreen.start.setOnClickListener {
                callbacks?.onSpeedTestStart()
                binding!!.firstScreen.root.visibility = View.GONE
                binding!!.secondScreen.root.visibility = View.VISIBLE
                // The runner reports a phase, a value and whether that phase is finished. Each
                // report goes to showReading with both the formatted text and the raw number.
                speedTestRunner.start(hostAddress) { phase, value, done -> showReading(phase, df.format(value), value, done) }
            }
        } catch (_: Exception) {
        }
        // Besides user taps, showReading clicks this button from code when a host fails, so the
        // same reset path runs in both cases.
        binding!!.backTest.setOnClickListener {
            resetViews()
            binding!!.backTest.visibility = View.GONE
            binding!!.secondScreen.root.visibility = View.GONE
            binding!!.firstScreen.root.visibility = View.VISIBLE
            callbacks?.onSpeedTestReset()
        }

    }

    /**
     * Sets the three readings back to "0" and removes their bars; the gauge is left where it was.
     */
    fun resetViews() {
        binding!!.secondScreen.pingTextView.text = "0"
        binding!!.secondScreen.chartPing.removeAllViews()
        binding!!.secondScreen.downloadTextView.text = "0"
        binding!!.secondScreen.downloadChart.removeAllViews()
        binding!!.secondScreen.uploadTextView.text = "0"
        binding!!.secondScreen.uploadChart.removeAllViews()
    }
    /**
     * This is a piecewise-linear scale with a steeper slope at low speeds. The segments meet at
     * 1→30, 10→90, 30→150, 50→180 and 100→240. For example, 0.5 gives 15, 5 gives 60, 20 gives
     * 120, 40 gives 165 and 75 gives 210; above 100 it stays at 240. Each value is truncated
     * toward zero.
     */
    private fun calculateBarProgress(speedMbps: Double): Int {
        return when {
            speedMbps <= 1 -> (speedMbps * 30).toInt()
            speedMbps <= 10 -> 30 + (speedMbps * 6).toInt()
            speedMbps <= 30 -> 90 + ((speedMbps - 10) * 3).toInt()
            speedMbps <= 50 -> 150 + ((speedMbps - 30) * 1.5).toInt()
            speedMbps <= 100 -> 180 + ((speedMbps - 50) * 1.2).toInt()
            else -> 240
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDate(): String {
        // Day, month and four-digit year, in the default locale.
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        return sdf.format(Calendar.getInstance().time)
    }

    @SuppressLint("SimpleDateFormat")
    fun formatTime(): String {
        // hh is the 12-hour clock, and aaa is the AM/PM marker.
        val sdf = SimpleDateFormat("hh:mm aaa")
        return sdf.format(Calendar.getInstance().time)
    }
    /**
     * Shows one reading of speedTestRunner (): its text, a chart bar and the gauge. A phase's
     * final value is kept, and the final upload saves the record. A host that failed is marked
     * visited, and the nearest other host is looked up. Once the tab has been dropped (another tab
     * was tapped during the run), the rest of the run is dropped too.
     */
    fun showReading(phase: Int, text: String, value: Double, done: Boolean) {
        // Stops here once the fragment is detached, before binding or requireContext could be
        // used.
        if (!isAdded) return
        val screen = binding!!.secondScreen
        // The failed host's name is excluded, the back-button reset runs, and a fresh lookup picks
        // the next nearest host. The user has to press start again.
        if (phase == SpeedTestRunner.FAILED) {
            Toast.makeText(requireContext(), R.string.host_failed, Toast.LENGTH_SHORT).show()
            failedHostNames.add(serverName)
            binding!!.backTest.performClick()
            findSsidAndIp()
            return
        }
        // Every phase other than FAILED is used as an index into these arrays, in the order ping,
        // download, upload.
        arrayOf(screen.pingTextView, screen.downloadTextView, screen.uploadTextView)[phase].text = text
        val chart = arrayOf(screen.chartPing, screen.downloadChart, screen.uploadChart)[phase]
        val bar = View(requireContext())
        bar.setBackgroundResource(R.color.primary)
        // Each reading replaces the previous bar, so a chart shows only the latest value. The
        // width is calculateBarProgress in dp times the density: 20 Mbps gives 120 dp, which is
        // 240 px at density 2.0.
        chart.removeAllViews()
        chart.addView(bar, LinearLayout.LayoutParams((calculateBarProgress(value) * resources.displayMetrics.density).toInt(), ViewGroup.LayoutParams.MATCH_PARENT))
        // Ping does not move the gauge; download and upload do.
        if (phase != SpeedTestRunner.PING) screen.speedView.speedTo(value.toFloat())
        if (!done) return
        when (phase) {
            SpeedTestRunner.PING -> pingResult = text
            SpeedTestRunner.DOWNLOAD -> downloadSpeed = text
            else -> {
                uploadSpeed = text
                // Combines values from earlier phases with the loader's coordinates, so ping and
                // download must finish before upload does. Both chart bars are captured with
                // picture and saved through ImageHelper.
                val record = SpeedTestRecord(formatDate(), formatTime(), downloadSpeed, ImageHelper.saveBitmap(requireContext(), picture(screen.downloadChart)),
                    uploadSpeed, ImageHelper.saveBitmap(requireContext(), picture(screen.uploadChart)), pingResult, networkName, serverName,
                    hostCity, hostCountry, ipAddress, serverListLoader!!.selfLatitude.toString(), serverListLoader!!.selfLongitude.toString())
                viewModel.addRecord(record)
                // The record is also posted to MainActivity.resultData after it is handed to the
                // view model.
                MainActivity.resultData.value = record
                // The back button appears only after the upload phase has finished or a host has
                // failed.
                binding!!.backTest.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap. Width and height are raised to at least 1,
     * because createBitmap throws for a zero size, as with a view that has not been laid out.
     */
    private fun picture(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    companion object {
        const val INIT_MARKER = 0
    }

    /**
     * onSpeedTestStart is called when start is tapped. onSpeedTestReset is called from the back
     * button and from onDestroy.
     */
    interface SpeedFragmentCallbacks {
        fun onSpeedTestStart()
        fun onSpeedTestReset()
    }
}
