/*
 * Type numbers written into the envelope's type field. CustomAttachParser maps 5 through 15 to
 * classes and sends every other number to the default attachment.
 */
package com.obtevan.wen.session;

public interface CustomAttachmentType {
    /**
     *请在此添加自定义消息附件的具体类型
     */
    int Guess = 1;
    int SnapChat = 2;
    int Sticker = 3;
    int RTS = 4;
    int DanMu= 5;
    int Praise= 6;
    int Gift= 7;
    int Attention = 8;
    int MasterGone = 9;
    int MasterComing = 10;
    int CloseAttachment = 11;
    int ChatRoomNotice = 12;
    int MyImage = 13;
    int MyBanner = 14;
    int Honor = 15;
}
