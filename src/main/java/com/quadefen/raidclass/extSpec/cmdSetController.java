/*
 * Encodes a set-controller command (code 0x02). The page version, page and subpage come first.
 * Next comes either the parameter length with its blocks or, when that length is zero, two zero
 * lengths and a data index. The payload is encoded before the cmd header is written into mem, then
 * copied four bytes past ofs. The setters only store values, so they must be called before
 * copyByteArray.
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class cmdSetController extends cmd
{
	int paMajor=0;			/* raw data: uint8 */
	int paMinor=0;			/* raw data: uint8 */
	int page=0;				/* raw data: uint8 */
	int subpage=0;	  		/* raw data: uint8 */
	Object specificParameter =null;	/* of page/subpage */
	int parameterLen=0;
	Object dataBlock=null;			/* data block */
								/* only supported if parameterLen != 0 */
	int dataBlockLen=0;

	int dataIndex=0;			/* valid, if parameterLen == 0 */
	public static final int OP_CODE = 0x02;

	private void writeParameter(OutputCdataStream os)
	{
		
	}
	
	private void writeDataBlock(OutputCdataStream os)
	{
		
	}
	
	public cmdSetController()
	{
		super(cmdSetController.OP_CODE);
	}
	

	public cmdSetController(int page, int subpage)
	{
		super(cmdSetController.OP_CODE);
		setPage(page, subpage);
	}

	public cmdSetController(int addr, int numOfBlock, int page, int subpage)
	{
		super(cmdSetController.OP_CODE, addr, numOfBlock);
		setPage(page, subpage);
	}

	/**
	 * pal is stored as parameterLen, so a non-zero value makes copyByteArray take the parameter
	 * path.
	 */
	public void setParametersAndDataBlock(Object o, int pal
		, Object db, int dbl)
	{
		specificParameter = o;
		parameterLen = pal;
		dataBlock = db;
		dataBlockLen = dbl;
		dataIndex	= 0;
	}

	/**
	 * Leaves parameterLen as it was, so dataIndex is only sent while parameterLen is still zero.
	 */
	public void setParametersAndDataBlock(
		Object o, int pal, int dataIndex)
	{
		specificParameter = o;
		dataBlock = null;
		dataBlockLen = 0;
		this.dataIndex	= dataIndex;
	}

	public void setPage(int i1, int i2)
	{
		page = i1;
		subpage = i2;
	}

	public void setPageVersion(int i1, int i2)
	{
		paMajor = i1;
		paMinor = i2;
	}

	public int copyByteArray(byte[] mem, int ofs)
	{
		int rtn;
   
   		{
   			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			OutputCdataStream os = new OutputCdataStream(bos);
			
			try
			{
				os.writeCChar(paMajor);
				os.writeCChar(paMinor);
				os.writeCChar(page);
				os.writeCChar(subpage);
				
				// A non-zero length takes the parameter path, and dataIndex is not sent.
				if( parameterLen != 0 )
				{
					writeParameter(os);
					os.writeCInt(parameterLen);
					writeDataBlock(os);
				}
				else
				{
					os.writeCInt(parameterLen);
					os.writeCInt(0);		// dataBlockLen
					os.writeCLong(dataIndex);
				}
				
				// The result is 0 unless encoding throws, in which case it is 3; the header call's
				// result does not change it.
				rtn = 0;
				super.copyByteArray(mem, ofs);
				
				byte[] us = bos.toByteArray();
				
				System.arraycopy(us, 0, mem, ofs + 4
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
	
	public int copyByteArray(byte[] mem)
	{
		return copyByteArray(mem, 0);
	}

}
