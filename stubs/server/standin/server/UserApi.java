// Stand-in for the app's backend (see Server): users, sign-in, SMS codes, profiles, and the IM
// cloud's sign-in, which accepts only the token the backend issued to that account.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Random;

class UserApi {
    private static final Random random = new Random();

    static void register(Server server) {
        Store store = server.store;

        server.on("/user/wxRegister.json", (req, exchange) -> {
            JSONObject profile = JSON.parseObject(req.getString("value"));
            return thirdParty(store, profile.getString("openid"), "wx", profile.getString("screen_name"));
        });
        server.on("/user/qqRegister.json", (req, exchange) -> thirdParty(store, req.getString("openid"), "qq", null));
        server.on("/user/wbRegister.json", (req, exchange) -> thirdParty(store, req.getString("uid"), "wb", null));

        server.on("/user/login.json", (req, exchange) -> {
            JSONObject user;
            if (req.containsKey("username")) {
                user = store.userByPhone(req.getString("username"));
                if (user == null || !String.valueOf(req.getString("password")).equals(user.getString("password"))) {
                    throw new Server.Refusal("账号或密码错误");
                }
            } else {
                user = store.userByThirdParty(req.getString("thirdPartyId"), req.getString("thirdPartyType"));
                if (user == null) {
                    throw new Server.Refusal("用户不存在");
                }
            }
            return withUser(user);
        });

        server.on("/user/getSmsValidateCode.json", (req, exchange) -> {
            String phone = req.getString("phoneNum");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new Server.Refusal("手机号码错误");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            store.smsCodes.put(phone, code);
            System.out.println("[SMS] " + phone + ": " + code);
            return null;
        });

        server.on("/user/register.json", (req, exchange) -> {
            String phone = req.getString("username");
            checkCode(store, phone, req.getString("verification"));
            if (store.userByPhone(phone) != null) {
                throw new Server.Refusal("该手机号已注册");
            }
            JSONObject user = store.newUser(phone, "phone");
            user.put("username", phone);
            user.put("password", req.getString("password"));
            store.smsCodes.remove(phone);
            return withUser(user);
        });

        server.on("/user/updateUserPassword.json", (req, exchange) -> {
            String phone = req.getString("username");
            checkCode(store, phone, req.getString("verification"));
            JSONObject user = store.userByPhone(phone);
            if (user == null) {
                throw new Server.Refusal("该手机号未注册");
            }
            user.put("password", req.getString("password"));
            store.smsCodes.remove(phone);
            return null;
        });

        server.on("/user/updateUserinfoByUserId.json", (req, exchange) -> {
            JSONObject user = existing(store, req.getLongValue("userId"));
            for (String key : new String[]{"headPic", "nickName", "sex", "signature", "address", "birthday", "source", "sourceState"}) {
                if (req.get(key) != null) {
                    user.put(key, req.get(key));
                }
            }
            return null;
        });

        server.on("/im/login", (req, exchange) -> {
            JSONObject user = store.userByAccount(req.getLongValue("account"));
            if (user == null || !user.getString("yxToken").equals(req.getString("token"))) {
                throw new Server.Refusal("帐号或令牌错误", 302);
            }
            store.online.add(req.getLongValue("account"));
            JSONObject data = new JSONObject();
            data.put("last", store.nextEvent - 1);
            return data;
        });
        server.on("/im/logout", (req, exchange) -> {
            store.online.remove(req.getLongValue("account"));
            return null;
        });
    }

    static JSONObject existing(Store store, long userId) throws Server.Refusal {
        JSONObject user = store.user(userId);
        if (user == null) {
            throw new Server.Refusal("用户不存在");
        }
        return user;
    }

    private static void checkCode(Store store, String phone, String code) throws Server.Refusal {
        if (code == null || !code.equals(store.smsCodes.get(phone))) {
            throw new Server.Refusal("验证码错误");
        }
    }

    /** Finds or creates the user of a platform identity. */
    private static JSONObject thirdParty(Store store, String id, String type, String nickName) throws Server.Refusal {
        if (id == null || id.isEmpty()) {
            throw new Server.Refusal("授权信息错误");
        }
        JSONObject user = store.userByThirdParty(id, type);
        if (user == null) {
            user = store.newUser(id, type);
            user.put("nickName", nickName);
        }
        return withUser(user);
    }

    /** {"user": the user without the password}. */
    static JSONObject withUser(JSONObject user) {
        JSONObject view = (JSONObject) user.clone();
        view.remove("password");
        JSONObject data = new JSONObject();
        data.put("user", view);
        return data;
    }
}
