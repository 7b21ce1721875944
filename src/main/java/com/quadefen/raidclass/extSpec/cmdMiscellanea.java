/*
 * Encodes a miscellaneous command into a caller's buffer. The inherited cmd header is written
 * first. Then the operation code op follows at ofs + cmd.sizeof() with padding, and so does op1
 * when it is set. Subclasses call the two-argument copyByteArray first, then append their own
 * fields at ofs + sizeof().
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**<p>Miscellaneous operation command<p>*/
public class cmdMiscellanea extends cmd
{
	/**
	 * Operation code, which every constructor sets; it is always the first field after the header.
	 */
	int op=0;
	/**
	 * Second operation code; zero means the shorter single-code layout is written.
	 */
	int op1=0;

	/**
	 * @param iop
	 */
	public cmdMiscellanea(int iop)
	{
		super(8);
		setOp(iop);
	}

	/**
	 * @param iop
	 * @param addr
	 * @param numOfBlock
	 */
	public cmdMiscellanea(int iop, int addr, int numOfBlock)
	{
		super(8, addr, numOfBlock);
		setOp(iop);
	}
	
	/**
	 * @param iop
	 * @param iop1
	 * @param addr
	 * @param numOfBlock
	 */
	public cmdMiscellanea(int iop, int iop1, int addr, int numOfBlock)
	{
		super(8, addr, numOfBlock);
		setOp(iop, iop1);
	}
	
	public void setOp(int iop)
	{
		op = iop;
	}
	
	public void setOp(int iop, int iop1)
	{
		op = iop;
		op1 = iop1;
	}
	
	/**
	 * Writes the two-code layout with op1p, whatever the op1 field holds. It returns the header's
	 * nonzero result unchanged, or 3 when encoding throws.
	 */
	public int copyByteArray(byte[] mem, int ofs, int op1p)
	{
		int rtn = 0;
   
   		rtn = super.copyByteArray(mem, ofs);
   		if (rtn == 0)
   		{
   			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			OutputCdataStream os = new OutputCdataStream(bos);
			
			try
			{
				os.writeCChar(op);
				os.write(0, 3);		// padding
				os.writeCChar(op1p);
				os.write(0, 3);		// padding
				
				byte[] us = bos.toByteArray();
				
				System.arraycopy(us, 0, mem, ofs + cmd.sizeof()
					, Math.min(mem.length, us.length));
					
				bos = null;
				os = null;
				us = null;
					
			}
			catch (IOException e)
			{
				rtn = 3;
			}
   		}
		return rtn;
	}

	
	public int copyByteArray(byte[] mem, int ofs)
	{
		int rtn = 0;
   		
   		// A zero op1 selects the layout without the second code and its padding.
   		if( op1 != 0 )
   			rtn = copyByteArray( mem, ofs, op1 );
   		else
   		{
	   		rtn = super.copyByteArray(mem, ofs);
	   		if (rtn == 0)
	   		{
	   			ByteArrayOutputStream bos = new ByteArrayOutputStream();
				OutputCdataStream os = new OutputCdataStream(bos);
				
				try
				{
					os.writeCChar(op);
					os.write(0, 3);		// padding
					
					byte[] us = bos.toByteArray();
					
					System.arraycopy(us, 0, mem, ofs + cmd.sizeof()
						, Math.min(mem.length, us.length));
						
					bos = null;
					os = null;
					us = null;
						
				}
				catch (IOException e)
				{
					rtn = 3;
				}
	   		}
   		}
		return rtn;
	}

	public int copyByteArray(byte[] mem)
	{
		// Dispatches dynamically, so on a subclass this reaches that subclass's two-argument
		// override.
		return copyByteArray(mem, 0);
	}
	
	/**
	 * Offset past the header and op block, where the password and restore-default subclasses place
	 * their own fields.
	 */
	static public int sizeof()
	{
		return 8;
	}
}
