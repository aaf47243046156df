// Stand-in for the IM SDK text element.
package com.tencent.imsdk.v2;

public class V2TIMTextElem extends V2TIMElem {
    String text;

    public String getText() { return text; }
}
