package com.gartavia.callback;

/** 实名认证的回调；本渠道的 doChannelShiMing 不调用它。 */
public interface OnShiMingCallBack {
}
