/*
 * Stand-in for the app's server, which can't be had here: its version check alone
 * (POST type and deviceType to /api/system/appVersion/openApi/getVersion). It answers from the
 * versions it holds, loaded from stubs/versions.properties.
 */
package stubs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class AppServer extends LocalServer {

    /** The newest version of the app, by "type,deviceType". */
    public final Properties versions = new Properties();

    public AppServer(String address) throws IOException {
        super(address);
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/versions.properties"))) {
            versions.load(reader);
        }
    }

    @Override
    protected String answer(String path, String body) {
        if (!path.equals("/api/system/appVersion/openApi/getVersion")) {
            return null;
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            form.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        String version = versions.getProperty(form.get("type") + "," + form.get("deviceType"));
        JSONArray result = new JSONArray();
        if (version != null) {
            JSONObject app = new JSONObject();
            app.put("type", form.get("type"));
            app.put("deviceType", form.get("deviceType"));
            app.put("version", version);
            result.add(app);
        }
        JSONObject answer = new JSONObject();
        answer.put("flag", String.valueOf(version != null));
        answer.put("result", result.toJSONString());
        return answer.toJSONString();
    }
}
