/*
 * Callback that receives the text of a web POST reply.
 */
package com.gartavia.callback;

public interface JuHeWebResult {
    /** 服务器返回的内容，请求失败时为空字符串 */
    void result(String res);
}
