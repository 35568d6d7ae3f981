package observers;

import androidx.lifecycle.Observer;

import data.speedtest.SpeedTestRecord;

import databinding.ResultBinding;

import ui.result.ResultFragment;

/**
 * Shows the latest speed test result at the top of the result tab; until a test has run, the
 * panel stays as the layout has it.
 */
public final class LatestResultObserver implements Observer<SpeedTestRecord> {
    public final ResultFragment fragment;

    public LatestResultObserver(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SpeedTestRecord record) {
        ResultBinding binding = fragment.getBinding();
        if (record == null || binding == null) {
            return;
        }
        binding.dateTime.setText(record.date + " " + record.time);
        binding.hostName.setText(record.hostName);
        binding.place.setText(record.city + ", " + record.country);
        binding.downloadTextView.setText(record.downloadSpeed);
        binding.uploadTextView.setText(record.uploadSpeed);
        binding.pingTextView.setText(record.pingValue);
        binding.wifiName.setText(record.networkName);
        binding.userIp.setText(record.ip);
        binding.userLatLong.setText(record.latitude + ", " + record.longitude);
    }
}
