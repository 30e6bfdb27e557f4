package com.obtevan.wen.live.bean;

/**
 * The gift a GiftAttachment carries; fastjson writes and reads it whole.
 */
public class SendGiftModel {
}
