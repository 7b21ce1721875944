/*
 * Serializes a get-controller request into a caller-supplied byte array, with the layout chosen by
 * the inherited protocol version. copyByteArray dispatches to rule0 or rule1. Both start from
 * rule, which opens a fresh stream and writes the protocol major, minor and opcode. rule1 then
 * appends the page-version pair, page and subpage, plus the port index for page 1 subpage 1. Page,
 * page version and port index must be set before copyByteArray is called.
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public
class cmdGetController extends cmd
{
	int paMajor = 0, paMinor = 0;
	int page = 0, subpage = 0;
	int portIndex = 0;

	ByteArrayOutputStream bs;
	OutputCdataStream out;

	public
	cmdGetController()
	{
		super(1);
	}

	public
	cmdGetController(int major, int minor)
	{
		super(1);
		setPage(major, minor);
	}

	public
	cmdGetController(int major, int minor, int pa_major, int pa_minor)
	{
		super(1, major, minor);
		setPage(page, subpage);
		setPageVersion(pa_major, pa_minor);
	}

	public void
	setPage(int major, int minor)
	{
		page = major;
		subpage = minor;
	}

	public void
	setPageVersion(int major, int minor)
	{
		paMajor = major; paMinor = minor;
	}

	public int
	getPortIndex()
	{
		return portIndex;
	}

	public void
	setPortIndex(int idx)
	{
		portIndex = idx;
	}

	public int
	copyByteArray(byte data[])
	{
		// 5 is returned unchanged when the protocol version is neither 0.0 nor 0.1, and nothing is
		// written to data in that case.
		int ret = 5;

		try
		{
			if ( protocolMajor == 0 && protocolMinor == 0 )
				ret = rule0(data);
			else if ( protocolMajor == 0 && protocolMinor == 1 )
				ret = rule1(data);
		}
		catch ( IOException e )
		{
			ret = 3;
		}

		return ret;
	}

	private void
	rule()
		throws IOException
	{
		// A new stream on every call keeps bytes from an earlier serialization out of this one.
		bs = new ByteArrayOutputStream();
		out = new OutputCdataStream(bs);
		out.writeCChar(protocolMajor);
		out.writeCChar(protocolMinor);
		out.writeCInt(opCode);
	}

	private int
	rule0(byte data[])
		throws IOException
	{
		int ret = 0;

		try
		{
			rule();
			// Exactly data.length bytes are copied, so data must not be longer than what was
			// written.
			System.arraycopy(bs.toByteArray(), 0, data, 0, data.length);
			bs = null; out = null;
		}
		catch ( IOException e )
		{
			ret = 1;
		}

		return ret;
	}

	private int
	rule1(byte data[])
	{
		int ret = 0;

		try
		{
			rule();
			out.writeCChar(paMajor);
			out.writeCChar(paMinor);

			out.writeCChar(page);
			out.writeCChar(subpage);
			// Only page 1 subpage 1 carries the port index, and it is followed by three zero
			// bytes.
			if ( page == 1 && subpage == 1 )
			{
				out.writeCChar(portIndex); out.write(0, 3);
			}
			System.arraycopy(bs.toByteArray(), 0, data, 0, data.length);
			bs = null; out = null;
		}
		catch ( IOException e )
		{
			ret = 1;
		}

		return ret;
	}
}
