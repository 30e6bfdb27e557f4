/*
 * Turns an attachment JSON envelope, an object with a numeric "type" and an optional "data"
 * object, into a CustomAttachment subclass, and builds that envelope for outgoing ones. parse
 * reads the type number, picks the class in the switch, then hands the data object to fromJson.
 * packData is what CustomAttachment.toJson calls, so both directions share the same two keys.
 */
package com.obtevan.wen.session;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // getInteger returns a boxed value. If "type" is missing, unboxing it throws, and the
            // catch turns that into a null result.
            int type = object.getInteger(KEY_TYPE);
            // Null when the envelope has no data. fromJson then skips reading, leaving the
            // attachment with its defaults.
            JSONObject data = object.getJSONObject(KEY_DATA);
            // Types 1 to 4 (Guess, SnapChat, Sticker, RTS) have no case here, so they fall to the
            // default branch along with any unknown number.
            switch (type) {
                case CustomAttachmentType.DanMu:
                    attachment = new DanMuAttachment();
                    break;
                case CustomAttachmentType.Praise:
                    attachment = new PraiseAttachment();
                    break;
                case CustomAttachmentType.Gift:
                    attachment = new GiftAttachment();
                    break;
                case CustomAttachmentType.Attention:
                    attachment = new AttentionAttachment();
                    break;
                case CustomAttachmentType.MasterGone:
                    attachment = new MasterGoneAttachment();
                    break;
                case CustomAttachmentType.MasterComing:
                    attachment = new MasterComingAttachment();
                    break;
                case CustomAttachmentType.CloseAttachment:
                    attachment = new CloseAttachment();
                    break;
                case CustomAttachmentType.ChatRoomNotice:
                    attachment = new ChatRoomNoticeAttachment();
                    break;
                case CustomAttachmentType.MyImage:
                    attachment = new MyImageAttachment();
                    break;
                case CustomAttachmentType.MyBanner:
                    attachment = new BannerAttachment();
                    break;
                case CustomAttachmentType.Honor:
                    attachment = new HonorAttachment();
                    break;
                // DefaultCustomAttachment keeps the raw data but reports type 0, so re-sending it
                // writes 0 instead of the number received.
                default:
                    attachment = new DefaultCustomAttachment();
                    break;
            }

            if (attachment != null) {
                attachment.fromJson(data);
            }
        } catch (Exception e) {}

        // Null when the JSON or its type cannot be read. If fromJson throws, the attachment
        // created in the switch is still returned, without the data it failed on.
        return attachment;
    }

    /**
     * Example: packData(14, data holding "value":"hi") yields an object with type 14 and that data
     * under "data". With null data the data key is left out, giving just the type, as for an 11.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
