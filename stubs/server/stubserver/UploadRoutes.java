// Part of the server stand-in (see StubServer): picture uploads, kept in memory and served back.
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.http.UrlConstants;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class UploadRoutes {
    static final String FILES = "/files/";
    static final Map<String, byte[]> FILES_KEPT = new HashMap<>();

    private UploadRoutes() {
    }

    static void register() {
        // Open: a frozen courier, whose every signed call answers 241, uploads the plea's pictures.
        StubServer.openRoute(UrlConstants.UPLOAD_IMG.substring(UrlConstants.BASE_URL.length()), UploadRoutes::upload);
    }

    /** "stream" is a data URI; the answer is the URL the picture is then served at. */
    private static JSONObject upload(StubServer.Req req) {
        String stream = req.param("stream");
        int comma = stream.indexOf(',');
        if (!stream.startsWith("data:image/") || comma < 0) return fail(204, "图片格式错误");
        String name = StubServer.newToken() + ".jpg";
        FILES_KEPT.put(name, Base64.getDecoder().decode(stream.substring(comma + 1)));
        return ok(UrlConstants.BASE_URL + FILES + name);
    }
}
