package com.quadefen.raidclass.util;

public class extMath {

	public extMath() {
	}
	
	/**
	 * True when a is at least lowerb and b at most upperb; the order of a and b is not checked.
	 */
	public static boolean bound( int a, int b, int lowerb, int upperb ) {
		if( b > upperb || a < lowerb ) return false;
		return true;
	}
	
    /**
     * Sorts anA[lo0..hi0] in place, both ends inclusive; hi0 not above lo0 does nothing.
     */
    public static void quickSort( int[] anA, int lo0, int hi0 ){
		int lo = lo0;
		int hi = hi0;
		int mid;
		if ( hi0 > lo0) {
			/* Arbitrarily establishing partition element as the midpoint of
			 * the array.
			 */
			mid = (lo0 + hi0)/2;
			// Pivot is copied by value, so swaps that move anA[mid] do not change it.
			int pivot = anA[mid];
			// loop through the array until indices cross
			while( lo <= hi ) {
			    /* find the first element that is greater than or equal to
			     * the partition element starting from the left Index.
			     */
				while( ( lo < hi0 ) && ( anA[lo] < pivot ) )
				    ++lo;
				// find an element that is smaller than or equal to
				// the partition element starting from the right Index.
				while( ( hi > lo0 ) && ( anA[hi] > pivot ) )
				    --hi;
				
				// if the indexes have not crossed, swap
				if( lo <= hi )
				{
					swap( anA, lo, hi );
					// Stepping both indices after the swap keeps the loop from stalling on values
					// equal to the pivot.
					++lo;
					--hi;
				}
			}
			/* If the right index has not reached the left side of array
			 * must now sort the left partition.
			 */
			if( lo0 < hi )
				quickSort( anA, lo0, hi );
			/* If the left index has not reached the right side of array
			 * must now sort the right partition.
			 */
			if( lo < hi0 )
				quickSort( anA, lo, hi0 );
		}
	}
	
	private static void swap( 	int[] anA, int i, int j ) {
		int T;
		T = anA[i];
		anA[i] = anA[j];
		anA[j] = T;
	}
}
