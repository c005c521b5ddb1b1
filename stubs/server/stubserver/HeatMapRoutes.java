// Part of the server stand-in (see StubServer): the heat map of the courier's team.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.http.UrlConstants;

import static stubserver.StubServer.ok;

final class HeatMapRoutes {
    private HeatMapRoutes() {
    }

    static void register() {
        StubServer.route(UrlConstants.GET_HEAT_MAP_DATA, HeatMapRoutes::heatMap);
    }

    /** The app sends no parameters: the points are those of the signed-in courier's team. */
    private static JSONObject heatMap(StubServer.Req req) {
        String teamId = req.courier.getJSONObject("user").getJSONObject("team").getString("id");
        JSONArray points = new JSONArray();
        JSONArray all = StubServer.state.getJSONArray("heat_points");
        for (int i = 0; i < all.size(); i++) {
            JSONObject p = all.getJSONObject(i);
            if (!teamId.equals(p.getString("team_id"))) continue;
            JSONObject point = new JSONObject();
            point.put("latitude", p.getDoubleValue("latitude"));
            point.put("longitude", p.getDoubleValue("longitude"));
            points.add(point);
        }
        return ok(points);
    }
}
