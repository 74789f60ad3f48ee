// Stand-in for the Ocean Engine attribution SDK's body cipher (an ad service) that task/MultiTask.kt kind 10 calls. The cipher is not rebuilt: nothing is encrypted.
package encrypt;

import org.json.JSONObject;

public class EncryptUtils {
    public static JSONObject doInClient(JSONObject properties, String key) {
        return null;
    }
}
