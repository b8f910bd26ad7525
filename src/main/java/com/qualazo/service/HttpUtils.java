/*
 * Sends form-encoded POST requests with java.net and reads the whole reply as text. Every failure
 * comes back as an empty string.
 */
package com.qualazo.service;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

public class HttpUtils {

    /**
     * 以表单方式 POST 参数，返回响应内容；请求失败时返回空字符串
     */
    public static String submitPostData(String strUrl, Map<String, String> params, String encode) {
        try {
            StringBuilder body = new StringBuilder();
            // Each value is URL-encoded in the given charset, but keys are not. For example, a=x y
            // with UTF-8 gives a=x+y, and pairs follow the map's iteration order.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), encode));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(strUrl).openConnection();
            // Connect and read each wait at most 5 seconds before throwing, and the catch turns
            // that into "".
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes(encode));
            out.close();
            // Any status other than 200, including 201, returns "" without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            // \A matches only at the start of input, so next() returns the whole stream as one
            // token; an empty body has no token and gives "".
            Scanner scanner = new Scanner(connection.getInputStream(), encode).useDelimiter("\\A");
            return scanner.hasNext() ? scanner.next() : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
