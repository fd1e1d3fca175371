/*
 * Fetches a secret key from a server with a blocking HTTP GET. It returns the JSON field named
 * secret from the response, or an empty string on a non-200 status or any error.
 */
package com.jalbenex.seaplus.tool.service;

import com.jalbenex.seaplus.Log;
import com.jalbenex.seaplus.base.sdk.Sdk;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class SecretKey {

    public String getSecretKey(String pServiceid) {

        Log.d("GetSecretkey Start");

        HttpURLConnection conn = null;
        InputStream is = null;
        ByteArrayOutputStream bos = null;
        // The request goes to whatever Sdk.getServerUrl returns for this default.
        String url = Sdk.getServerUrl("https://203.0.113.10/android-lab/sample/usdk/getsig.php");

        // Returned unchanged when the status is not 200 or when anything below throws.
        String gSecretKey = "";

        try {

            URL serverUrl = new URL(url);
            conn = (HttpURLConnection) serverUrl.openConnection();

            conn.setRequestMethod("GET");
            conn.setAllowUserInteraction(false);
            conn.setInstanceFollowRedirects(true);
            conn.setUseCaches(false);

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                bos = new ByteArrayOutputStream();
                int length = 0;
                // Copies the body one byte at a time; toString then decodes it with the platform
                // default charset.
                while ((length = is.read()) != -1) {
                    bos.write(length);
                }
                bos.toByteArray();
                String jsonMessage = bos.toString();

                bos.close();

                JSONObject jsonObject = new JSONObject(jsonMessage);
                // getString throws if the key is missing, which the catch turns into an empty
                // result.
                gSecretKey = jsonObject.getString("secret");

            }
            conn.disconnect();

        } catch (Exception e) {
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception e2) {

                }
            }
        } finally {
            // Disconnect runs here whatever happened above, with its own failures ignored.
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception e2) {
                }
            }
        }

        return gSecretKey;
    }
}
