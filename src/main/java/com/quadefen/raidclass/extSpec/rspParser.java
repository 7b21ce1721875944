/*
 * Decodes one raw response package in two passes over the same bytes. A parsing agent built from
 * the header's own pattern fills an rsp, and a second agent built from the caller's pattern, start
 * offset and size fills the response object. run drives both, decoding the data only when the
 * header status is not negative and then handing the header to the response object through
 * setPVersion. The response object must be an extSpecObject, because init casts it.
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.util.parsingAgent;
import com.quadefen.raidclass.util.parsingTarget;

import java.io.IOException;

public class rspParser{
    rsp  responseHeader     = null;
    extSpecObject 	extObject 		= null;
    parsingAgent    headerAgent     ;
    parsingAgent    dataAgent       ;

    private void init(
            byte[]          rawPackage,
            int             lenOfUserOutput,
            int             sizeOfUserOutput,
            int[][]         requestPattern,
            parsingTarget   responseObject ) {

        headerAgent     = new parsingAgent(rawPackage, responseHeader.getPattern(), responseHeader);
        dataAgent       = new parsingAgent(rawPackage,   lenOfUserOutput, sizeOfUserOutput,
                                          requestPattern, responseObject);
        extObject       = (extSpecObject)responseObject;
    }

    private void init(
            byte[]          rawPackage,
            int             lenOfUserOutput,
            int             sizeOfUserOutput,
            rsp		    	responseHeader,
            int[][]         requestPattern,
            parsingTarget   responseObject) {

        this.responseHeader = responseHeader;
        headerAgent     = new parsingAgent(rawPackage, responseHeader.getPattern(), responseHeader);
        dataAgent       = new parsingAgent(rawPackage, lenOfUserOutput, sizeOfUserOutput,
                                          requestPattern, responseObject);
        extObject       = (extSpecObject)responseObject;
    }

    /*
     * data follows right behind the response header
     * @param   rawPackage  :   raw data get from channel
     * @param   requestPattern: data pattern
     * @param   responseObject  :   object to save result of parsing
     */
    public rspParser(
            byte[] rawPackage,
            int[][] requestPattern,
            parsingTarget responseObject ) {
        // responseHeader must be set before init, because init asks it for its pattern.
        responseHeader  = new rspGeneral();

        // With data right behind the header, the data region starts at rsp.sizeof() and runs to
        // the end. If that size were 16, a 64-byte package would give offset 16 and size 48.
        int offset = rsp.sizeof();
        init(
            rawPackage, offset,
            rawPackage.length - offset,
            requestPattern, responseObject );
    }

    /*
     * @param   rawPackage  :   raw data get from channel
     * @param   lenOfUserOutput :   request header length
     * @param   sizeOfUserOutput    :   data size got from client
     * @param   requestPattern: data pattern
     * @param   responseObject  :   object to save result of parsing
     */
    public rspParser(
            byte[] rawPackage,
            int lenOfUserOutput,
            int sizeOfUserOutput,
            int[][] requestPattern,
            parsingTarget responseObject 
        )
    {
        responseHeader  = new rspGeneral();

        init( rawPackage, lenOfUserOutput, sizeOfUserOutput,
              requestPattern, responseObject );
    }

    public rspParser(
            byte[] rawPackage,
            int lenOfUserOutput,
            int sizeOfUserOutput,
            rsp    responseHeader,
            int[][] requestPattern,
            parsingTarget responseObject )
    {
        // The caller's header replaces the default rspGeneral, so any rsp subclass, such as
        // rspGetController, can decode the header.
        init( rawPackage, lenOfUserOutput, sizeOfUserOutput,
              responseHeader, requestPattern, responseObject );
    }

    public void run() throws IOException {
        headerAgent.run();
        // On a negative status the response object is left as it was, and setPVersion runs only
        // after the data pass.
        if ( responseHeader.getStatus() >= 0) {
            dataAgent.run();
            extObject.setPVersion( responseHeader );
        }
    }

    /**
     * The header status is only decoded once run has been called.
     */
    public int getRspStatus()
    {
        return responseHeader.getStatus();
    }
}
