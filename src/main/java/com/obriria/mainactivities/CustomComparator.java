package com.obriria.mainactivities;

import java.util.Comparator;

public class CustomComparator implements Comparator<AppInfo> {
	   /**
	    * Compares the data objects
	    * @param o1 AppInfo
	    * @param o2 AppInfo
	    * @return int
	    */
		@Override
		public int compare(AppInfo o1, AppInfo o2) {
			
			// Case-sensitive natural String order; a null app name throws.
			return o1.getAppname().compareTo(o2.getAppname());
		}
	}
