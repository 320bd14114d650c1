package stubserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the SMS and e-mail gateways the backend sends verification codes through: prints
 * each message it would send to stdout and keeps the last code sent to each account.
 */
public class Gateway {

    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();

    void sendCode(String channel, String account, String code) {
        System.out.println(channel + " to " + account + ": your code is " + code);
        lastCodes.put(account, code);
    }

    public String lastCode(String account) {
        return lastCodes.get(account);
    }
}
