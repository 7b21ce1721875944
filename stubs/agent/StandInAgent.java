/*
 * Stand-in for the RAID agent and the controller behind it; neither exists here. A small server on
 * 127.0.0.1 that speaks the agent's protocol as com.quadefen.raidclass expects it and holds one
 * simulated controller in memory: config pages, channels, drives, logical drives and volumes, their
 * partitions and host LUN maps, events, files and three SAF-TE units (the enclosure with its power, fans, temperature
 * and drive slots, the RAID board's sensors, and an IIC bus). Answers are computed from the requests and that
 * state. An initialisation, a rebuild, an expansion, an addition of drives, a copy, a clone and a scrub run for a few seconds and show their
 * progress, and a reset pauses an addition until it is continued; every other operation ends at once. A member drive
 * fails when "fail <channel> <id>" is typed on the stand-in's input (or a test calls failDrive), as pulling it would.
 * Commands it does not model (statistics, other progress counts) are accepted and answered with an empty (zero) data
 * area of the size the client asks for.
 * Start: java -cp target/classes agent.StandInAgent [port]   (default 58698)
 */
package agent;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

public class StandInAgent {
    static final int OK = 350, LOCKED = 344;
    static final int DEVICE_ID = 1;

    final ServerSocket server;
    final List<Client> clients = new ArrayList<>();
    Client lockHolder;
    final Map<String, byte[]> pages = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<byte[]> events = new ArrayList<>();
    /** Channels: {physical number, type (0 SCSI), mode (bit 0: 0 drive, 1 host; bit 1 terminated), id bitmaps (primary low, secondary high half),
     *  transfer period code (0 async), width (0 narrow, 1 wide)}. */
    final int[][] channels = {{0, 0, 1, 1 << 0, 0, 0}, {1, 0, 1, 1 << 1, 0, 0}, {2, 0, 0, 1 << 7, 0, 0}, {3, 0, 0, 1 << 7, 0, 0},
            {4, 0, 0, 1 << 7, 0, 0}, {5, 0, 0, 1 << 7, 0, 0}, {6, 0, 0, 1 << 7, 0, 0}, {7, 0, 0, 1 << 7, 0, 0}, {8, 0, 0, 1 << 7, 0, 0}, {9, 0, 0, 1 << 7, 0, 0}};
    /** SAF-TE units: {type code (1 enclosure, 2 RAID board sensors, 3 IIC bus), vendor, unit id, hardware version}. */
    final String[][] safteUnits = {{"1", "GRM", "SAF-TE Enclosure", "0"}, {"2", "GRM", "RAID Board", "0"}, {"3", "GRM", "IIC Bus", "0"}};
    /** SAF-TE devices: {unit, type (1 power, 2 fan, 3 temperature, 5 voltage, 17 slot), name, channel, status, value}. */
    final List<Object[]> safteDevices = new ArrayList<>();
    /** Page items kept as a {max, min, default, current} option byte row: where their current byte is. */
    static final Map<String, Integer> CURRENT_BYTES = Map.of("4/1/2", 11, "6/1/2", 11, "6/1/3", 15, "6/2/2", 11, "6/2/3", 15);
    /** The values (10 ms units) a drive timing's index picks: I/O timeout, drive check, SAF-TE polling, swap check period. */
    static final short[][] VALUE_LISTS = {{700, 50, 100, 200, 400, 600, 800, 1000}, {0, 50, 100, 200, 500, 1000, 3000},
            {0, 5, 10, 20, 50, 100, 200, 500, 1000, 2000, 3000, 6000}, {0, 500, 1000, 1500, 3000, 6000}};
    /** Drives: {channel, id, ld id (0 none), status, size MB}. */
    final List<int[]> disks = new ArrayList<>();
    /** Drives in their slots that the controller finds only when that id is scanned. */
    final List<int[]> unscanned = new ArrayList<>(List.of(new int[] {7, 0, 0, 0, 9000}, new int[] {8, 0, 0, 0, 9000}, new int[] {9, 0, 0, 0, 9000}, new int[] {9, 1, 0, 0, 9000}));
    /** Logical drives: {id, raid level, status, size MB}. */
    final List<int[]> lds = new ArrayList<>();
    /** Logical volumes: {id, size MB, mode, member logical drive ids...}. */
    final List<int[]> lvs = new ArrayList<>();
    /** Host LUN maps by "channel/id/lun": {logical drive or volume id, partition index}. */
    final Map<String, int[]> maps = new HashMap<>();
    /** Clone drives and the member each one cloned. */
    final Map<int[], int[]> clones = new HashMap<>();
    /** Partitions by logical drive or volume id: {offset, size} in sectors; none held means one whole partition. */
    final Map<Integer, List<int[]>> partitions = new HashMap<>();
    int nextLdId = 0x1000;
    String password = "1234";
    /** The controller's saved configuration (NVRAM), a configuration being downloaded, and a firmware image being downloaded. */
    byte[] nvram = new byte[1024], nvramIn, download;
    int downloaded;
    /** How long an initialisation, a rebuild, an expansion or addition of drives, a copy or clone, and a scrub run. */
    static final long INIT_MS = 15000, REBUILD_MS = 15000, EXPAND_MS = 20000, COPY_MS = 15000, SCRUB_MS = 8000;
    /** Copies and clones running by target drive: {0, start ms, length ms, the target's status before}. */
    final Map<int[], long[]> copying = new HashMap<>();
    /** Operations running by logical drive: {state bits (0x100 initialising, 1 rebuilding, 0x201 scrubbing, 2 expanding, 4 adding drives, 0x44 adding paused), start ms, length ms,
     *  then the rebuild's target drive, its status and logical drive before, the sectors an expansion adds, or when an addition was paused}. */
    final Map<int[], long[]> running = new HashMap<>();
    final java.util.Timer timer = new java.util.Timer(true);

    public StandInAgent(int port) throws IOException {
        server = new ServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
        for (int ch = 2; ch < 7; ch++) disks.add(new int[] {ch, 0, 0, 0, 9000});
        safteDevices.add(new Object[] {1, 1, "Power Supply", -1, 0, 0});
        safteDevices.add(new Object[] {1, 2, "Fan 0", -1, 0, 0});
        safteDevices.add(new Object[] {1, 2, "Fan 1", -1, 0, 0});
        safteDevices.add(new Object[] {1, 3, "Enclosure Temperature 3", -1, 1, 3130});   // this sensor reads healthy at status 1
        for (int ch = 2; ch < 10; ch++) safteDevices.add(new Object[] {1, 17, "Slot " + (ch - 1), ch, 0, 0});
        safteDevices.add(new Object[] {2, 3, "CPU Temp Sensor", -1, 0, 3180});
        safteDevices.add(new Object[] {2, 3, "Board1 Temp Sensor", -1, 0, 3130});
        safteDevices.add(new Object[] {2, 5, "+3.3V Value", -1, 0, 3300});
        safteDevices.add(new Object[] {2, 5, "+5V Value", -1, 0, 5000});
        safteDevices.add(new Object[] {2, 5, "+12V Value", -1, 0, 12000});
        safteDevices.add(new Object[] {3, 5, "IIC +5V Value", -1, 0, 5000});
        safteDevices.add(new Object[] {3, 2, "IIC Fan", -1, 0, 0});
        byte[] p00 = new byte[96];
        ByteBuffer b = le(p00);
        b.put(6, (byte) 1);                // controller class (stand-alone)
        b.put(8, (byte) 1).put(9, (byte) 2).put(10, (byte) 1);    // boot record 1.2A
        b.put(12, (byte) 3).put(13, (byte) 21).put(14, (byte) 3); // firmware 3.21C
        b.putInt(16, 12345678);            // serial
        b.put(20, (byte) 2);               // SDRAM
        b.put(21, (byte) 10).put(22, (byte) 2).put(23, (byte) 8); // channels: total, host, drive
        b.putShort(24, (short) 128);       // cache MB
        b.put(32, "PowerPC 750".getBytes());
        b.putShort(88, (short) 8).putShort(90, (short) 5).putShort(92, (short) 5);
        pages.put("0/0", p00);
        byte[] p18 = new byte[96];                                 // name (16 at 48), password (4), unique id (2 at 72)
        le(p18).putShort(4, (short) 16).putShort(8, (short) 48).putShort(10, (short) 4).putShort(32, (short) 2).putShort(34, (short) 72);
        pages.put("1/8", p18);
        byte[] p62 = new byte[48];                                 // drive parameters: each timing's default and current value
        for (int k = 0; k < 4; k++) le(p62).putShort(20 + 8 * k, VALUE_LISTS[k][0]).putShort(22 + 8 * k, VALUE_LISTS[k][0]);
        pages.put("6/2", p62);
        byte[] p51 = new byte[64];                                 // redundant mode (2); fault bus inputs: supported (4), enabled (6), active-high (8)
        le(p51).putShort(4, (short) 0x0F);
        pages.put("5/1", p51);
        byte[] p52 = new byte[64];                                 // redundant controller: at offset 40 a dword, the number of channel types, their bitmap, each one's channels
        le(p52).putShort(20, (short) 40).put(44, (byte) 2).putShort(46, (short) 3).putShort(50, (short) 3);
        pages.put("5/2", p52);
        pages.put("6/1", new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 11, 0, 0, 0, 6, 1, 4, 4});  // per host: queued I/O (2^(n-1), 0 auto) and LUNs, max/min/default/current
        pages.put("4/1", new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 3, 0, 1, 1, 0, 0, 0, 0});   // rebuild priority max 3, min 0, default and current 1
        addEvent(1, 0, 129, 0);
    }

    static ByteBuffer le(byte[] a) {
        return ByteBuffer.wrap(a).order(ByteOrder.LITTLE_ENDIAN);
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void start() {
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Client c = new Client(server.accept());
                    synchronized (this) { clients.add(c); }
                    Thread ct = new Thread(c, "stand-in agent client");
                    ct.setDaemon(true);
                    ct.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stand-in agent");
        t.setDaemon(true);
        t.start();
    }

    public void stop() throws IOException {
        server.close();
        timer.cancel();
        synchronized (this) {
            for (Client c : clients) c.close();
        }
    }

    /** Adds an event record of the given type and code and tells every client; its unit is a logical drive's id, or a drive's channel << 8 | id. */
    synchronized void addEvent(int type, int unit, int code, int severity) {
        byte[] e = new byte[60];
        ByteBuffer b = le(e);
        LocalDateTime now = LocalDateTime.now();
        b.put(1, (byte) severity);
        b.putInt(4, events.size());
        b.putShort(16, (short) now.getYear()).put(18, (byte) now.getMonthValue()).put(19, (byte) now.getDayOfMonth());
        b.put(20, (byte) now.getHour()).put(21, (byte) now.getMinute()).put(22, (byte) now.getSecond());
        b.put(24, (byte) type);
        if (type == 33) b.putInt(28, unit).put(32, (byte) code);         // a logical drive's event names the drive
        else if (type == 17) b.put(32, (byte) (unit >> 8)).put(33, (byte) unit).put(36, (byte) code);   // a drive's, its channel and id
        else b.put(28, (byte) code);
        events.add(e);
        byte[] body = new byte[8];
        le(body).putInt(0, DEVICE_ID).putInt(4, events.size());           // the log size the clients fetch up to
        for (Client c : clients) c.send(0x34, 0, OK, body);
    }

    class Client implements Runnable {
        final Socket socket;
        final OutputStream out;
        byte[] peer;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
            this.peer = socket.getInetAddress().getAddress();
        }

        void close() {
            try { socket.close(); } catch (IOException e) { }
        }

        synchronized void send(int op, int id, int status, byte[] body) {
            byte[] m = new byte[44 + body.length];
            ByteBuffer b = le(m);
            b.putShort(0, (short) 0xAEFA).putShort(2, (short) 40).putShort(4, (short) op);
            b.put(8, (byte) 1).putInt(12, id).putShort(16, (short) status).putInt(20, body.length);
            System.arraycopy(body, 0, m, 40, body.length);
            CRC32 crc = new CRC32();
            crc.update(m, 0, 40 + body.length);
            b.putInt(40 + body.length, (int) crc.getValue());
            try { out.write(m); out.flush(); } catch (IOException e) { close(); }
        }

        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] h = new byte[40];
                while (true) {
                    in.readFully(h);
                    ByteBuffer hb = le(h);
                    int op = hb.getShort(4) & 0xffff, id = hb.getInt(12), varLen = hb.getInt(16), len = hb.getInt(20);
                    byte[] p = new byte[len];
                    in.readFully(p);
                    in.readFully(new byte[4]);
                    synchronized (StandInAgent.this) {
                        handle(op, id, varLen, p);
                    }
                }
            } catch (IOException e) {
                synchronized (StandInAgent.this) {
                    if (lockHolder == this) lockHolder = null;
                    clients.remove(this);
                }
            }
        }

        void handle(int op, int id, int varLen, byte[] p) {
            ByteBuffer pb = le(p);
            byte[] body = new byte[8];
            int status = OK;
            switch (op) {
                case 50: body[4] = 3; body[5] = 0; body[6] = 0; break;          // logon
                case 60: break;                                                  // query mode
                case 5: body = allComm(); break;                                 // get all comm
                case 54:                                                         // lock
                    if (lockHolder != null && lockHolder != this) {
                        status = LOCKED;
                        System.arraycopy(lockHolder.peer, 0, body, 4, 4);
                    } else lockHolder = this;
                    break;
                case 58:                                                         // force lock
                    if (lockHolder != null && lockHolder != this) {
                        byte[] n = new byte[8];
                        le(n).putInt(0, DEVICE_ID);
                        System.arraycopy(peer, 0, n, 4, 4);
                        lockHolder.send(0x3B, 0, OK, n);
                    }
                    lockHolder = this;
                    break;
                case 55:                                                         // unlock
                case 51: if (lockHolder == this) lockHolder = null; break;       // logoff
                case 8: le(body).putInt(0, DEVICE_ID).putInt(4, events.size()); break;          // event register: new events from here
                case 11: body = new byte[4]; le(body).putInt(0, DEVICE_ID); break;
                case 9: body = getEvents(pb.getInt(4), (varLen - 8) / 60); break;
                case 56: {                                                       // read file
                    byte[] f = files.get(name(p));
                    if (f == null) { status = 2; break; }
                    int off = Math.min(pb.getInt(12), f.length), n = Math.min(pb.getInt(16), f.length - off);
                    body = new byte[12 + n];
                    le(body).putInt(0, f.length).putInt(4, n).putInt(8, 12);
                    System.arraycopy(f, off, body, 12, n);
                    break;
                }
                case 57: {                                                       // write file
                    String name = name(p);
                    int off = pb.getInt(12), n = pb.getInt(16);
                    byte[] old = files.getOrDefault(name, new byte[0]);
                    byte[] f = new byte[Math.max(old.length, off + n)];
                    System.arraycopy(old, 0, f, 0, old.length);
                    System.arraycopy(p, 24, f, off, Math.min(n, p.length - 24));
                    files.put(name, f);
                    break;
                }
                case 3: body = passThrough(p, varLen); break;
                default: status = 2;
            }
            send(op, id, status, body);
        }
    }

    static String name(byte[] p) {
        int n = 0;
        while (n < 12 && p[n] != 0) n++;
        return new String(p, 0, n);
    }

    byte[] allComm() {
        byte[] r = new byte[48];
        ByteBuffer b = le(r);
        b.put(0, (byte) 1).put(1, (byte) 3).putInt(4, DEVICE_ID);
        r[8] = 127; r[11] = 1;
        b.putInt(12, 0);
        System.arraycopy("scsi".getBytes(), 0, r, 16, 4);
        b.putInt(36, 12345678);
        return r;
    }

    byte[] getEvents(int start, int count) {
        int n = Math.max(0, Math.min(count, events.size() - start));
        byte[] r = new byte[8 + 60 * n];
        le(r).putInt(4, start);
        for (int i = 0; i < n; i++) System.arraycopy(events.get(start + i), 0, r, 8 + 60 * i, 60);
        return r;
    }

    /** Runs an inner controller command: [pMajor][pMinor][opcode 2] + data. */
    byte[] passThrough(byte[] p, int varLen) {
        byte[] in = new byte[p.length - 8];
        System.arraycopy(p, 8, in, 0, in.length);
        ByteBuffer ib = le(in);
        int op = ib.getShort(2) & 0xffff;
        byte[] data = new byte[Math.max(0, varLen - 8)];
        ByteBuffer d = le(data);
        int status = 0, status2 = 0;
        switch (op) {
            case 1: {                                                    // read config page
                if (in[6] == 1 && in[7] == 1 && in.length > 11) {      // page 1/1 carries a SAF-TE command
                    data = safte(in[11] & 0xff, in.length < 20 ? 0 : ib.getInt(16), data.length);
                    break;
                }
                String key = (in[6] & 0xff) + "/" + (in[7] & 0xff);
                byte[] page = pages.get(key);
                data = new byte[Math.max(data.length, 4 + (page == null ? 0 : page.length))];
                data[0] = 1; data[2] = in[6]; data[3] = in[7];
                if (page != null) System.arraycopy(page, 0, data, 4, page.length);
                break;
            }
            case 2: {                                                    // write config page
                String key = (in[6] & 0xff) + "/" + (in[7] & 0xff);
                if (key.equals("6/2") && in.length < 24) {               // 6/2 with a bare index 4..7 asks for a value list
                    short[] list = VALUE_LISTS[ib.getInt(12) - 4];
                    d.putShort(12, (short) list.length).put(14, (byte) 2).putShort(18, list[0]);
                    for (int i = 0; i < list.length; i++) d.putShort(20 + 2 * i, list[i]);
                    break;
                }
                byte[] page = pages.computeIfAbsent(key, k -> new byte[256]);
                ByteBuffer pg = le(page);
                for (int at = 12; at + 12 <= in.length; at += 12) {      // blocks: [word index][mask][value][data]
                    int word = 4 * ib.getInt(at), mask = ib.getInt(at + 4), value = ib.getInt(at + 8);
                    if (word + 4 > page.length) { status = -1; break; }
                    Integer current = CURRENT_BYTES.get(key + "/" + word / 4);
                    if (current != null) page[current] = (byte) value;
                    else if (key.equals("6/2") && word >= 16) {          // 6/2 items 4-7: an index into the timing's value list
                        if (value < VALUE_LISTS[word / 4 - 4].length) pg.putShort(22 + 8 * (word / 4 - 4), VALUE_LISTS[word / 4 - 4][value]);
                        else status = -1;
                    } else if (key.equals("1/8") && mask == 0) {                // 1/8: item 1 the name, 9 the unique id; value is the data's length
                        int off = pg.getShort(word == 4 ? 8 : 34), n = Math.min(value, in.length - at - 12);
                        System.arraycopy(in, at + 12, page, off, n);
                        if (word == 4) { Arrays.fill(page, off + n, off + 16, (byte) 0); pg.putShort(6, (short) n); }
                        at += n;
                    } else if (key.equals("5/1") && (word == 16 || word == 20)) {      // 5/1 items 4 and 5: fault bus inputs enabled, active-high
                        pg.putShort(word == 16 ? 6 : 8, (short) (value & 0x0F));
                    } else pg.putInt(word, mask == 0 ? value : (pg.getInt(word) & ~mask) | (value & mask));
                    if (key.equals("5/2") && word == 8) pages.get("5/1")[2] = (byte) value;  // the redundant mode, shown in 5/1
                    if (key.equals("5/2") && word == 36) page[32] = (byte) value;            // item 9, the channel type, read at byte 32
                }
                break;
            }
            case 17: {                                                   // get channel
                int no = in[4], kind = in[5];
                int[] c = channelFor(kind, no);
                if (c == null) { status = -1; break; }
                d.put(0, (byte) c[0]).put(1, (byte) c[0]).put(2, (byte) c[1]);
                d.putShort(4, (short) 16).put(6, (byte) 8).putShort(8, (short) c[2]);
                d.putShort(12, (short) c[3]).putShort(14, (short) (c[3] >>> 16));
                d.put(26, (byte) c[4]).put(34, (byte) c[5]);                      // option2 at 24, four bytes a group (max, min, default, current): period and width defaults
                break;
            }
            case 18: {                                                   // set channel: [chl][type][len 2] + [word][mask][value] blocks
                int[] c = null;
                for (int[] x : channels) if (x[0] == in[4]) c = x;
                if (c == null) { status = -1; break; }
                for (int at = 8; at + 12 <= in.length; at += 12) {
                    int word = ib.getInt(at), mask = ib.getInt(at + 4), value = ib.getInt(at + 8);
                    if (word == 1) c[2] = (c[2] & ~mask) | (value & mask);         // mode: bit 0 drive (0) or host (1), bit 1 terminated
                    else if (word == 4) c[3] = value;                              // ids: primary's bits 0-15, secondary's 16-31
                    else if (word == 15 && c[1] == 0) c[4] = value;                // a SCSI channel's transfer period
                    else if (word == 17 && c[1] == 0) c[5] = value;                // and its width
                }
                break;
            }
            case 36: {                                                   // scan a drive: one in a slot not yet scanned joins the list
                int[] k = null;
                for (int[] x : unscanned) if (x[0] == in[4] && x[1] == in[5]) k = x;
                if (k != null) { unscanned.remove(k); disks.add(k); addEvent(17, k[0] << 8 | k[1], 0xC1, 0); }
                else if (findDisk(in[4], in[5]) == null) status = -1;
                break;
            }
            case 33: {                                                   // disk list
                data = new byte[Math.max(data.length, 4 + 4 * disks.size())];
                d = le(data);
                d.putShort(0, (short) disks.size());
                for (int i = 0; i < disks.size(); i++) {
                    int[] k = disks.get(i);
                    d.put(4 + 4 * i, (byte) k[0]).put(5 + 4 * i, (byte) k[1]);
                }
                break;
            }
            case 34: {                                                   // get disk
                int[] k = findDisk(in[4], in[5]);
                if (k == null) { status = -1; break; }
                data = new byte[Math.max(data.length, 120)];
                d = le(data);
                d.put(0, (byte) k[0]).put(1, (byte) k[0]).put(2, (byte) k[1]);
                d.putInt(4, k[2]).putInt(8, k[4]).put(12, (byte) 20);
                d.put(13, (byte) 6).put(14, (byte) 1).put(16, (byte) k[3]);
                d.putShort(18, (short) disks.indexOf(k));
                byte[] model = ("SIM-DISK " + k[4] + "MB").getBytes(), fw = "1.0A".getBytes(), sn = ("SN" + k[0] + k[1]).getBytes();
                d.putShort(28, (short) model.length).putShort(30, (short) 60);
                d.putShort(32, (short) fw.length).putShort(34, (short) 80);
                d.putShort(36, (short) sn.length).putShort(38, (short) 90);
                System.arraycopy(model, 0, data, 60, model.length);
                System.arraycopy(fw, 0, data, 80, fw.length);
                System.arraycopy(sn, 0, data, 90, sn.length);
                break;
            }
            case 49: {                                                   // logical drive list
                d.put(0, (byte) lds.size());
                for (int i = 0; i < lds.size(); i++) d.putInt(4 + 4 * i, lds.get(i)[0]);
                break;
            }
            case 50: {                                                   // get logical drive
                int[] ld = findLd(ib.getInt(4));
                if (ld == null) { status = -1; break; }
                data = new byte[Math.max(data.length, 40)];
                d = le(data);
                int members = 0, spares = 0, failed = 0;
                for (int[] k : disks) if (k[2] == ld[0]) { if (k[3] == 1 || k[3] == 6) members++; else if (k[3] == 255) failed++; else spares++; }
                d.putInt(0, ld[0]).putInt(4, ld[3]).put(8, (byte) 20).put(9, (byte) ld[1]).put(10, (byte) ld[2]).put(11, (byte) state(ld)); // id, size (MB), option: size shift, mode, status, state
                d.put(12, (byte) (members + failed)).put(13, (byte) members).put(14, (byte) spares).put(15, (byte) failed); // drives: total, online, spare, failed
                break;
            }
            case 51: {                                                   // create logical drive (id 0) or set one
                if (ib.getInt(4) != 0) {                                 // set: [len][0][item][mask][value] on the mode byte (bit 7: assignment)
                    int[] ld = findLd(ib.getInt(4));
                    if (ld == null || in.length < 24) status = -1;
                    else ld[1] = (ld[1] & ~ib.getInt(16)) | (ib.getInt(20) & ib.getInt(16));
                    break;
                }
                if (in.length < 20) break;
                int[] ld = {nextLdId, in[8], 2, room(in[8], in[16], ib.getInt(12) >> 11)};   // the size asked for is each member's
                List<int[]> members = new ArrayList<>();
                for (int i = 0; i < in[16] + in[17] && 23 + 4 * i < in.length; i++) {    // the members, then the local spares
                    int[] k = findDisk(in[20 + 4 * i], in[21 + 4 * i]);
                    if (k == null || k[2] != 0) { status = -1; break; }
                    members.add(k);
                }
                if (status != 0 || members.isEmpty() || ld[3] <= 0) { status = -1; break; }       // a level it does not know has no room
                nextLdId++;
                for (int i = 0; i < members.size(); i++) {
                    int[] k = members.get(i);
                    k[2] = ld[0]; k[3] = i < in[16] ? 1 : 3;
                }
                lds.add(ld);
                d.putInt(0, ld[0]);
                addEvent(33, ld[0], 0x81, 0);
                run(ld, new long[] {0x100, System.currentTimeMillis(), INIT_MS});
                break;
            }
            case 52: {                                                   // delete logical drive
                int[] ld = findLd(ib.getInt(4));
                if (ld == null || volumeOf(ld[0]) != null) { status = -1; break; }
                delete(ld);
                break;
            }
            case 8: {                                                    // miscellaneous
                int sub = in[4] & 0xff;
                if (sub == 17 && in.length > 11) {                       // password: check or set
                    String pwd = new String(in, 12, Math.min(in[11] & 0xff, in.length - 12));
                    if (in[8] == 0) status = pwd.equals(password) ? 0 : -1;
                    else password = pwd;
                } else if (sub == 1) {                                     // reset: an addition of drives running is paused
                    addEvent(1, 0, 1, 0);
                    for (Map.Entry<int[], long[]> e : running.entrySet()) {
                        long[] r = e.getValue();
                        if (r[0] == 4) { e.setValue(new long[] {0x44, r[1], r[2], System.currentTimeMillis()}); addEvent(33, e.getKey()[0], 0x8B, 1); }
                    }
                }
                else if (sub == 129) addEvent(1, 0, 137, 0);                // restore defaults
                else if (sub == 130 && in.length <= 24) {                  // firmware download: the lengths, then records in order
                    download = new byte[ib.getInt(12) + ib.getInt(16) + ib.getInt(20)];
                    downloaded = 0;
                } else if (sub == 130) {
                    int size = ib.getInt(8), off = ib.getInt(12);
                    if (download == null || off != downloaded || off + size > download.length) status = -1;
                    else { System.arraycopy(in, 16, download, off, size); downloaded += size; }
                } else if (sub == 132 && in[8] == 2 && in.length <= 16) {  // configuration download: the length, then records
                    nvramIn = new byte[ib.getInt(12)];
                } else if (sub == 132 && in[8] == 2) {
                    int size = ib.getShort(10) & 0xffff, off = ib.getInt(12);
                    if (nvramIn == null || off + size > nvramIn.length) status = -1;
                    else { System.arraycopy(in, 16, nvramIn, off, size); if (off + size == nvramIn.length) nvram = nvramIn; }
                } else if (sub == 132) {                                   // configuration upload: the length, then records from an offset
                    int off = in.length <= 12 ? 0 : ib.getInt(12), n = in.length <= 12 ? 0 : Math.min(ib.getShort(10) & 0xffff, nvram.length - off);
                    data = new byte[Math.max(data.length, 8 + n)];
                    d = le(data);
                    if (in.length <= 12) d.putInt(4, nvram.length);
                    else { d.putShort(2, (short) n).putInt(4, off); System.arraycopy(nvram, off, data, 8, n); }
                }
                break;
            }
            case 65: {                                                   // partitions of a logical drive or volume
                int[] ld = findContainer(ib.getInt(4));
                if (ld == null) { status = -1; break; }
                List<int[]> parts = partitions.getOrDefault(ld[0], List.of(new int[] {0, ld[3] << 11}));
                data = new byte[Math.max(data.length, 4 + 16 * parts.size())];
                d = le(data);
                d.put(0, (byte) parts.size());
                for (int i = 0; i < parts.size(); i++) d.putInt(4 + 16 * i, parts.get(i)[0]).putInt(8 + 16 * i, parts.get(i)[1]);
                break;
            }
            case 66: {                                                   // set the partitions of a logical drive or volume
                int[] ld = findContainer(ib.getInt(4));
                if (ld == null || in.length < 12 + 8 * in[8]) { status = -1; break; }
                List<int[]> parts = new ArrayList<>();
                for (int i = 0; i < in[8]; i++) parts.add(new int[] {ib.getInt(12 + 8 * i), ib.getInt(16 + 8 * i)});
                int end = parts.isEmpty() ? 0 : parts.get(parts.size() - 1)[0] + parts.get(parts.size() - 1)[1];
                if (end < ld[3] << 11) parts.add(new int[] {end, (ld[3] << 11) - end});   // the room left forms the last partition
                partitions.put(ld[0], parts);
                break;
            }
            case 129:                                                    // raw event read: the record asked for, else the last
                if (events.isEmpty()) break;
                data = new byte[Math.max(data.length, 60)];
                System.arraycopy(events.get(Math.min(in[8] & 0xff, events.size() - 1)), 0, data, 0, 60);
                break;
            case 53: {                                                   // spare: [chl][id][lun][0][ld id], 0 global, -1 none
                int[] k = findDisk(in[4], in[5]);
                int ldId = ib.getInt(8);
                if (k == null || k[3] == 1 || (ldId > 0 && findLd(ldId) == null)) { status = -1; break; }
                k[2] = Math.max(ldId, 0);
                k[3] = ldId > 0 ? 3 : ldId == 0 ? 9 : 0;
                break;
            }
            case 55: {                                                   // operation on a logical drive: [id][subcode]...
                if (ib.getInt(4) == 0) { status = clone(in[8] & 0xff, findDisk(in[12], in[13]), findDisk(in[16], in[17])); break; }  // [0][subcode][source][target]
                int[] ld = findLd(ib.getInt(4));
                int sub = in.length > 8 ? in[8] & 0xff : 0;
                if (ld == null || (sub == 0x10 || sub == 1 || sub == 0x11 && ib.getShort(10) > 0) && running.containsKey(ld)) { status = -1; break; }   // an expansion or a scrub waits for the drive's operation
                if (sub == 0x10) {                                       // expand by the sectors given
                    run(ld, new long[] {2, System.currentTimeMillis(), EXPAND_MS, ib.getInt(12) >> 11});
                    addEvent(33, ld[0], 0x87, 0);
                } else if (sub == 0x11 && ib.getShort(10) == 0) {        // no drives: continue a paused addition
                    long[] r = running.get(ld);
                    if (r == null || r[0] != 0x44) { status = -1; break; }
                    run(ld, new long[] {4, System.currentTimeMillis() - (r[3] - r[1]), EXPAND_MS});
                    addEvent(33, ld[0], 0x8C, 0);
                } else if (sub == 0x11) {                                // add drives: [count 2][chl, id, lun, 0]...
                    List<int[]> added = new ArrayList<>();
                    for (int i = 0; i < ib.getShort(10) && 15 + 4 * i < in.length; i++) {
                        int[] k = findDisk(in[12 + 4 * i], in[13 + 4 * i]);
                        if (k == null || k[3] == 1) { status = -1; break; }
                        added.add(k);
                    }
                    if (status != 0 || added.isEmpty()) { status = -1; break; }
                    for (int[] k : added) { k[2] = ld[0]; k[3] = 6; }
                    run(ld, new long[] {4, System.currentTimeMillis(), EXPAND_MS});
                    addEvent(33, ld[0], 0x89, 0);
                } else if (sub == 0) {                                   // rebuild a degraded drive onto its local spare, else a global one
                    int[] target = null;
                    for (int[] k : disks) if (k[3] == 3 && k[2] == ld[0] || target == null && k[3] == 9) target = k;
                    if (ld[2] != 3 || target == null) { status = -1; break; }
                    for (int[] k : disks) if (k[2] == ld[0] && k[3] == 255) k[2] = 0;     // the failed member leaves
                    run(ld, new long[] {1, System.currentTimeMillis(), REBUILD_MS, disks.indexOf(target), target[3], target[2]});
                    target[2] = ld[0]; target[3] = 1; ld[2] = 1;
                    addEvent(33, ld[0], 0x83, 0);
                } else if (sub == 1) {                                   // parity check (bad block scrub)
                    run(ld, new long[] {0x201, System.currentTimeMillis(), SCRUB_MS});
                    addEvent(33, ld[0], 0x85, 0);
                } else if ((sub & 0x80) != 0) {                          // abort: a rebuild leaves the drive degraded, an initialisation deletes it,
                    long[] r = running.remove(ld);                       // an expansion keeps the size and added drives are free again
                    if (r == null) { status = -1; break; }
                    if (r[0] == 1) {
                        int[] target = disks.get((int) r[3]);
                        target[3] = (int) r[4]; target[2] = (int) r[5]; ld[2] = 3;
                    } else if (r[0] == 0x100) delete(ld);
                    for (int[] k : disks) if (k[2] == ld[0] && k[3] == 6) { k[2] = 0; k[3] = 0; }
                    addEvent(33, ld[0], r[0] == 1 ? 0x03 : r[0] == 0x100 ? 0x02 : r[0] == 2 ? 0x05 : r[0] == 0x201 ? 0x04 : 0x06, 2);
                }
                break;
            }
            case 57: {                                                   // progress of a logical drive [id]; its status and state go in header bytes 6, 7
                int[] ld = findLd(ib.getInt(4));
                if (ib.getInt(4) == 0) {                                 // id 0 asks for a drive's copy or clone: [chl][id][lun]; state 0 while it runs
                    int[] k = findDisk(in[8], in[9]);
                    long[] c = k == null ? null : copying.get(k);
                    status2 = 0x10 | (c == null ? 1 : 0) << 8;
                    if (c != null) d.putInt(0, k[4]).putInt(4, done(k[4], c, System.currentTimeMillis()));
                    break;
                }
                if (ld == null) { status = -1; break; }
                long[] r = running.get(ld);
                status2 = ld[2] | state(ld) << 8;                        // the running operation's counts follow (status 2: an initialisation's)
                if (r != null) d.putInt(0, ld[3]).putInt(4, done(ld[3], r, r[0] == 0x44 ? r[3] : System.currentTimeMillis()));
                break;
            }
            case 81: case 82: case 83: {                                 // host LUN map get / set / delete: [chl][id][lun][0]...
                String key = in[4] + "/" + (in[5] & 0xff) + "/" + in[6];
                int[] m = maps.get(key);
                if (op == 81) { if (m != null) d.putInt(0, m[0]).put(4, (byte) m[1]); }
                else if (op == 83) { if (maps.remove(key) == null) status = -1; }
                else if (in.length < 13 || findContainer(ib.getInt(8)) == null || m != null) status = -1;
                else maps.put(key, new int[] {ib.getInt(8), in[12]});
                break;
            }
            case 97:                                                     // logical volume list
                d.put(0, (byte) lvs.size());
                for (int i = 0; i < lvs.size(); i++) d.putInt(4 + 4 * i, lvs.get(i)[0]);
                break;
            case 98: {                                                   // get logical volume
                int[] lv = findLv(ib.getInt(4));
                if (lv == null) { status = -1; break; }
                data = new byte[Math.max(data.length, 20 + 4 * (lv.length - 3))];
                d = le(data);
                d.putInt(0, lv[0]).putInt(4, lv[1]).put(12, (byte) 20).put(13, (byte) lv[2]).put(16, (byte) (lv.length - 3));
                for (int i = 3; i < lv.length; i++) d.putInt(20 + 4 * (i - 3), lv[i]);
                break;
            }
            case 99: {                                                   // logical volume: create (id 0), expand (count 0), block size (255)
                int id = ib.getInt(4), count = in[8] & 0xff;
                if (id == 0) {
                    int[] lv = new int[3 + count];
                    lv[0] = nextLdId; lv[2] = in[10] & 0xff;
                    for (int i = 0; i < count; i++) {
                        int[] ld = 15 + 4 * i < in.length ? findLd(ib.getInt(12 + 4 * i)) : null;
                        if (ld == null || volumeOf(ld[0]) != null) { status = -1; break; }
                        lv[3 + i] = ld[0];
                        lv[1] += ld[3];
                    }
                    if (status != 0 || count == 0) { status = -1; break; }
                    nextLdId++;
                    lvs.add(lv);
                    d.putInt(0, lv[0]);
                } else {
                    int[] lv = findLv(id);
                    if (lv == null) status = -1;
                    else if (count == 0) lv[1] += ib.getInt(12) >> 11;
                }
                break;
            }
            case 100: {                                                  // delete logical volume
                int[] lv = findLv(ib.getInt(4));
                if (lv == null) { status = -1; break; }
                lvs.remove(lv);
                partitions.remove(lv[0]);
                maps.values().removeIf(m -> m[0] == lv[0]);
                break;
            }
            default:
                break;
        }
        byte[] r = new byte[Math.max(varLen, 8 + data.length)];
        ByteBuffer rb = le(r);
        r[0] = in[0];
        r[1] = in[1];
        rb.putShort(2, (short) op).putShort(4, (short) status).putShort(6, (short) status2);
        System.arraycopy(data, 0, r, 8, Math.min(data.length, r.length - 8));
        return r;
    }

    /** Answers a SAF-TE command; the SAF-TE reply starts at page data (reply offset 12 = data[4]). */
    byte[] safte(int code, int desc, int size) {
        byte[] data = new byte[Math.max(size, 300)];
        ByteBuffer d = le(data);
        data[6] = 1;
        data[7] = (byte) code;
        switch (code) {
            case 0x12: d.putShort(24, (short) 1); break;                 // capability: SAF-TE on
            case 0x21:                                                   // logical unit list
                d.putShort(22, (short) safteUnits.length);
                for (int i = 0; i < safteUnits.length; i++) d.putInt(24 + 8 * i, i + 1).putInt(28 + 8 * i, i + 1);
                break;
            case 0x22: {                                                 // logical unit configuration
                String[] u = safteUnits[desc - 1], strings = {u[1], u[2], u[3], "1.0"};
                d.putShort(26, (short) 1).putShort(46, (short) 170);     // class, offset of the unit's type record
                for (int i = 0; i < 4; i++) {                            // vendor, unit id, hardware and software versions
                    d.putShort(48 + 2 * i, (short) (30 * i + 50));
                    putString(d, 62 + 30 * i, strings[i]);
                }
                d.putShort(182, (short) 8).putShort(186, (short) Integer.parseInt(u[0]));
                break;
            }
            case 0x29: {                                                 // devices of a unit
                int n = 0;
                for (int i = 0; i < safteDevices.size(); i++)
                    if ((int) safteDevices.get(i)[0] == desc) { d.putInt(28 + 8 * n, 100 + i).putInt(32 + 8 * n, i); n++; }
                d.putShort(26, (short) n);
                break;
            }
            case 0x2A: {                                                 // device configuration
                Object[] v = safteDevices.get(desc - 100);
                d.putShort(24, (short) (int) v[0]).putShort(26, (short) (int) v[1]);
                d.putShort(36, (short) ((int) v[1] == 17 ? (int) v[3] - 1 : desc - 100));
                d.putShort(44, (short) 80).putShort(46, (short) 40);     // offsets of the IO record and the name
                putString(d, 12 + 40, (String) v[2]);
                d.putShort(12 + 80, (short) 8).putShort(12 + 80 + 6, (short) (int) v[3]);
                if ((int) v[1] != 17) d.putInt(12 + 80 + 6, (int) v[1] == 3 ? 100 : 1); // value unit
                break;
            }
            case 0x2C: {                                                 // device status and value
                Object[] v = safteDevices.get(desc - 100);
                d.put(32, (byte) (int) v[4]).putShort(36, (short) (int) v[5]);
                break;
            }
            default: d.putShort(8, (short) -1);
        }
        return data;
    }

    static void putString(ByteBuffer b, int at, String s) {
        b.putShort(at, (short) s.length());
        b.put(at + 2, s.getBytes());
    }

    int[] channelFor(int kind, int no) {
        int n = 0;
        for (int[] c : channels) {
            if (kind == 0 || kind == 1 + (c[2] & 1)) {
                if (n++ == no) return c;
            }
        }
        return null;
    }

    /** Clone, copy and replace a member drive. A copy or clone runs for a while (its target copying or cloning); then a clone
     *  stands by until it replaces its member, and a copy, or a clone and replace, takes its source's place. */
    int clone(int sub, int[] src, int[] dst) {
        if (dst == null) return -1;
        if (sub == 0x81) {                                                                  // abort: the target is what it was before
            int[] from = clones.remove(dst);
            if (from == null) return -1;
            long[] c = copying.remove(dst);
            dst[3] = c != null ? (int) c[3] : dst[2] > 0 ? 3 : 9;
            if (c != null) addEvent(33, from[2], 0x11, 2);
            return 0;
        }
        if (sub == 0x80) src = clones.remove(dst);                                          // replace the member the clone was made of
        else if (dst[3] != (sub == 3 ? 0 : 3) && dst[3] != (sub == 3 ? 2 : 9)) return -1;  // copy onto a free drive, clone onto a spare
        if (src == null || src[3] != 1) return -1;
        if (sub == 0x80) { dst[2] = src[2]; dst[3] = 1; src[2] = 0; src[3] = 0; return 0; }
        int[] from = src;
        clones.put(dst, src);
        later(copying, dst, new long[] {0, System.currentTimeMillis(), COPY_MS, dst[3]}, () -> {
            addEvent(33, from[2], 0xA2, 0);
            if (sub == 0) { dst[3] = 18; return; }
            clones.remove(dst);
            dst[2] = from[2]; dst[3] = 1; from[2] = 0; from[3] = 0;
        });
        dst[3] = sub == 3 ? 19 : 17;
        addEvent(33, src[2], 0xA1, 0);
        return 0;
    }

    /** Fails a member drive, as pulling it would: a logical drive with redundancy is degraded, one without has failed. */
    public synchronized boolean failDrive(int chl, int id) {
        int[] k = findDisk(chl, id);
        if (k == null || k[3] != 1) return false;
        int[] ld = findLd(k[2]);
        running.remove(ld);
        k[3] = 255;
        ld[2] = (ld[1] & 0x0f) >= 3 ? 3 : 4;                             // RAID 1, 3 and 5 (levels 3, 4 and 6) keep their data
        addEvent(33, ld[0], 0x01, 3);
        return true;
    }

    /** Starts an operation on a logical drive and ends it when its time has run, unless it is aborted or paused first:
     *  an initialised or rebuilt drive is good then, an expanded one has its new size, added drives are members. */
    void run(int[] ld, long[] op) {
        later(running, ld, op, () -> {
            if (op[0] == 2) ld[3] += room(ld[1], members(ld), (int) op[3]);   // each member grows by the size given
            else if (op[0] == 4) {                                               // the added drives hold as much as each member
                int perDrive = ld[3] / room(ld[1], members(ld), 1);
                for (int[] k : disks) if (k[2] == ld[0] && k[3] == 6) k[3] = 1;
                ld[3] = room(ld[1], members(ld), perDrive);
            }
            else ld[2] = 0;
            addEvent(33, ld[0], op[0] == 1 ? 0x84 : op[0] == 2 ? 0x88 : op[0] == 4 ? 0x8A : op[0] == 0x201 ? 0x86 : 0x82, 0);
        });
    }

    /** The room (MB) of a logical drive of the given level on so many members of the given size each: NRAID and RAID 0 (levels 1, 2)
     *  take all members, RAID 1 (3) half of them, RAID 3 and RAID 5 (4, 6) all but one; a level it does not know, none. */
    static int room(int level, int members, int perDrive) {
        level &= 0x0f;
        return perDrive * (level == 1 || level == 2 ? members : level == 3 ? members / 2 : level == 4 || level == 6 ? members - 1 : 0);
    }

    /** The members of a logical drive, failed ones included; spares and drives being added are none. */
    int members(int[] ld) {
        int n = 0;
        for (int[] k : disks) if (k[2] == ld[0] && (k[3] == 1 || k[3] == 255)) n++;
        return n;
    }

    /** Holds an operation {kind, start ms, length ms, ...} in its map under its drive and ends it when its time has run,
     *  unless it has left the map (aborted, or paused and replaced) first. */
    void later(Map<int[], long[]> ops, int[] key, long[] op, Runnable end) {
        ops.put(key, op);
        timer.schedule(new java.util.TimerTask() {
            public void run() {
                synchronized (StandInAgent.this) {
                    if (ops.remove(key, op)) end.run();
                }
            }
        }, Math.max(0, op[1] + op[2] - System.currentTimeMillis()));
    }

    /** The part of a size an operation {kind, start ms, length ms, ...} has done by the given time. */
    static int done(int size, long[] op, long now) {
        return (int) (size * Math.min(1.0, (now - op[1]) / (double) op[2]));
    }

    /** The state byte of a logical drive: the running operation's bits. */
    int state(int[] ld) {
        long[] r = running.get(ld);
        return r == null ? 0 : (int) r[0] & 0xff;
    }

    void delete(int[] ld) {
        lds.remove(ld);
        running.remove(ld);
        partitions.remove(ld[0]);
        maps.values().removeIf(m -> m[0] == ld[0]);
        for (int[] k : disks)
            if (k[2] == ld[0]) { k[2] = 0; k[3] = 0; }
    }

    int[] findDisk(int chl, int id) {
        for (int[] k : disks) if (k[0] == chl && k[1] == id) return k;
        return null;
    }

    int[] findLd(int id) {
        for (int[] ld : lds) if (ld[0] == id) return ld;
        return null;
    }

    int[] findLv(int id) {
        for (int[] lv : lvs) if (lv[0] == id) return lv;
        return null;
    }

    /** A logical drive or volume as {id, ..., ..., size MB}; a volume's size is at [1]. */
    int[] findContainer(int id) {
        int[] lv = findLv(id);
        return lv != null ? new int[] {lv[0], 0, 0, lv[1]} : findLd(id);
    }

    int[] volumeOf(int ldId) {
        for (int[] lv : lvs)
            for (int i = 3; i < lv.length; i++) if (lv[i] == ldId) return lv;
        return null;
    }

    public static void main(String[] args) throws IOException {
        StandInAgent a = new StandInAgent(args.length > 0 ? Integer.parseInt(args[0]) : 58698);
        a.start();
        System.out.println("stand-in agent on 127.0.0.1:" + a.getPort() + "; \"fail <channel> <id>\" fails a member drive");
        java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            try { System.out.println(w[0].equals("fail") && a.failDrive(Integer.parseInt(w[1]), Integer.parseInt(w[2])) ? "failed" : "no such member drive"); }
            catch (RuntimeException e) { System.out.println("fail <channel> <id>"); }
        }
        try { Thread.sleep(Long.MAX_VALUE); } catch (InterruptedException e) { }
    }
}
