/*
 * Type strings accepted by doChannelSubmitGameData; the tested container saves player info only
 * for "enterServer".
 */
package com.gartavia.utils;

/** 角色数据上报的类型 */
public class JuHeConstants {
    public static final String JUHE_DATA_CREATE_ROLE = "createRole";
    public static final String JUHE_DATA_ROLE_LEVELUP = "levelUp";
    public static final String JUHE_DATA_ROLE_LOGIN = "enterServer";
}
