// Stand-in for the app's backend (see Server): the endpoints, each computing its answer from the
// request and the Store.
package standin.server;

import com.alibaba.fastjson.JSONObject;

class Api {

    static void register(Server server) {
        Store store = server.store;

        UserApi.register(server);
        CourseApi.register(server);
        ImApi.register(server);
        RoomApi.register(server);
        WalletApi.register(server);
        server.on("/upload/image.json", (req, exchange) -> {
            JSONObject data = new JSONObject();
            data.put("url", "http://" + exchange.getRequestHeaders().getFirst("Host")
                    + store.keep(req.getString("dir"), req.getBytes("bytes")));
            return data;
        });

        server.on("/version/selectBySystem.json", (req, exchange) -> {
            JSONObject record = store.version(req.getIntValue("system"));
            if (record == null) {
                throw new Server.Refusal("没有版本信息");
            }
            JSONObject version = (JSONObject) record.clone();
            String host = exchange.getRequestHeaders().getFirst("Host");
            version.put("installurl", "http://" + host + record.getString("installurl"));
            JSONObject data = new JSONObject();
            data.put("version", version);
            return data;
        });
    }
}
