// Stand-in for Huawei HMS Push's message (no registry serves HMS): its payload as the JSON text
// getData() gives and as the map getDataOfMap() gives.
package com.huawei.hms.push;

import java.util.Map;
import org.json.JSONObject;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public String getData() {
        return new JSONObject(data).toString();
    }

    public Map<String, String> getDataOfMap() {
        return data;
    }
}
