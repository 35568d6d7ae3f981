/*
 * Value object for one speed-test result, holding every measurement, network and location field as
 * a non-null string, plus a mutable integer id. The DAO builds these from query rows and sets id
 * afterwards, and the insertion adapter reads the fields back in declaration order. Equality,
 * hashing and the text form cover only the fourteen string fields, so id never affects them.
 */
package data.speedtest;

import hashing.Hashes;

import kotlin.jvm.internal.Intrinsics;

// Defines a data entity representing a speed test record
public final class SpeedTestRecord implements java.io.Serializable {
    public final String date;
    public final String time;
    public final String downloadSpeed;
    public final String downloadSpeedPic;
    public final String uploadSpeed;
    public final String uploadSpeedPic;
    public final String pingValue;
    public final String networkName;
    public final String hostName;
    public final String city;
    public final String country;
    public final String ip;
    public final String latitude;
    public final String longitude;

    /**
     * Starts at 0 and is not a constructor argument. Readers assign it after construction, and
     * inserting a record whose id is 0 stores NULL for the id column through the adapter's nullif.
     */
    public int id;

    /**
     * Every argument is checked before any field is set, so a null in any position throws and no
     * partly built record is produced.
     */
    public SpeedTestRecord(String date, String time, String downloadSpeed, String downloadSpeedPic, String uploadSpeed, String uploadSpeedPic, String pingValue, String networkName, String hostName, String city, String country, String ip, String latitude, String longitude) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(downloadSpeed, "downloadSpeed");
        Intrinsics.checkNotNullParameter(downloadSpeedPic, "downloadSpeedPic");
        Intrinsics.checkNotNullParameter(uploadSpeed, "uploadSpeed");
        Intrinsics.checkNotNullParameter(uploadSpeedPic, "uploadSpeedPic");
        Intrinsics.checkNotNullParameter(pingValue, "pingValue");
        Intrinsics.checkNotNullParameter(networkName, "networkName");
        Intrinsics.checkNotNullParameter(hostName, "hostName");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(longitude, "longitude");

        this.date = date;
        this.time = time;
        this.downloadSpeed = downloadSpeed;
        this.downloadSpeedPic = downloadSpeedPic;
        this.uploadSpeed = uploadSpeed;
        this.uploadSpeedPic = uploadSpeedPic;
        this.pingValue = pingValue;
        this.networkName = networkName;
        this.hostName = hostName;
        this.city = city;
        this.country = country;
        this.ip = ip;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Starts from date's hash times 31, folds each later field through Hashes.mix with factor 31
     * in declaration order, and adds longitude's hash last. id is left out, matching equals, so
     * two records that differ only in id get the same hash.
     */
    @Override
    public final int hashCode() {
        int result = this.date.hashCode() * 31;
        result = Hashes.mix(this.time, result, 31);
        result = Hashes.mix(this.downloadSpeed, result, 31);
        result = Hashes.mix(this.downloadSpeedPic, result, 31);
        result = Hashes.mix(this.uploadSpeed, result, 31);
        result = Hashes.mix(this.uploadSpeedPic, result, 31);
        result = Hashes.mix(this.pingValue, result, 31);
        result = Hashes.mix(this.networkName, result, 31);
        result = Hashes.mix(this.hostName, result, 31);
        result = Hashes.mix(this.city, result, 31);
        result = Hashes.mix(this.country, result, 31);
        result = Hashes.mix(this.ip, result, 31);
        result = Hashes.mix(this.latitude, result, 31);
        return this.longitude.hashCode() + result;
    }

    /**
     * Compares the fourteen string fields one by one in declaration order and stops at the first
     * mismatch. id is ignored, so a saved record and an unsaved copy with id 0 compare equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof SpeedTestRecord)) {
            return false;
        }
        SpeedTestRecord speedTestRecord = (SpeedTestRecord) other;
        if (!Intrinsics.areEqual(this.date, speedTestRecord.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, speedTestRecord.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadSpeed, speedTestRecord.downloadSpeed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadSpeedPic, speedTestRecord.downloadSpeedPic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uploadSpeed, speedTestRecord.uploadSpeed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uploadSpeedPic, speedTestRecord.uploadSpeedPic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pingValue, speedTestRecord.pingValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkName, speedTestRecord.networkName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hostName, speedTestRecord.hostName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, speedTestRecord.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, speedTestRecord.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ip, speedTestRecord.ip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latitude, speedTestRecord.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitude, speedTestRecord.longitude)) {
            return false;
        }
        return true;
    }

    /**
     * Lists the fields in declaration order as name=value pairs. For date d and time t the text
     * begins "SpeedTestRecord(date=d, time=t, " and ends with ")". id is not printed.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SpeedTestRecord(date=");
        sb.append(this.date);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", downloadSpeed=");
        sb.append(this.downloadSpeed);
        sb.append(", downloadSpeedPic=");
        sb.append(this.downloadSpeedPic);
        sb.append(", uploadSpeed=");
        sb.append(this.uploadSpeed);
        sb.append(", uploadSpeedPic=");
        sb.append(this.uploadSpeedPic);
        sb.append(", pingValue=");
        sb.append(this.pingValue);
        sb.append(", networkName=");
        sb.append(this.networkName);
        sb.append(", hostName=");
        sb.append(this.hostName);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", ip=");
        sb.append(this.ip);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(')');
        return sb.toString();
    }
}
