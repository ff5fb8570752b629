package cn.leancloud.im.v2.messages;

import cn.leancloud.im.v2.LCIMMessage;

import java.util.Map;

/**
 * Stand-in for LeanCloud's text message: a text and its attributes.
 */
public class LCIMTextMessage extends LCIMMessage {
    private String text;
    private Map<String, Object> attrs;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }
}
