/*
 * Wraps a byte array stream so callers can read the absolute index and the count consumed since
 * the start offset.
 */
package grm;

import java.io.ByteArrayInputStream;

class NewByteArrayInputStream extends ByteArrayInputStream{
	int offset;
	public NewByteArrayInputStream(byte[] b, int offset, int length){
		super(b,offset,length);
		this.offset = offset;
	}

	/**
	 * Example: offset 4 and 3 bytes read gives pos 7 and distance 3.
	 */
	public int getDistance(){
		return pos - offset;
	}
	public int getPosition(){
		return pos;
	}
}
