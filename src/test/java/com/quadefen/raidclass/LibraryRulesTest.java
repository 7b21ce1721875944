/*
 * Checks byte-level rules of the library without a server: the layout and CRC of a lock request,
 * reply parsing against a field pattern, the text for SES status bits and power-supply events, and
 * the encoding of requests that leave out optional parts. Each test builds bytes or objects
 * directly and reads them back little-endian through ByteBuffer.
 */
package com.quadefen.raidclass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadefen.raidclass.event.ControllerEvent;
import com.quadefen.raidclass.event.GeneralizedTargetEvent;
import com.quadefen.raidclass.extSpec.cmdLogicalDrive;
import com.quadefen.raidclass.extSpec.cmdMap;
import com.quadefen.raidclass.extSpec.extSpecObject;
import com.quadefen.raidclass.extSpec.rspParser;
import com.quadefen.raidclass.message.IftMessageManager;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.CRC32;
import org.junit.jupiter.api.Test;

class LibraryRulesTest {

    @Test
    void requestHeaderAndCrc() throws Exception {
        byte[] buf = new byte[52];
        // The arguments 77 and 5 land as ints at offsets 12 and 40, next to fixed header shorts at
        // offsets 0, 2 and 4.
        new IftMessageManager().createLockMessage(buf, 52, 77, 5, 0);
        ByteBuffer b = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals((short) 0xAEFA, b.getShort(0));
        assertEquals(40, b.getShort(2));
        assertEquals(54, b.getShort(4));
        assertEquals(77, b.getInt(12));
        assertEquals(8, b.getInt(20));
        assertEquals(5, b.getInt(40));
        // The CRC-32 of bytes 0 to 47 is stored as a little-endian int in the last four bytes, 48
        // to 51, of the 52-byte request.
        CRC32 crc = new CRC32();
        crc.update(buf, 0, 48);
        assertEquals((int) crc.getValue(), b.getInt(48));
    }

    /** One byte field and one 2-byte field after the general header. */
    static class Body extends extSpecObject {
        /**
         * Each row begins with the field offset, 4 or 8, that the parser hands back to setByField
         * as the field number.
         */
        static final int[][] PATTERN = {{4, 1, 0}, {8, 0, 0}};
        /**
         * -9 marks a field that was never set, so the refused reply can prove the body was left
         * alone.
         */
        int a = -9, b = -9;
        /**
         * Other byte fields go to the superclass's setByField.
         */
        public void setByField(int field, byte v) { if (field == 4) a = v; else super.setByField(field, v); }
        public void setByField(int field, int v) { if (field == 8) b = v; }
    }

    @Test
    void replyParsedThroughGeneralHeader() throws Exception {
        // Bytes 0 and 1 read back as the major and minor numbers, byte 8 as field a, and bytes 9
        // and 10 as 0x1234, low byte first.
        byte[] ok = {3, 4, 49, 0, 0, 0, 0, 0, 7, 0x34, 0x12};
        Body body = new Body();
        rspParser p = new rspParser(ok, Body.PATTERN, body);
        p.run();
        assertEquals(0, p.getRspStatus());
        assertEquals(7, body.a);
        assertEquals(0x1234, body.b);
        assertEquals(3, body.getPMajor());
        assertEquals(4, body.getPMinor());

        // The same reply with 0xFE 0xFF at bytes 4 and 5, which is -2 as a little-endian short.
        // The parser reports -2 as the status and does not fill the body.
        byte[] refused = {3, 4, 49, 0, (byte) 0xFE, (byte) 0xFF, 0, 0, 7, 0x34, 0x12};
        body = new Body();
        p = new rspParser(refused, Body.PATTERN, body);
        p.run();
        assertEquals(-2, p.getRspStatus());
        assertEquals(-9, body.a);
    }

    @Test
    void sesStatusBitsDecodeLowestFirst() {
        // With class 4, bit 9 alone gives the failure text, and adding bit 8 gives the warning
        // text, so the lower bit wins. Bit 0 alone gives the unknown text.
        assertEquals("Under Temperature Failure", ControllerEvent.getSESStatusString(4, 1 << 9));
        assertEquals("Under Temperature Warning", ControllerEvent.getSESStatusString(4, (1 << 8) | (1 << 9)));
        assertEquals("Unknown Temperature Status", ControllerEvent.getSESStatusString(4, 1));
    }

    @Test
    void powerSupplyWarningsAreEndedByTheirCodePlus128() {
        // 145 and 146 are 17 and 18 plus 128, and both texts end in "Ended".
        assertTrue(new GeneralizedTargetEvent(0, 0, 1, 1, 145, 0, 0, 0, 0).toString().endsWith("DC Over Voltage Condition Ended"));
        assertTrue(new GeneralizedTargetEvent(0, 0, 1, 1, 146, 0, 0, 0, 0).toString().endsWith("DC Under Voltage Condition Ended"));
    }

    @Test
    void requestsWithoutNameRowsOrLongBufferAreEncodedWhole() throws Exception {
        byte[] buf = new byte[16];                                   // a map entry by index alone (no name, no host ID)
        // copyByteArray returns 0 and writes 82 at offset 2, with the index values 3 and 5 as
        // shorts at offsets 8 and 10.
        assertEquals(0, new cmdMap(1, null, null, 3, 5).copyByteArray(buf, 0));
        ByteBuffer b = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(82, b.getShort(2));
        assertEquals(3, b.getShort(8));
        assertEquals(5, b.getShort(10));

        buf = new byte[16];                                          // a kind 4 logical drive command from the generic form
        assertEquals(0, new cmdLogicalDrive(4, 7, null).copyByteArray(buf, 0));
        assertEquals(7, ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getInt(4));

        buf = new byte[64];                                          // a non-expanded get-config request with a one-byte buffer
        // Bytes 44 and 45 hold 12, and the one-byte buffer's 9 lands at offset 56.
        new IftMessageManager().createGetConfigureMessage(buf, 1, 2, 8, 0, 1, 1, new byte[] {9});
        assertEquals(12, ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort(44));
        assertEquals(9, buf[56]);
    }
}
