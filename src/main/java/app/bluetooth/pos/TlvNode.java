/*
 * Mutable holder for one TLV-style element: a start and end character, a numeric type, a length
 * and a data string. The fields are public and the setters store values unchecked, so length is
 * not kept in step with data.
 */
package app.bluetooth.pos;

public final class TlvNode {
    public char startChar;
    public char endChar;
    public int type;
    public int length;
    public String data;

    public final int getType() {
        return this.type;
    }

    public final void setStartChar(char startChar) {
        this.startChar = startChar;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setData(String data) {
        this.data = data;
    }

    public final char getStartChar() {
        return this.startChar;
    }

    public final void setEndChar(char endChar) {
        this.endChar = endChar;
    }

    public final void setLength(int length) {
        this.length = length;
    }

    public final char getEndChar() {
        return this.endChar;
    }

    public final int getLength() {
        return this.length;
    }

    public final String getData() {
        return this.data;
    }

}
