/*
 * Feeds a wheel picker from a list of address models: each row shows the model's name. The
 * constructor builds a parallel list of names once, so indexOf can map a shown name back to its
 * row.
 */
package com.bigkoo.pickerview.adapter;

import com.bigkoo.pickerview.model.AddressModel;

import java.util.ArrayList;
import java.util.List;

public class ModelWheelAdapter<T extends AddressModel> implements WheelAdapter {

    public static final int DEFAULT_LENGTH = 4;
 

    private List<T> items;
    private int length = DEFAULT_LENGTH;
    /**
     * Holds names in the same order as items. It is filled only in the constructor, so later
     * changes to the passed list are not reflected here.
     */
    private List<String> index;

    public ModelWheelAdapter(List<T> objects, int length) {
        this.items = objects;
        this.length = length;
        index = new ArrayList<String>();
        for (int i = 0; i < objects.size(); i++) {
            index.add(objects.get(i).getName());
        }

    }

    public ModelWheelAdapter(List<T> objects) {
        this(objects, DEFAULT_LENGTH);
    }

    @Override
    public Object getItem(int index) {
        // A position out of range gives an empty string instead of throwing.
        if (index >= 0 && index < items.size()) {
            T item =items.get(index);
              return item.getName();
            
        }
        return "";
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(Object o) {
        // With duplicate names the first row wins, and an unknown value gives -1.
        return index.indexOf(o);
    }
   
}
