/*
 * Reads the local machine's host name once, at construction, and keeps it. If the name cannot be
 * resolved, the stored value becomes "unknown".
 */
package jp.co.calmebex.lib.danger.event;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * ホスト名を表すクラス
 */
public class HostName {
    private final String value;
    static final String UNKNOWN_HOST_NAME = "unknown";

    public HostName() {
        this.value = createHostName();
    }


    public String getValue() {
        return value;
    }

    String createHostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException ignore) {
            return UNKNOWN_HOST_NAME;
        }
    }
}
