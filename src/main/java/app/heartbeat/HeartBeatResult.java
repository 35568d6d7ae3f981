/*
 * Value holder that pairs a required user agent with a list of used dates. It equals any
 * BaseHeartBeatResult whose getters match.
 */
package app.heartbeat;

import java.util.List;
import java.util.Objects;

public final class HeartBeatResult extends BaseHeartBeatResult {
    public final List<String> usedDates;
    public final String userAgent;

    @Override
    public List<String> getUsedDates() {
        return usedDates;
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BaseHeartBeatResult)) {
            return false;
        }
        BaseHeartBeatResult other = (BaseHeartBeatResult) obj;
        // Unequal unless both the user agent and the date list match.
        if (!this.userAgent.equals(other.getUserAgent()) || !this.usedDates.equals(other.getUsedDates())) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int hashCode = this.userAgent.hashCode();
        // Combines the hash of userAgent with the hash of usedDates using the 1000003 multiplier
        // and XOR.
        return ((hashCode ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("HeartBeatResult{userAgent=");
        builder.append(this.userAgent);
        builder.append(", usedDates=");
        builder.append(this.usedDates);
        builder.append("}");
        return builder.toString();
    }

    public HeartBeatResult(String str, List<String> list) {
        // Only userAgent is null-checked. A null list is stored as is, and equals and hashCode
        // would then throw NullPointerException.
        Objects.requireNonNull(str, "Null userAgent");
        this.userAgent = str;
        this.usedDates = list;
    }
}
