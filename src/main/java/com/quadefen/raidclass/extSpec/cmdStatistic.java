/*
 * Encodes get- and set-statistic requests after the cmd header; the low bit of the kind gives code
 * 137 for get and 138 for set. copyByteArray writes the page, then mode and padding when needed,
 * then a data qualifier for gets. Last, an optional parameter object writes the page qualifier and
 * target qualifier seven bytes past ofs, and its return code becomes the method's result.
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class cmdStatistic extends cmd
{
	/**
	 * Always returns 2 without writing anything.
	 */
	class driveAccessStatistic implements cmdStatisticParameter
	{
		public int copyByteArray( byte[] mem, int ofs )
		{
			return 2;
		}
	}

	/**
	 * Parameter the constructors build whenever a target qualifier is given; it writes
	 * pageQualifier at ofs, then lets the target qualifier fill from ofs + 1 and returns that
	 * code, or 3 if encoding throws.
	 */
	class commonStaticParameter implements cmdStatisticParameter
	{
		int pageQualifier = 0;
		StatisticParameterTargetQualifier qualifier = null;
		
		commonStaticParameter(int pageQualifier, StatisticParameterTargetQualifier qualifier)
		{
			this.pageQualifier = pageQualifier;
			this.qualifier = qualifier;
		}
		
		public int copyByteArray( byte[] mem, int ofs )
		{
			int cpIn;
			
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			OutputCdataStream os = new OutputCdataStream(bos);
			
			try
			{
				os.writeCChar(pageQualifier);
				byte[] us = bos.toByteArray();
				
				System.arraycopy(us, 0, mem, ofs
					, Math.min(mem.length-ofs, us.length));
					
				bos = null;
				os = null;
				us = null;

				cpIn = qualifier.copyByteArray( mem, ofs+1 );
			}
			catch (IOException e)
			{
				cpIn = 3;
			}
						
			return cpIn;
		}
	}
	
	interface cmdStatisticParameter
	{
		public int copyByteArray( byte[] mem, int ofs );
	};

	int opKind=0;
	int page=0;
	int mode = 0;
	cmdStatisticParameter parameter = null;
	byte[] dataQualifier = null;
	
	public static final int GET_STATISTIC = 0x00;
	public static final int SET_STATISTIC = 0x01;
	
	public static final int ALL_PAGES = 0x00;
	
	public static final int HOST_PAGE = 0x02;
	public static final int CACHE_PAGE = 0x04;

	public cmdStatistic(
		int kind,
		int page,
		int modeParameter,
		int pageQualifier,
		StatisticParameterTargetQualifier qualifier,
		byte[] dataQualifier)
	{
		// Only the low bit picks the code, so kind 3 yields 138, yet copyByteArray later returns 5
		// for it.
		super(137 + (kind & 0x01) );
		opKind = kind;
		this.page = page;
		mode = modeParameter;
		this.dataQualifier = dataQualifier;
		if( qualifier != null )
			parameter = new commonStaticParameter(pageQualifier, qualifier);
	}
	
	public cmdStatistic(
		int addr, int nBlock,
		int kind,
		int page,
		int modeParameter,
		int pageQualifier,
		StatisticParameterTargetQualifier qualifier,
		byte[] dataQualifier)
	{
		super(137 + (kind & 0x01), addr, nBlock);
		opKind = kind;
		this.page = page;
		mode = modeParameter;
		this.dataQualifier = dataQualifier;
		if( qualifier != null )
			parameter = new commonStaticParameter(pageQualifier, qualifier);
	}

	public int copyByteArray(byte[] buf, int ofs)
	{

		int rtn = 0;
		if( (rtn = super.copyByteArray(buf, ofs)) == 0 )
		{
			if( ! ( 	opKind < 0 || opKind > 0x01 ) )		// OK
			{
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				OutputCdataStream os = new OutputCdataStream(bos);
				
				try
				{
					os.writeCChar(page);
					// Mode and one padding byte follow the page for every set, and for a get only
					// when a parameter exists; a bare get writes just the page.
					if( opKind != GET_STATISTIC || parameter instanceof commonStaticParameter )
					{
						os.writeCChar(mode);
						os.writeCChar(0);		// padding
					}

					if( opKind == GET_STATISTIC )
					{
						if( dataQualifier != null )
						{
							// Padding precedes the data qualifier, and a set never sends the
							// qualifier.
							os.write(0, 9);		// padding
							os.write(dataQualifier);
						}
					}
					
					byte[] us = bos.toByteArray();
					
					System.arraycopy(us, 0, buf, ofs + cmd.sizeof()
						, Math.min(us.length, buf.length - ofs - cmd.sizeof()));
						
					bos = null;
					os = null;
					us = null;
					
					// Runs after the payload copy, so it overwrites any payload bytes from ofs + 7
					// on.
					if( parameter != null )
						rtn = parameter.copyByteArray( buf, ofs + 7 );		// 3 + 4
						
				}
				catch (IOException e)
				{
					rtn = 3;
				}
				
					
			}
			else
			{
				rtn = 5;
			}
		}
   
   		return rtn;

	}



}
