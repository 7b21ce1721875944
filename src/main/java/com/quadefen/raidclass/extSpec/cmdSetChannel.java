/*
 * Encodes a set-channel command (code 18) after the cmd header, starting four bytes past ofs.
 * Which of two layouts is used depends on whether an ip array was supplied. Both layouts start
 * with the channel id and type. With ip, a fixed block of constants is followed by the raw ip,
 * mask and gateway bytes. Without it, the data table is written as rows of three longs after a
 * length field.
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class cmdSetChannel extends cmd
{
	/**
	 * Rows for the table layout; each row needs at least three entries, and the array must be
	 * non-null whenever ip is null.
	 */
	int data[][] = null;
	byte ip[];
	byte mask[];
	byte gateway[];
	int type = 0;
	int channelId = 0;

	public cmdSetChannel(int data[][])
	{
		super	(18);
		this.data = data;
	}

	public cmdSetChannel(int type, int channelId, int data[][])
	{
		super	(18);
		this.channelId = channelId;
		this.type = type;
		this.data = data;
	}

	public cmdSetChannel(int type, int channelId, byte[] ip, byte[] mask, byte[] gateway)
	{
		super	(18);
		this.channelId = channelId;
		this.type = type;
		this.data = data;
		this.ip = ip;
		this.mask = mask;
		this.gateway = gateway;
	}

	public cmdSetChannel(int addr, int nBlock, int data[][], int fu)
	{
		super	(18, addr, nBlock);
		this.data = data;
	}

	public cmdSetChannel(int addr, int nBlock,
		int type, int channelId, int data[][])
	{
		super	(18, addr, nBlock);
		this.channelId = channelId;
		this.type = type;
		this.data = data;
	}

	/**
	 * Fixed layout: the length 32 and the constant longs come first, then inMem, mask and gateway
	 * exactly as given. Returns 1 when encoding throws.
	 */
	public int copyByteArray ( byte[] mem, int ofs, byte[] inMem )
	{
		int rtn = 0;
   
   		rtn = super.copyByteArray(mem, ofs);
   		if (rtn == 0)
   		{
   			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			OutputCdataStream os = new OutputCdataStream(bos);
			
			try
			{
				os.writeCChar(channelId);
				os.writeCChar(type);
				os.writeCInt(32);
				os.writeCLong(21);
				os.writeCLong(0xffffffff);
				os.writeCLong(0);
				os.writeCLong(21);
				os.writeCLong(1);
				os.write(inMem);
				os.write(mask);
				os.write(gateway);
				
				byte[] us = bos.toByteArray();
				
				System.arraycopy(us, 0, mem, ofs + 4
					, Math.min(mem.length, us.length));
				
				bos = null;
				os = null;
				us = null;    
			}
			catch (IOException e)
			{
				rtn = 1;
			}

   		}
		return rtn;
	}


	public int copyByteArray(byte[] mem, int ofs)
	{
		// Only the constructor taking byte arrays sets ip, so only it reaches the fixed layout.
		if( ip != null )
			return copyByteArray(mem, ofs, ip);
	
		int rtn = 0;
   
   		rtn = super.copyByteArray(mem, ofs);
   		if (rtn == 0)
   		{
   			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			OutputCdataStream os = new OutputCdataStream(bos);
			
			try
			{
				os.writeCChar(channelId);
				os.writeCChar(type);
				// The length counts 12 per row, so two rows give 24.
				os.writeCInt(12 * data.length);
				for( int i = 0; i < data.length; i++ )
				{
					os.writeCLong(data[i][0]);
					os.writeCLong(data[i][1]);
					os.writeCLong(data[i][2]);
				}
				
				byte[] us = bos.toByteArray();
				
				System.arraycopy(us, 0, mem, ofs + 4
					, Math.min(mem.length, us.length));
				
				bos = null;
				os = null;
				us = null;    
			}
			catch (IOException e)
			{
				rtn = 1;
			}

   		}
		return rtn;
	}

}
