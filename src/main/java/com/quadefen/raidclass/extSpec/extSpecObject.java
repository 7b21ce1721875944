package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.Debug;
import com.quadefen.raidclass.util.parsingTarget;

/**<p>External Specification of command and response.</p>
 * <p>All commands and responses extend this class.</p>
 */
public class extSpecObject implements parsingTarget
{
	/*[ Major protocol revision number; */
	int protocolMajor = 0;
	/*[ Minor protocol revision number; */
	int protocolMinor = 1;

	/**
	 * Field ids used by setByField and getByField; subclasses number their own fields after
	 * FD_LASTID.
	 */
	static final int FD_PMAJOR = 1;
	static final int FD_PMINOR = 2;

	/**
	 * Subclasses should start their field ids above this value.
	 */
	static final int FD_LASTID = FD_PMINOR;
	
	/**<p>Default constructor
	 */
	public extSpecObject()
	{}
	
	/**<p>Constructor and set protocol version
	 */
	public extSpecObject(int major, int minor)
	{
		protocolMajor = major;
		protocolMinor = minor;
	}
	
	/**<p>Set protocol major
	 */
	public void setPMajor(int major)
	{
		protocolMajor = major;
	}

	/**<p>Set protocol minor
	 */
	public void setPMinor(int minor)
	{
		protocolMinor = minor;
	}	
	
	/**<p>Get protocol major.
	 */
	public int getPMajor()
	{
		return protocolMajor;
	}

	/**<p>Get protocol minor.
	 */
	public int getPMinor()
	{
		return protocolMinor;
	}

	/**<p>Set protocol versions.
	 */
	public void setPVersion(int major, int minor)
	{
		protocolMajor = major;
		protocolMinor = minor;
	}

	/**<p>Set protocol versions.
	 */
	public void setPVersion(extSpecObject o)
	{
		protocolMajor = o.protocolMajor;
		protocolMinor = o.protocolMinor;
	}

	/**<p>Each response must overwrite this method,
	 * and return the fields those are declared in
	 */
	public void setByField(int field, int flag)
	{
		// Unknown fields are only logged, not rejected.
		Debug.stdout("Not Support fieldId-" + field);
	}

	/**<p>Each response must overwrite this method,
	 * and return the fields those are declared in
	 */
	public void setByField(int field, long flag)
	{
		Debug.stdout("Not Support fieldId-" + field);
	}

	/**<p>Each response must overwrite this method,
	 * and return the fields those are declared in
	 */
	public void setByField(int field, byte data)
	{
		// Only the byte overload accepts the version fields; a byte is sign-extended, so 0xFF
		// stores -1.
		switch (field)
		{
			case FD_PMAJOR: protocolMajor = data;
				break;
			case FD_PMINOR: protocolMinor = data;
				break;
			default: Debug.stdout("Not Support fieldId-" + field);
				break;
		}
	}

	/**<p>Each response must overwrite this method,
	 * and return the fields those are declared in
	 */
	public void setByField(int field, byte[] flag)
	{
		Debug.stdout("Not Support fieldId-" + field);
	}

	/**<p>Each response must overwrite this method,
	 * and return the fields those are declared in
	 */
	public Object getByField(int field)
	{
		Object obj = null;
		switch (field)
		{
			// Unknown fields return null, so callers must check for it.
			case FD_PMAJOR: obj = (Integer) new Integer(protocolMajor);
				break;
			case FD_PMINOR: obj = (Integer) new Integer(protocolMinor);
				break;
			default: Debug.stdout("Not Support fieldId-" + field);
				break;
		}
		return obj;
	}

	/**<p>Copies the protocol version from the given object
	 */
	public void copyTo(extSpecObject o)
	{
		protocolMajor = o.protocolMajor;
		protocolMinor = o.protocolMinor;
	}
}
