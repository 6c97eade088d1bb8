package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's HTTP API (API/ApiService.java): members, their hidden and blocked numbers,
 * groups and blocked-call history, kept in memory. It speaks HTTPS with the self-signed certificate
 * in KEY_STORE (for app-server.example) and is reached through https.proxyHost/https.proxyPort: a
 * tunnel answers the CONNECT request and passes the bytes on. Routed by the path's last segment.
 */
public class ApiServer implements HttpHandler {
    private final Gson gson = new Gson();
    private final Map<Integer, Member> members = new LinkedHashMap<>();
    private final Map<Integer, Group> groups = new LinkedHashMap<>();
    private int nextIdx = 1;
    public static final String KEY_STORE = "stubs/standin/app-server.p12";
    public static final String KEY_STORE_PASSWORD = "standin";
    private HttpsServer server;
    private ServerSocket tunnel;

    static class Res {
        boolean result;
        String msg;

        Res(boolean result, String msg) {
            this.result = result;
            this.msg = msg;
        }
    }

    static class Member extends Res {
        int idx;
        String name;
        String email;
        String phoneNumber;
        int lockType = -1;
        String phonePassword = "-1";
        int payment;
        int blockAll;
        int blockUnknownCallers;
        transient String password;
        transient List<Num> numbers = new ArrayList<>();
        transient List<History> history = new ArrayList<>();

        Member() {
            super(true, null);
        }
    }

    static class Num {
        int idx;
        String name;
        String phoneNumber;
        transient String type;

        Num(int idx, String type, String name, String phoneNumber) {
            this.idx = idx;
            this.type = type;
            this.name = name;
            this.phoneNumber = phoneNumber;
        }
    }

    static class Group {
        int idx;
        String name;
        transient int memberIdx;
        transient List<Num> members = new ArrayList<>();
    }

    static class History {
        String name;
        String phoneNumber;
        long recvDate;
    }

    /** Starts the API and its tunnel; returns the tunnel's port, the one to use as the proxy. */
    public int start() {
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(KEY_STORE)) {
                keys.load(in, KEY_STORE_PASSWORD.toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, KEY_STORE_PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this);
        server.start();
        daemon(() -> {
            try {
                while (true) {
                    Socket client = tunnel.accept();
                    daemon(() -> connect(client));
                }
            } catch (IOException closed) {
                // stop() closed the tunnel
            }
        });
        return tunnel.getLocalPort();
    }

    public void stop() {
        try {
            tunnel.close();
        } catch (IOException ignored) {
            // already closed
        }
        server.stop(0);
    }

    private static void daemon(Runnable run) {
        Thread thread = new Thread(run);
        thread.setDaemon(true);
        thread.start();
    }

    /** Reads the CONNECT request up to its blank line, answers it, then copies bytes both ways. */
    private void connect(Socket client) {
        try (Socket api = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort()); Socket c = client) {
            InputStream in = c.getInputStream();
            // The CONNECT line and its headers are read and thrown away, and every tunnel goes to
            // the local HttpsServer whatever target it names, unlike an HTTP proxy, which connects
            // to the requested host.
            int newlines = 0;
            for (int b; newlines < 2 && (b = in.read()) >= 0; ) {
                newlines = b == '\n' ? newlines + 1 : (b == '\r' ? newlines : 0);
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            daemon(() -> {
                try {
                    in.transferTo(api.getOutputStream());
                } catch (IOException closed) {
                    // either side hung up
                }
            });
            api.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException closed) {
            // either side hung up
        }
    }

    public synchronized void setPayment(String phone, int payment) {
        find(phone, null).payment = payment;
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String path = exchange.getRequestURI().getPath();
        byte[] out = gson.toJson(answer(path.substring(path.lastIndexOf('/') + 1), p)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object answer(String call, Map<String, String> p) {
        String type = "".equals(p.get("type")) ? null : p.get("type");
        Member m = members.get(num(p.containsKey("memberIdx") ? p.get("memberIdx") : p.get("idx")));
        Group g = groups.get(num(p.containsKey("groupIdx") ? p.get("groupIdx") : p.get("idx")));
        switch (call) {
            case "join.php":
                if (find(p.get("phone"), null) != null) {
                    return new Res(false, "이미 가입된 번호입니다.");
                }
                m = new Member();
                m.idx = nextIdx++;
                m.name = p.get("name");
                m.email = p.get("email");
                m.password = p.get("password");
                m.phoneNumber = p.get("phone");
                members.put(m.idx, m);
                return new Res(true, "회원가입이 완료되었습니다.");
            case "login.php":
                m = find(p.get("phone"), null);
                return m != null ? m : new Res(false, "가입되지 않은 번호입니다.");
            case "findPassword.php":
                return find(p.get("phone"), p.get("email")) != null
                        ? new Res(true, "가입된 회원입니다.") : new Res(false, "가입되지 않은 정보입니다.");
            case "getHidePhone.php":
                List<Num> list = new ArrayList<>();
                if (m != null) {
                    for (Num n : m.numbers) {
                        if (type == null || type.equals(n.type)) {
                            list.add(n);
                        }
                    }
                }
                return list;
            case "getGroup.php":
                List<Group> mine = new ArrayList<>();
                for (Group x : groups.values()) {
                    if (m != null && x.memberIdx == m.idx) {
                        mine.add(x);
                    }
                }
                return mine;
            case "getGroupMember.php":
                return g != null ? g.members : new ArrayList<Num>();
            case "getHideHistory.php":
                return m != null ? m.history : new ArrayList<History>();
        }

        if (g != null) {
            m = members.get(g.memberIdx);
        }
        if (m == null) {
            return new Res(false, "회원 정보가 없습니다.");
        }
        switch (call) {
            case "signOut.php":
                members.remove(m.idx);
                clear(m);
                return new Res(true, "회원 탈퇴가 완료되었습니다.");
            case "setLock.php":
                m.lockType = num(p.get("lockType"));
                m.phonePassword = p.get("phonePassword");
                return new Res(true, "잠금 설정이 완료되었습니다.");
            case "setHidePhone.php":
                if ("delete".equals(p.get("mode"))) {
                    for (String phone : split(p.get("phoneNumber"))) {
                        remove(m.numbers, type, phone);
                    }
                    return new Res(true, "삭제되었습니다.");
                }
                put(m.numbers, type, p.get("phoneNumber"), p.get("name"));
                break;
            case "addGroup.php":
                g = new Group();
                g.idx = nextIdx++;
                g.memberIdx = m.idx;
                g.name = p.get("name");
                put(g.members, null, p.get("phoneNumber"), p.get("memberName"));
                groups.put(g.idx, g);
                break;
            case "delGroupMember.php":
                for (String phone : split(p.get("phoneNumber"))) {
                    remove(g.members, null, phone);
                }
                return new Res(true, "삭제되었습니다.");
            case "editGroupName.php":
                g.name = p.get("name");
                break;
            case "delGroup.php":
                groups.remove(g.idx);
                return new Res(true, "삭제되었습니다.");
            case "setBlockGroup.php":
                for (Num n : g.members) {
                    put(m.numbers, "block", n.phoneNumber, n.name);
                }
                break;
            case "addHideHistory.php":
                History h = new History();
                h.name = p.get("name");
                h.phoneNumber = p.get("phoneNumber");
                h.recvDate = Long.parseLong(p.get("recvDate"));
                int i = 0;
                while (i < m.history.size() && m.history.get(i).recvDate >= h.recvDate) {
                    i++;
                }
                m.history.add(i, h);
                break;
            case "deleteHideHistory.php":
                m.history.clear();
                return new Res(true, "삭제되었습니다.");
            case "setBlockAll.php":
                m.blockAll = num(p.get("block"));
                break;
            case "setBlockUnknownCallers.php":
                m.blockUnknownCallers = num(p.get("block"));
                break;
            case "setUnblockAll.php":
                m.blockAll = 0;
                m.blockUnknownCallers = 0;
                remove(m.numbers, "block", null);
                break;
            case "reset.php":
                clear(m);
                break;
            default:
                return new Res(false, "알 수 없는 요청입니다.");
        }
        return new Res(true, "저장되었습니다.");
    }

    private Member find(String phone, String email) {
        for (Member x : members.values()) {
            if (phone != null && phone.equals(x.phoneNumber) || email != null && email.equals(x.email)) {
                return x;
            }
        }
        return null;
    }

    private void put(List<Num> list, String type, String phones, String names) {
        String[] numbers = split(phones);
        String[] name = split(names);
        for (int i = 0; i < numbers.length; i++) {
            remove(list, type, numbers[i]);
            list.add(new Num(nextIdx++, type, i < name.length ? name[i] : numbers[i], numbers[i]));
        }
    }

    private void remove(List<Num> list, String type, String phone) {
        Iterator<Num> it = list.iterator();
        while (it.hasNext()) {
            Num n = it.next();
            if ((type == null || type.equals(n.type)) && (phone == null || phone.equals(n.phoneNumber))) {
                it.remove();
            }
        }
    }

    private void clear(Member m) {
        m.blockAll = 0;
        m.blockUnknownCallers = 0;
        m.numbers.clear();
        m.history.clear();
        Iterator<Group> it = groups.values().iterator();
        while (it.hasNext()) {
            if (it.next().memberIdx == m.idx) {
                it.remove();
            }
        }
    }

    private static String[] split(String joined) {
        return joined == null || joined.isEmpty() ? new String[0] : joined.split("\\|\\|");
    }

    private static int num(String s) {
        return s == null || s.isEmpty() ? 0 : Integer.parseInt(s);
    }
}
