/* Stand-in for the HMS app update SDK (not served by any registry reached here): only what the container calls. */
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

/** An update the store offers. */
public class ApkUpgradeInfo implements Serializable {
}
