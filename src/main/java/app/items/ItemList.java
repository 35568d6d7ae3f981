/*
 * Wraps a list of Item as given, without copying it.
 */
package app.items;

import androidx.annotation.RecentlyNonNull;

import app.model.Item;

import java.util.List;

public final class ItemList {

   public final List<Item> items;

    public ItemList(@RecentlyNonNull List list) {
        this.items = list;
    }

}
