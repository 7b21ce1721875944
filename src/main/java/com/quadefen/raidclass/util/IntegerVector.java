/*
 * Growable list of ints backed by an array, where size counts the used slots and the slots beyond
 * it are spare. put grows the array, shrink trims it to size, and get rejects positions at or past
 * size with IOException.
 */
package com.quadefen.raidclass.util;

import java.io.IOException;

public class IntegerVector {
	int	size;
	int buffer[];
	static final int defaultBufferSize = 20;
	
	void init( int initialSize ) {
		size = 0;
		buffer = new int[initialSize];
	}
	
	public IntegerVector() { init( defaultBufferSize ); }
	public IntegerVector( int initialSize ) { init( initialSize ); }
	
	/**
	 * After trimming, the array length equals size, so the next put grows it again; even at size
	 * 0, bound -1 lets size 0 pass the check and gives a 2-slot array.
	 */
	public void shrink() {
		if( buffer.length > size ) {
			int tmp[];
			tmp = new int[size];
			System.arraycopy( buffer, 0, tmp, 0, size );
			buffer = tmp;
		}
	}
	
	public void put( int data ) {
		int tmp[];
		int bufferBound = buffer.length - 1;
		// Grows while one spare slot still remains, to 2*(size+1) slots: at size 19 with capacity
		// 20 the new capacity is 40.
		if( size >= bufferBound ) {
			tmp = new int[size+1+size+1];
			System.arraycopy( buffer, 0, tmp, 0, size );
			buffer = tmp;
		}
		buffer[size] = data;
		size++;
	}
	
	public int get( int pos ) throws IOException {
		if( pos >= size ) throw new IOException();
		return buffer[pos];
	}
	
	public boolean contains( int data ) {
		for( int i=0;i<size;i++ )
			if( buffer[i] == data ) return true;
		return false;
	}
	
	public int size() {
		return size;
	}
	
	/**
	 * Values 3 and 7 give "IntegerVector::dump-size=2,[3,7]"; an empty vector gives
	 * "IntegerVector::dump-size=0,[]".
	 */
	public String dump() {
		StringBuffer buf = new StringBuffer( "IntegerVector::dump-size=" );
		buf.append( size );
		buf.append(",[");
		for( int i=0; i<size-1; i++ ) {
			buf.append( buffer[i]);
			buf.append(',');
		}
		if( size > 0 ) buf.append( buffer[size-1] );
		buf.append(']');
		return buf.toString();
	}
}
