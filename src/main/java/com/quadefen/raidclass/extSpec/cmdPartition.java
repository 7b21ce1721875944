/*
 * Builds a partition command whose code passed to cmd is 65 plus the kind. Partitions are
 * collected through addPartition. copyByteArray writes the cmd header, then, four bytes past ofs,
 * the logical id and, only for kind 1, the partition count and offset/size pairs.
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class cmdPartition extends cmd
{
	byte opKind;
	byte partitionCount=0;
	int logicalId;
	
	int offsetArray[] = null;
	int sizeArray[] = null;

	public cmdPartition(int kind, int lid)
	{
		super(65+kind);
		opKind = (byte) kind;
		logicalId = lid;
	}
	
	public void addPartition(int o, int s)
	{
		// The arrays are allocated on the first call and hold 32 entries, so a 33rd call throws
		// ArrayIndexOutOfBoundsException.
		if( partitionCount == 0 )
			{
			offsetArray = new int[32];
			sizeArray = new int[32];
			}
		offsetArray[partitionCount] = o;
		sizeArray[partitionCount] = s;
		partitionCount++;
	}
	
	
	public int copyByteArray(byte[] buf, int ofs)
	{
		int rtn = 0;
		
		rtn = super.copyByteArray(buf, ofs);
		if( rtn == 0 )
		{
			ByteArrayOutputStream  bos = new ByteArrayOutputStream();
			OutputCdataStream output = new OutputCdataStream(bos);
			
			try
			{
				output.writeCLong(logicalId);
				
				// Other kinds send only the logical id. For example, kind 1 with two partitions
				// writes the id, count 2, padding, then o0, s0, o1, s1.
				if( opKind == 1 )
				{
					output.writeCChar(partitionCount);
					output.write(0, 3);	// field padded
					if( partitionCount != 0 )
					{
						for( int i = 0; i < partitionCount; i++ )
						{
							output.writeCLong(offsetArray[i]);
							output.writeCLong(sizeArray[i]);
						}					
					}
				}
				
				byte[] us = bos.toByteArray();
				
				
				
				System.arraycopy(us, 0, buf, ofs+4, Math.min(buf.length, us.length));
				
				bos = null;
				output = null;
				us = null;
			} 
			catch (IOException e)
			{
				rtn = 3;
			}
		}
		return rtn;
	}

	public int copyByteArray(byte[] buf)
	{
		return copyByteArray(buf, 0);
	}
}
