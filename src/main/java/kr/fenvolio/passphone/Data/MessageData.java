/*
 * A text message record: id, address, body, a long date and an int type. Implementing Serializable
 * lets it be put into an Intent extra or a Bundle.
 */
package kr.fenvolio.passphone.Data;

import java.io.Serializable;

public class MessageData implements Serializable {
    private int id;
    private String address;
    private String body;
    /**
     * The type and the date are stored as given, with no range checked here.
     */
    private long date;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
