/*
 * Feeds a wheel picker from price ranges, showing each as its low and high price joined by a
 * hyphen. The labels are precomputed so a shown label can be mapped back to its row.
 */
package com.bigkoo.pickerview.adapter;

import com.bigkoo.pickerview.model.PriceWedModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 金额选择
 */ 
public class PriceWedAdapter implements WheelAdapter {
	

	List<PriceWedModel> items;
	List<String> index;

	public PriceWedAdapter(List<PriceWedModel> items) {
		this.items = items;
		
		index = new ArrayList<String>();
        for (int i = 0; i < items.size(); i++) {
            // Must build the same text as getItem for indexOf to match; for example, low 100 and
            // high 200 give "100-200".
            index.add(items.get(i).getLow_price()+"-"+items.get(i).getHeight_price());
        }
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}

 

	@Override
	public Object getItem(int index) {
 
		if (index >= 0 && index < items.size()) {
			
				return  items.get(index).getLow_price()+"-"+items.get(index).getHeight_price();
			 
		}
		// A position out of range gives an empty string.
		return "";
	}


	@Override
	public int indexOf(Object o) {
		return index.indexOf(o);
	}

 
}
