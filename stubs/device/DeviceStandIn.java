package device;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the inverter's Wi-Fi module (the device the set-up screens talk to), for runs
 * without the hardware. It answers, from state kept in memory, so that a later read returns what
 * was written:
 * <ul>
 * <li>UDP 48899: discovery ("MI-/HF-A11ASSISTHREAD" gives "ip,mac,name") and the AT text channel
 * ("+ok" enters command mode without a reply; AT+VER, AT+HEART=..., AT+UPURL=..., AT+Z, any AT+K=v
 * and AT+K query; unknown queries give +ERR=-1);</li>
 * <li>UDP 8900: the 62-byte parameter frame (byte 4 0x15; reply 79 36 00 40 14 .., fields one byte
 * lower), the 0x30 handshake (MCU type at 13, version at 14), clock read 0x00/0x01 and set 0x02,
 * battery plan read 0x06 / write 0x05, inverter plan read 0x04 / write 0x03, any other command is
 * acknowledged with byte 4 = cmd | 0x80;</li>
 * <li>TCP 8899: the parameter frame, one reply then close (a connect without data is a probe);</li>
 * <li>HTTP (port 80): GET /index.html (carries child_cn), GET /config.html (carries init_page()
 * and the saved values), POST /config.html (saves sta_ssid, sta_key, mode, restart_ms).</li>
 * </ul>
 * UDP replies go to the sender's address and port, 100 ms later (the app re-binds between its send
 * and its receive). The app binds UDP 8900 and 48899 itself, so this runs in its own network
 * namespace: stubs/device/netns.sh start|stop.
 * <p>Options: --ip A (address in the discovery reply; default the first non-loopback IPv4),
 * --name MI-33D1A2B3, --mac ACCF23A1B2C3, --version 3.01.07 (module firmware), --mcu 7,
 * --mcu-version 12, --http 80.
 */
public class DeviceStandIn {
    static String ip, name = "MI-33D1A2B3", mac = "ACCF23A1B2C3";
    static int mcu = 7, mcuVersion = 12, httpPort = 80;
    static final Map<String, String> at = new HashMap<>();
    static final Map<String, String> web = new HashMap<>();
    /** The parameter frame as the device holds it, in request layout (fields at 32..35, 40, 41). */
    static final byte[] params = new byte[62];
    static final byte[] batteryPlan = new byte[24];
    static final byte[] inverterPlan = new byte[48];
    static long clockOffsetSeconds;

    public static void main(String[] args) throws Exception {
        at.put("VER", "3.01.07");
        at.put("HEART", "0");
        for (int i = 0; i + 1 < args.length; i += 2) {
            String v = args[i + 1];
            switch (args[i]) {
                case "--ip": ip = v; break;
                case "--name": name = v; break;
                case "--mac": mac = v; break;
                case "--version": at.put("VER", v); break;
                case "--mcu": mcu = Integer.parseInt(v); break;
                case "--mcu-version": mcuVersion = Integer.parseInt(v); break;
                case "--http": httpPort = Integer.parseInt(v); break;
                default: throw new IllegalArgumentException(args[i]);
            }
        }
        if (ip == null) ip = firstAddress();
        byte[] start = hex("7937004015000000ffffffffffff0c00eeeeeeeeffffffff01000000000000000000000000000000000000000000000000000000000000000000dbdd0000");
        System.arraycopy(start, 0, params, 0, 62);
        // 60 s and 0.20 s recovery, 600 W, 253 V / 195.5 V, 51.5 Hz / 47.5 Hz on a 50 Hz grid.
        params[32] = 0x0d;
        params[33] = (byte) 0x96;
        params[34] = (byte) 0x90;
        params[35] = 0x6b;
        params[40] = 0x30;
        params[41] = 0x50;
        Arrays.fill(batteryPlan, (byte) 0x11);
        Arrays.fill(inverterPlan, (byte) 10);
        web.put("sta_ssid", "");
        web.put("sta_key", "");
        web.put("mode", "AP");
        web.put("restart_ms", "");

        udp(48899);
        udp(8900);
        tcp(8899);
        HttpServer http = HttpServer.create(new InetSocketAddress(httpPort), 0);
        http.createContext("/", DeviceStandIn::http);
        http.start();
        System.out.println("device stand-in " + name + " at " + ip + ": UDP 48899, 8900, TCP 8899, HTTP " + httpPort);
    }

    static String firstAddress() throws IOException {
        for (NetworkInterface n : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress a : Collections.list(n.getInetAddresses())) {
                if (a instanceof Inet4Address && !a.isLoopbackAddress()) return a.getHostAddress();
            }
        }
        return "127.0.0.1";
    }

    static void udp(int port) throws IOException {
        DatagramSocket socket = new DatagramSocket(port);
        new Thread(() -> {
            byte[] buffer = new byte[2048];
            while (true) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    socket.receive(packet);
                    byte[] request = Arrays.copyOf(packet.getData(), packet.getLength());
                    byte[] reply;
                    synchronized (DeviceStandIn.class) {
                        reply = port == 8900 ? frame(request) : text(new String(request, StandardCharsets.UTF_8));
                    }
                    log("udp " + port + " " + packet.getAddress().getHostAddress() + ":" + packet.getPort(), request, reply, port != 8900);
                    if (reply == null) continue;
                    Thread.sleep(100);
                    socket.send(new DatagramPacket(reply, reply.length, packet.getAddress(), packet.getPort()));
                } catch (Exception e) {
                    System.out.println("udp " + port + ": " + e);
                }
            }
        }).start();
    }

    /** The AT channel and discovery on 48899. */
    static byte[] text(String request) {
        String command = request.trim();
        String reply;
        if (command.equals("MI-A11ASSISTHREAD") || command.equals("HF-A11ASSISTHREAD")) {
            return (ip + "," + mac + "," + name).getBytes(StandardCharsets.UTF_8);
        } else if (command.equals("+ok")) {
            reply = null;
        } else if (command.startsWith("AT+UPURL=")) {
            // The module fetches the file itself; the version in its name becomes the running one.
            Matcher m = Pattern.compile("\\d+\\.\\d+\\.\\d+").matcher(command.substring(command.indexOf(',') + 1));
            if (m.find()) at.put("VER", m.group());
            reply = "+ok=Update success";
        } else if (command.equals("AT+Z")) {
            reply = "+ok";
        } else if (command.startsWith("AT+") && command.contains("=")) {
            at.put(command.substring(3, command.indexOf('=')), command.substring(command.indexOf('=') + 1));
            reply = "+ok";
        } else if (command.startsWith("AT+") && at.containsKey(command.substring(3))) {
            reply = "+ok=" + at.get(command.substring(3));
        } else {
            reply = "+ERR=-1";
        }
        return reply == null ? null : (reply + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
    }

    /** The binary frames on 8900 (and the parameter frame on 8899). */
    static byte[] frame(byte[] r) {
        if (r.length < 5 || (r[0] & 0xFF) != 0x79) return null;
        if (r.length >= 62 && r[4] == 0x15) return parameters(r);
        int cmd = r[4] & 0xFF;
        byte[] reply;
        switch (cmd) {
            case 0x30:
                reply = header(17, cmd, r);
                reply[13] = (byte) mcu;
                reply[14] = (byte) mcuVersion;
                break;
            case 0x00:
            case 0x01:
                reply = header(22, cmd, r);
                LocalDateTime t = LocalDateTime.now().plusSeconds(clockOffsetSeconds);
                byte[] time = {(byte) (t.getYear() - 2000), (byte) t.getMonthValue(), (byte) t.getDayOfMonth(),
                        (byte) t.getHour(), (byte) t.getMinute(), (byte) t.getSecond(), (byte) t.getDayOfWeek().getValue()};
                System.arraycopy(time, 0, reply, 13, 7);
                break;
            case 0x02:
                if (r.length >= 20) {
                    LocalDateTime set = LocalDateTime.of(2000 + r[13], r[14], r[15], r[16], r[17], r[18]);
                    clockOffsetSeconds = ChronoUnit.SECONDS.between(LocalDateTime.now(), set);
                }
                reply = header(22, cmd, r);
                System.arraycopy(r, 13, reply, 13, Math.min(7, r.length - 13));
                break;
            case 0x06:
                reply = header(39, cmd, r);
                System.arraycopy(batteryPlan, 0, reply, 13, 24);
                break;
            case 0x05:
                if (r.length >= 37) System.arraycopy(r, 13, batteryPlan, 0, 24);
                reply = header(15, cmd, r);
                break;
            case 0x04:
                reply = header(63, cmd, r);
                System.arraycopy(inverterPlan, 0, reply, 13, 48);
                break;
            case 0x03:
                if (r.length >= 61) System.arraycopy(r, 13, inverterPlan, 0, 48);
                reply = header(15, cmd, r);
                break;
            default:
                reply = header(15, cmd, r);
        }
        int sum = 0;
        for (int i = 1; i <= reply.length - 3; i++) sum += reply[i] & 0xFF;
        reply[reply.length - 2] = (byte) sum;
        return reply;
    }

    /** 79 LEN 00 00 cmd|0x80, the request's serial bytes 5..8, FF FF FF FF. */
    static byte[] header(int length, int cmd, byte[] r) {
        byte[] reply = new byte[length];
        reply[0] = 0x79;
        reply[1] = (byte) (length - 7);
        reply[4] = (byte) (cmd | 0x80);
        System.arraycopy(r, 5, reply, 5, Math.min(4, r.length - 5));
        Arrays.fill(reply, 9, 13, (byte) 0xFF);
        return reply;
    }

    /** A non-zero field in the request is written; the reply (61 bytes) carries every field one byte lower. */
    static byte[] parameters(byte[] r) {
        for (int i : new int[]{32, 33, 34, 35, 40, 41}) {
            if (r[i] != 0) params[i] = r[i];
        }
        int sum = 0;
        for (int i = 16; i < 58; i += 2) sum += (params[i] & 0xFF) | (params[i + 1] & 0xFF) << 8;
        params[58] = (byte) sum;
        params[59] = (byte) (sum >> 8);
        byte[] reply = new byte[61];
        System.arraycopy(params, 8, reply, 7, 54);
        System.arraycopy(hex("79360040140000"), 0, reply, 0, 7);
        return reply;
    }

    static void tcp(int port) throws IOException {
        ServerSocket server = new ServerSocket(port);
        new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> serve(socket)).start();
                } catch (IOException e) {
                    System.out.println("tcp: " + e);
                }
            }
        }).start();
    }

    static void serve(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(3000);
            InputStream in = s.getInputStream();
            byte[] buffer = new byte[1024];
            int n = in.read(buffer);
            if (n <= 0) return;
            // A frame is LEN (byte 1) + 7 bytes long; the rest may come in a later segment.
            int expected = n > 1 ? (buffer[1] & 0xFF) + 7 : n;
            try {
                while (n < Math.min(expected, buffer.length)) {
                    int more = in.read(buffer, n, buffer.length - n);
                    if (more <= 0) break;
                    n += more;
                }
            } catch (SocketTimeoutException ignored) {
            }
            byte[] request = Arrays.copyOf(buffer, n);
            byte[] reply;
            synchronized (DeviceStandIn.class) {
                reply = request.length >= 62 && request[4] == 0x15 ? parameters(request) : parameters(params.clone());
            }
            log("tcp 8899 " + s.getInetAddress().getHostAddress(), request, reply, false);
            OutputStream out = s.getOutputStream();
            out.write(reply);
            out.flush();
        } catch (IOException e) {
            System.out.println("tcp: " + e);
        }
    }

    static void http(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String body;
        int status = 200;
        synchronized (DeviceStandIn.class) {
            if (method.equals("POST") && path.equals("/config.html")) {
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                for (String pair : form.split("&")) {
                    String[] kv = pair.split("=", 2);
                    String key = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
                    if (web.containsKey(key)) web.put(key, kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
                body = "<html><body>Saved. Please wait for the device to restart.</body></html>";
            } else if (path.equals("/") || path.equals("/index.html")) {
                body = "<html><head><script>var child_cn = \"" + name + "\";</script></head><body>" + name + "</body></html>";
            } else if (path.equals("/config.html")) {
                StringBuilder page = new StringBuilder("<html><head><script>");
                for (Map.Entry<String, String> e : web.entrySet()) {
                    if (!e.getKey().equals("sta_key")) page.append("var ").append(e.getKey()).append(" = \"").append(e.getValue()).append("\";");
                }
                body = page.append("</script></head><body onload=\"init_page()\"></body></html>").toString();
            } else {
                status = 404;
                body = "not found";
            }
        }
        System.out.println("http " + method + " " + path + " -> " + status);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void log(String where, byte[] request, byte[] reply, boolean asText) {
        String in = asText ? new String(request, StandardCharsets.UTF_8).trim() : hex(request);
        String out = reply == null ? "-" : asText ? new String(reply, StandardCharsets.UTF_8).trim() : hex(reply);
        System.out.println(where + " " + in + " -> " + out);
    }

    static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
