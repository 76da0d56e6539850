/*
 * Holds a replaceable array of arbitrary objects for a JList; setItems swaps in the whole array
 * and fires one change event spanning the new range.
 */
package com.tf.nspeller;

import javax.swing.AbstractListModel;

class ObjectListModel extends AbstractListModel {

    Object items[];
    private final DialogOwner owner;

    ObjectListModel(DialogOwner owner) {
        this.owner = owner;
        items = new Object[0];
    }

    public Object getElementAt(int i) {
        return items[i];
    }

    public int getSize() {
        return items.length;
    }

    public void setItems(Object items[]) {
        this.items = items;
        fireContentsChanged(this, 0, this.items.length - 1);
    }

}
