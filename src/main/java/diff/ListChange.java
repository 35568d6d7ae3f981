/*
 * Feeds DiffUtil two lists of network names where an item is its name, so equal strings count both
 * as the same network and as unchanged content.
 */
package diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * The changes between the old and the new list of network names.
 */
public final class ListChange extends DiffUtil.Callback {
    public final List<String> oldNetworks;
    public final List<String> newNetworks;

    public ListChange(List<String> oldNetworks, List<String> newNetworks) {
        this.oldNetworks = oldNetworks;
        this.newNetworks = newNetworks;
    }

    @Override
    public int getOldListSize() {
        return oldNetworks.size();
    }

    @Override
    public int getNewListSize() {
        return newNetworks.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Entries of the old list must be non-null, since equals is called on them; with duplicate
        // names, such as two "Home" entries, either old one matches either new one.
        return oldNetworks.get(oldItemPosition).equals(newNetworks.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(oldItemPosition, newItemPosition);
    }
}
