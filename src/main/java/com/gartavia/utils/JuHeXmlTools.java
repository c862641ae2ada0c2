/*
 * Reads the text of one XML element from a file bundled in the app's assets.
 */
package com.gartavia.utils;

import android.content.Context;
import android.util.Log;

import org.w3c.dom.NodeList;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class JuHeXmlTools {

    /**
     * 读取 assets 下配置文件 file 中元素 key 的文本，没有时返回空字符串
     */
    public static String readXmlMsg(Context context, String file, String key) {
        try {
            InputStream in = context.getAssets().open(file);
            try {
                // The whole file is parsed into a DOM on every call, with nothing cached, so
                // repeated lookups parse it again each time.
                NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                        .getElementsByTagName(key);
                // Uses the first element named key anywhere in the document and takes all of its
                // text, trimmed: "<k> a </k>" gives "a"; no such element gives "".
                return nodes.getLength() > 0 ? nodes.item(0).getTextContent().trim() : "";
            } finally {
                // Closes the asset stream even when parsing throws.
                in.close();
            }
        } catch (Exception e) {
            // A missing file or malformed XML is logged and also yields "", the same as a missing
            // key.
            Log.d("kxd", "readXmlMsg " + file + " " + key + " fail: " + e);
            return "";
        }
    }
}
