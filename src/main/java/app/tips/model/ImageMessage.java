/*
 * Holds one int image value and one String message; both fields are public, so the getters and
 * setters are optional ways to reach them.
 */
package app.tips.model;

public class ImageMessage {

    public int img;
    public String msg;

    public ImageMessage(int img, String msg) {
        this.img = img;
        this.msg = msg;
    }

    public int getImg() {
        return img;
    }

    public String getMsg() {
        return msg;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
