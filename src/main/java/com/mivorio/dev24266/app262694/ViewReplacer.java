/*
 * Swaps a view for a newly inflated layout at the same child index of its parent and returns the
 * new view. It returns null if the view is null or no inflater is available.
 */
package com.mivorio.dev24266.app262694;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewReplacer {
    public static View replaceView(View view, int layoutResId) {
    	View viewReplacement = null;
    	
    	if (view != null) {
    		final LayoutInflater inflater = (LayoutInflater)view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    		if (inflater != null) {
    		    
    		    // The view must already have a ViewGroup parent. Inflating against that parent
    		    // with attachToRoot false gives the new view the parent's layout params, and
    		    // adding at the saved index keeps sibling order.
    		    final ViewGroup parent = (ViewGroup)view.getParent();
    		    final int index = parent.indexOfChild(view); 		        
    		    parent.removeView(view);
    		    final View replacement = inflater.inflate(layoutResId, parent, false);    		        
    		    parent.addView(replacement, index);
    		    viewReplacement = replacement;
    		}
    	}
    	
    	return viewReplacement;
    }
}
