/*
 * Keeps list items in natural order so that lookups and insertions can use binary search, which
 * requires the items to be mutually Comparable. setItems and sortItems change the contents without
 * firing any list events.
 */
package com.tf.nspeller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * A list model with sorted contents.
 */
class SortedListModel extends AbstractListModel {
    private List items;
    private final WordListDialog owner;

    SortedListModel(WordListDialog owner) {
        this.owner = owner;
        items = new ArrayList();
    }

    List getItems() {
        return items;
    }

    void setItems(List items) {
        this.items = items;
    }

    Object[] toArray() {
        return items.toArray();
    }

    void sortItems() {
        Collections.sort(items);
    }

    /**
     * The result is valid only while the list is sorted; for a missing item it is negative, namely
     * -(insertion point) - 1.
     */
    int indexOf(Object o) {
        return Collections.binarySearch(items, o);
    }

    public int getSize() {
        return items.size();
    }

    public Object getElementAt(int i) {
        return items.get(i);
    }

    public void addSorted(Object o) {
        int srchResult = Collections.binarySearch(items, o);
        if (srchResult >= 0)
            return;

        // A miss returns -(insertion point) - 1, so a search result of -3 gives index 2; an item
        // already present returns early and is not added twice.
        int insertionPoint = -srchResult - 1;
        items.add(insertionPoint, o);
        fireIntervalAdded(this, insertionPoint, insertionPoint);
    }

    public void removeItem(Object o) {
        int index = items.indexOf(o);
        if (items.remove(o))
            fireIntervalRemoved(this, index, index);
    }

}
