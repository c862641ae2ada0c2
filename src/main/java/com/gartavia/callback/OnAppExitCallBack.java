/*
 * Tells the game which side handles quitting when it asks to exit.
 */
package com.gartavia.callback;

public interface OnAppExitCallBack {
    /** 渠道的退出框确认结束 */
    void ChannelSDKExit();

    /** 渠道没有退出框，由游戏自己处理退出 */
    void GameExit();
}
