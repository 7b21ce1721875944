/*
 * Holds the controller's name-related settings from a cfgController(18) response and decodes the
 * name, logo, vendor, model and unique id from the raw payload. Decoding happens in two phases.
 * First, setByField stores each length and offset by its field code. Then parsingPrivateLogo uses
 * those values to cut strings and bytes out of the payload. getByField and getMaximumLength read
 * the stored numbers back, and the string getters expose what parsing produced.
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.util.extMath;

/**
 * Mapping to the structure of cfgController(18).<br>
 * In addition to retrieving the information directly from the data field of a response,
 * this classs also parses some controller logo data from the data field
 * and make them available through its accessors.
 * */
public class cfgController18 extends extSpecObject{

    /**
     * These lengths and offsets are filled one at a time by setByField. Each offset is measured
     * from 12 bytes into the payload, and an offset or length of zero makes parsingPrivateLogo
     * skip that item.
     */
    int totalNameLen;
    int maxNameLen;
    int currentNameLen;
    int nameOffset;
    int maxPasswdLen;
    int maxLogoLen;

    int logoOffset;
    int maxVNameLen;
    int vNameOffset;
    int maxModelLen;

    int modelOffset;
    int maxIdLen;
    int idOffset;

    String name = null;
    String logo = null;
    String vendor = null;
    String model = null;

    byte[] uniqueId; // null when the controller does not report a unique id.

    /**
     * Each field code is a single bit, from 0x04 up to 0x4000, so each value names exactly one
     * field. Codes 0x01 and 0x02 are not handled here and reach extSpecObject through the default
     * branches.
     */
    static final int FD_TOTAL	= 0x04;
    static final int FD_MAXNAME	= 0x08;
    static final int FD_CURRENTNAMELEN = 0x10;
    static final int FD_NAMEOFFSET	= 0x20;
    static final int FD_MAXPASSWDLEN = 0x40;
    static final int FD_MAXLOGOLEN	= 0x80;
    static final int FD_LOGOOFFSET	= 0x100;
    static final int FD_MAXVNAMELEN	= 0x200;
    static final int FD_VNAMEOFFSET = 0x400;
    static final int FD_MAXMODELLEN	= 0x800;
    static final int FD_MODELOFFSET = 0x1000;
    static final int FD_MAXIDLEN = 0x2000;
    static final int FD_IDOFFSET = 0x4000;

    /**
     * The first number of each row is either zero or one of the FD_ codes above (4 is FD_TOTAL,
     * 16384 is FD_IDOFFSET), linking a layout slot to the setByField case that stores it.
     */
    public static final int[][] pattern = {
        {1, 1, 0}, //0 unsigned int length;
        {2, 1, 0}, //1 unsigned int length;
        {4, 0, 0}, //2 unsigned int totalNameLen;
        {8, 0, 0}, //3 unsigned int maxNameLen;
        {16, 0, 0}, //4 unsigned int currentNameLen;
        {32, 0, 0}, //5 unsigned int nameOffset;
        {64, 0, 0}, //6 unsigned int maxPasswdLen;
        {0, 2, 0}, //7 signed char unusedfor18[4];
        {128, 0, 0}, //8
        {256, 0, 0}, //9
        {512, 0, 0}, //10
        {1024, 0, 0}, //11
        {2048, 0, 0}, //12
        {4096, 0, 0}, //13
        {0, 2, 0}, //14 unsigned char unusedfor18a[8];
        {8192, 0, 0}, //15 unsigned int maxIdLen;
        {16384, 0, 0}, //16 unsigned int idOffset;
    };

    /**
     * These are the selectors for getMaximumLength; any other value makes it return -1.
     */
    public static final int MAX_LEN_NAME = 0;
    public static final int MAX_LEN_PASSWD = 1;
    public static final int MAX_LEN_LOGO = 2;
    public static final int MAX_LEN_ID = 3;
    public static final int MAX_COMBINATION_LEN = 4;

    // the stored offsets are relative to a position 12 bytes into the payload
    private static boolean withinPayload(byte[] payload, int start, int len) {
        // Widening to long keeps start + 12 + len from overflowing int. For example, start 100 and
        // len 20 need a payload of at least 132 bytes. A negative start or length is refused.
        return payload != null && start >= 0 && len >= 0
                && (long) start + 12L + (long) len <= (long) payload.length;
    }

    /**
     * Must run after setByField has stored the offsets and lengths, since it reads them here. Each
     * of the five items is decoded on its own. An item is decoded only if its offset and length
     * are non-zero, its span fits the payload, and extMath.bound accepts [off, off+len] against
     * offset and limit. An item that fails keeps its previous value, which is null at first.
     */
    public void parsingPrivateLogo(byte[] payload, int offset, int limit) {
        if (nameOffset != 0 && currentNameLen != 0 &&
                withinPayload(payload, nameOffset, currentNameLen) &&
                extMath.bound(nameOffset, (nameOffset + currentNameLen), offset, limit)) {
            // Only the name uses currentNameLen; the other strings take their maximum length. The
            // bytes are decoded with the platform default charset, and no bytes inside the span
            // are trimmed.
            name = new String(payload, nameOffset + 12, currentNameLen);
        }

        if (maxLogoLen != 0 && logoOffset != 0 &&
                withinPayload(payload, logoOffset, maxLogoLen) &&
                extMath.bound(logoOffset, (logoOffset + maxLogoLen), offset, limit)) {
            logo = new String(payload, logoOffset + 12, maxLogoLen);
        }

        if (maxVNameLen != 0 && vNameOffset != 0 &&
                withinPayload(payload, vNameOffset, maxVNameLen) &&
                extMath.bound(vNameOffset, (vNameOffset + maxVNameLen), offset, limit)) {
            vendor = new String(payload, vNameOffset + 12, maxVNameLen);
        }

        if (maxModelLen != 0 && modelOffset != 0 &&
                withinPayload(payload, modelOffset, maxModelLen) &&
                extMath.bound(modelOffset, (modelOffset + maxModelLen), offset, limit)) {
            model = new String(payload, modelOffset + 12, maxModelLen);
        }

        if (maxIdLen != 0 && idOffset != 0 &&
                withinPayload(payload, idOffset, maxIdLen) &&
                extMath.bound(idOffset, (idOffset + maxIdLen), offset, limit)) {
            // The id is copied into a fresh array of maxIdLen bytes rather than decoded, so
            // getUniqueId yields the raw bytes.
            uniqueId = new byte[maxIdLen];
            System.arraycopy(payload, idOffset + 12, uniqueId, 0, maxIdLen);
        }
    }

    /**
     * Implement interface. Use {@link #FD_TOTAL} for field. See also
     * {@link extSpecObject#setByField(int, int)}.
     */
    public void setByField(int field, int lv) {
        // Stores lv in the field whose FD_ code matches; unknown codes are passed to
        // extSpecObject. A code handled here never reaches the base class, so codes the base class
        // uses must not be reused.
        switch (field) {
        case FD_TOTAL:
            this.totalNameLen = lv;
            break;
        case FD_MAXNAME:
            this.maxNameLen = lv;
            break;
        case FD_CURRENTNAMELEN:
            this.currentNameLen = lv;
            break;
        case FD_NAMEOFFSET:
            this.nameOffset = lv;
            break;
        case FD_MAXPASSWDLEN:
            this.maxPasswdLen = lv;
            break;
        case FD_MAXLOGOLEN:
            this.maxLogoLen = lv;
            break;
        case FD_LOGOOFFSET:
            this.logoOffset = lv;
            break;
        case FD_MAXVNAMELEN:
            this.maxVNameLen = lv;
            break;
        case FD_VNAMEOFFSET:
            this.vNameOffset = lv;
            break;
        case FD_MAXMODELLEN:
            this.maxModelLen = lv;
            break;
        case FD_MODELOFFSET:
            this.modelOffset = lv;
            break;
        case FD_MAXIDLEN:
            this.maxIdLen = lv;
            break;
        case FD_IDOFFSET:
            this.idOffset = lv;
            break;
        default:
            super.setByField(field, lv);
            break;
        }
    }

    public void setByField(int field, byte bv) {
        super.setByField(field, bv);
    }
    
    public void setByField(int field, byte[] sv) {
        super.setByField(field, sv);
    }

    public Object getByField(int field) {
        Object obj = null;
        // Boxes the matching field as an Integer, mirroring setByField case for case; other codes
        // are answered by extSpecObject.
        switch (field) {
        case FD_TOTAL:
            obj = new Integer(totalNameLen);
            break;
        case FD_MAXNAME:
            obj = new Integer(maxNameLen);
            break;
        case FD_CURRENTNAMELEN:
            obj = new Integer(currentNameLen);
            break;
        case FD_NAMEOFFSET:
            obj = new Integer(nameOffset);
            break;
        case FD_MAXPASSWDLEN:
            obj = new Integer(maxPasswdLen);
            break;
        case FD_MAXLOGOLEN:
            obj = new Integer(maxLogoLen);
            break;
        case FD_LOGOOFFSET:
            obj = new Integer(logoOffset);
            break;
        case FD_MAXVNAMELEN:
            obj = new Integer(maxVNameLen);
            break;
        case FD_VNAMEOFFSET:
            obj = new Integer(vNameOffset);
            break;
        case FD_MAXMODELLEN:
            obj = new Integer(maxModelLen);
            break;
        case FD_MODELOFFSET:
            obj = new Integer(modelOffset);
            break;
        case FD_MAXIDLEN:
            obj = new Integer(maxIdLen);
            break;
        case FD_IDOFFSET:
            obj = new Integer(idOffset);
            break;
        default:
            obj = super.getByField(field);
            break;
        }
        return obj;
    }

    /**
     * These accessors return null until parsingPrivateLogo has decoded the matching item.
     */
    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getModel() {
        return model;
    }

    public String getVendor() {
        return vendor;
    }

    /**
     * Returns the stored array itself, so a caller that changes its bytes changes this object's
     * id.
     */
    public byte[] getUniqueId() {
        return uniqueId;
    }

    /**
     * Get the number of maximum length of a certain name.
     * @param type <li>0: {@link #MAX_LEN_NAME}
     * <li>1: {@link #MAX_LEN_PASSWD}
     * <li>2: {@link #MAX_LEN_LOGO}
     * <li>3: {@link #MAX_LEN_ID}
     * <li>4: {@link #MAX_COMBINATION_LEN}
     * @return number of characters or -1 if unknown type.
     */
    public int getMaximumLength(int type) {
        // len starts at -1, so a type outside 0 to 4 falls through the switch unchanged.
        // MAX_COMBINATION_LEN answers with totalNameLen; for example, getMaximumLength(4) returns
        // whatever FD_TOTAL stored.
        int len = -1;
        switch(type) {
        case MAX_LEN_NAME:
            len = this.maxNameLen;
            break;
        case MAX_LEN_PASSWD:
            len = this.maxPasswdLen;
            break;
        case MAX_LEN_LOGO:
            len = this.maxLogoLen;
            break;
        case MAX_LEN_ID:
            len = this.maxIdLen;
            break;
        case MAX_COMBINATION_LEN:
        	len = this.totalNameLen;
        	break;
        }
        return len;
    }
}
