/*
 * Holds the common reply fields (qualifier, command set and code, status, sub-status) plus a
 * descriptor, a sequence number and a raw-data index. These are filled one field at a time through
 * setByField, using bit-flag field ids, and read back through getByField or the getters. The int
 * and byte overloads of setByField each accept a different subset of ids. An id the chosen
 * overload does not handle is only logged through Debug.stdout and leaves the object unchanged.
 */
package com.quadefen.raidclass.safte;

import com.quadefen.raidclass.Debug;
import com.quadefen.raidclass.extSpec.extSpecObject;

public class SAFTEResponse extends extSpecObject {
    int rawDataIndex = 0;
    
    /**
     * A value of -1 in descriptor or sequenceNumber means it is not yet set.
     */
    int descriptor = -1;
    int sequenceNumber = -1;

    int cmdQualifier = 0;
    int cmdSet = 0;
    int cmdCode = 0;
    int status = 0;
    int subStatus = 0;
    
    static final int FD_FIRST         = 0x01;
    static final int FD_CMDQUALIFIER  = FD_FIRST;    
    static final int FD_CMDSET        = FD_FIRST << 1;
    static final int FD_CMDCODE       = FD_FIRST << 2;
    static final int FD_STATUS        = FD_FIRST << 3;
    static final int FD_SUBSTATUS     = FD_FIRST << 4;
    
    /**
     * Equals FD_SUBSTATUS (0x10), so subclasses start their own ids at FD_LAST << 1 to keep each
     * id a distinct bit.
     */
    static final int FD_LAST          = FD_FIRST << 4;

    public void setByField(int fieldId, int data) {
        switch (fieldId) {
            case FD_CMDQUALIFIER:
                cmdQualifier = data;
                break;
            case FD_STATUS:
                status = data;
                break;
            case FD_SUBSTATUS:
                subStatus = data;
                break;
            default:
            	Debug.stdout("SAFTE Reponse Not support field Id ".concat(String.valueOf(fieldId)));
        }
    }
    
    /**
     * The command set and code are accepted only through this byte overload; passing them as an
     * int falls to the logging default.
     */
    public void setByField(int fieldId, byte data) {
        switch (fieldId) {
            case FD_CMDSET:
                cmdSet = data;
                break;
            case FD_CMDCODE:
                cmdCode = data;
                break;
            default:
            	Debug.stdout("SAFTE Reponse Not support field Id ".concat(String.valueOf(fieldId)));
        }
    }
    
    /**
     * No byte-array field exists here, so every id is only logged.
     */
    public void setByField(int fieldId, byte[] data) {
        Debug.stdout("SAFTE Reponse Not support field Id ".concat(String.valueOf(fieldId)));
    }

    /**
     * Returns the value boxed as an Integer, or null after logging for an id outside the five
     * header fields.
     */
    public Object getByField(int fieldId) {
        Object obj = null;
        switch (fieldId) {
            case FD_CMDQUALIFIER:
                obj = new Integer(cmdQualifier);
                break;
            case FD_CMDSET:
                obj = new Integer(cmdSet);
                break;
            case FD_CMDCODE:
                obj = new Integer(cmdCode);
                break;
            case FD_STATUS:
                obj = new Integer(status);
                break;
            case FD_SUBSTATUS:
                obj = new Integer(subStatus);
                break;
            default:
            	Debug.stdout("SAFTE Reponse Not support field Id ".concat(String.valueOf(fieldId)));
        }
        return obj;
    }
    
    public void setDescriptorAndSequenceNumber(int descriptor, int sequenceNumber)
    {    	
    	this.descriptor = descriptor;
    	this.sequenceNumber = sequenceNumber;
    }
    
    public int getDescriptor()
    {
    	return descriptor;
    }    
    public int getSequenceNumber()
    {    	
    	return sequenceNumber;
    }
    
    public int getStatus()
    {
        return status;
    }
    
    public int getSubStatus()
    {
        return subStatus;
    }
    
    /**
     * True only when both values differ from -1.
     */
    public boolean IsSetDescriptorAndSequenceNumber()
    {
    	boolean result = false;
    	if (descriptor != -1 && sequenceNumber != -1)
    		result = true;
    	
    	return result;
    }
    public void setRawDataIndex(int rawDataIndex)
    {
        this.rawDataIndex = rawDataIndex;
        
    }
    
    public int getRawDataIndex()
    {
        return rawDataIndex;
    }
}
